/*
 * Binds the login fragment layout and exposes the icon, title, phone and password inputs with
 * their input layouts, two buttons and the remaining children as twelve final fields. The inflate
 * overloads build the layout tree and pass it to bind. bind looks up each child by id in field
 * order, stops at the first missing one and reports it in a NullPointerException. The container
 * layout field is the root itself rather than a child, so it and getRoot return the same object.
 */
package com.obtador.delivery.features.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.login.R;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("NullableProblems")
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Same object as rootView: bind assigns the root here without a lookup, so there is no
   * missing-id check for it.
   */
  @NonNull
  public final ConstraintLayout loginContainerLayout;

  @NonNull
  public final EditText loginPasswordEditText;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final EditText loginPhoneEditText;

  @NonNull
  public final Spinner loginPhoneSpinner;

  @NonNull
  public final TextInputLayout loginPhoneTextInputLayout;

  /**
   * Typed as the imported Button component, not android.widget.Button, so the view found under
   * this id must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button loginResetPasswordButton;

  @NonNull
  public final FrameLayout loginSnackContainer;

  @NonNull
  public final TextView loginTitleTextView;

  @NonNull
  public final Button loginValidateButton;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout loginContainerLayout,
      @NonNull EditText loginPasswordEditText,
      @NonNull TextInputLayout loginPasswordTextInputLayout,
      @NonNull LinearLayout loginPhoneContainer, @NonNull EditText loginPhoneEditText,
      @NonNull Spinner loginPhoneSpinner, @NonNull TextInputLayout loginPhoneTextInputLayout,
      @NonNull Button loginResetPasswordButton, @NonNull FrameLayout loginSnackContainer,
      @NonNull TextView loginTitleTextView, @NonNull Button loginValidateButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.loginContainerLayout = loginContainerLayout;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.loginPhoneContainer = loginPhoneContainer;
    this.loginPhoneEditText = loginPhoneEditText;
    this.loginPhoneSpinner = loginPhoneSpinner;
    this.loginPhoneTextInputLayout = loginPhoneTextInputLayout;
    this.loginResetPasswordButton = loginResetPasswordButton;
    this.loginSnackContainer = loginSnackContainer;
    this.loginTitleTextView = loginTitleTextView;
    this.loginValidateButton = loginValidateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView does the attach explicitly; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById, so after a break the variable holds exactly
    // the id that came back null; for example, if the icon is found but the password field is not,
    // the message names loginPasswordEditText.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      // Because the container is the root, a root that is not a ConstraintLayout fails here with
      // ClassCastException before any later view is checked.
      ConstraintLayout loginContainerLayout = (ConstraintLayout) rootView;

      id = R.id.loginPasswordEditText;
      EditText loginPasswordEditText = rootView.findViewById(id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loginPasswordTextInputLayout;
      TextInputLayout loginPasswordTextInputLayout = rootView.findViewById(id);
      if (loginPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginPhoneContainer;
      LinearLayout loginPhoneContainer = rootView.findViewById(id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.loginPhoneEditText;
      EditText loginPhoneEditText = rootView.findViewById(id);
      if (loginPhoneEditText == null) {
        break missingId;
      }

      id = R.id.loginPhoneSpinner;
      Spinner loginPhoneSpinner = rootView.findViewById(id);
      if (loginPhoneSpinner == null) {
        break missingId;
      }

      id = R.id.loginPhoneTextInputLayout;
      TextInputLayout loginPhoneTextInputLayout = rootView.findViewById(id);
      if (loginPhoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginResetPasswordButton;
      Button loginResetPasswordButton = rootView.findViewById(id);
      if (loginResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginSnackContainer;
      FrameLayout loginSnackContainer = rootView.findViewById(id);
      if (loginSnackContainer == null) {
        break missingId;
      }

      id = R.id.loginTitleTextView;
      TextView loginTitleTextView = rootView.findViewById(id);
      if (loginTitleTextView == null) {
        break missingId;
      }

      id = R.id.loginValidateButton;
      Button loginValidateButton = rootView.findViewById(id);
      if (loginValidateButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as loginContainerLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, iconImageView,
          loginContainerLayout, loginPasswordEditText, loginPasswordTextInputLayout,
          loginPhoneContainer, loginPhoneEditText, loginPhoneSpinner, loginPhoneTextInputLayout,
          loginResetPasswordButton, loginSnackContainer, loginTitleTextView, loginValidateButton);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
