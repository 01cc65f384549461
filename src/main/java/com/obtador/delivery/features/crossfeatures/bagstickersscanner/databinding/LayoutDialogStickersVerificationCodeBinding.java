/*
 * Binds a layout rooted in a ConstraintLayout that holds three EditTexts, a confirm button and a
 * message text view, each exposed as a public final field. inflate inflates the layout and calls
 * bind. bind resolves the five views in field order and builds the binding only when all of them
 * are found. This class only hands out the views; reading or combining what is typed into the
 * three EditTexts happens elsewhere.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R;

public final class LayoutDialogStickersVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields are filled in constructor argument order First, Second, Third. All
   * three share one type, so swapping two arguments would compile and silently swap which view
   * each field holds.
   */
  @NonNull
  public final EditText verificationCodeCharacterFirstEditText;

  @NonNull
  public final EditText verificationCodeCharacterSecondEditText;

  @NonNull
  public final EditText verificationCodeCharacterThirdEditText;

  @NonNull
  public final Button verificationCodeConfirmButton;

  @NonNull
  public final TextView verificationCodeMessageTextView;

  private LayoutDialogStickersVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText verificationCodeCharacterFirstEditText,
      @NonNull EditText verificationCodeCharacterSecondEditText,
      @NonNull EditText verificationCodeCharacterThirdEditText,
      @NonNull Button verificationCodeConfirmButton,
      @NonNull TextView verificationCodeMessageTextView) {
    this.rootView = rootView;
    this.verificationCodeCharacterFirstEditText = verificationCodeCharacterFirstEditText;
    this.verificationCodeCharacterSecondEditText = verificationCodeCharacterSecondEditText;
    this.verificationCodeCharacterThirdEditText = verificationCodeCharacterThirdEditText;
    this.verificationCodeConfirmButton = verificationCodeConfirmButton;
    this.verificationCodeMessageTextView = verificationCodeMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the XML root are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static LayoutDialogStickersVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static LayoutDialogStickersVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_dialog_stickers_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogStickersVerificationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The first failed lookup ends the block, so only one missing ID is ever reported, even when
    // several views are absent.
    missingId: {
      id = R.id.verificationCodeCharacterFirstEditText;
      EditText verificationCodeCharacterFirstEditText = rootView.findViewById(id);
      if (verificationCodeCharacterFirstEditText == null) {
        break missingId;
      }

      id = R.id.verificationCodeCharacterSecondEditText;
      EditText verificationCodeCharacterSecondEditText = rootView.findViewById(id);
      if (verificationCodeCharacterSecondEditText == null) {
        break missingId;
      }

      id = R.id.verificationCodeCharacterThirdEditText;
      EditText verificationCodeCharacterThirdEditText = rootView.findViewById(id);
      if (verificationCodeCharacterThirdEditText == null) {
        break missingId;
      }

      id = R.id.verificationCodeConfirmButton;
      Button verificationCodeConfirmButton = rootView.findViewById(id);
      if (verificationCodeConfirmButton == null) {
        break missingId;
      }

      id = R.id.verificationCodeMessageTextView;
      TextView verificationCodeMessageTextView = rootView.findViewById(id);
      if (verificationCodeMessageTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown after all five views were found.
      return new LayoutDialogStickersVerificationCodeBinding((ConstraintLayout) rootView,
          verificationCodeCharacterFirstEditText, verificationCodeCharacterSecondEditText,
          verificationCodeCharacterThirdEditText, verificationCodeConfirmButton,
          verificationCodeMessageTextView);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
