/*
 * Holds typed references to the hub verification code dialog layout: a ConstraintLayout root
 * containing a confirm Button, an EditText for the code and a message TextView. inflate loads the
 * layout and passes the root to bind, which finds the three views by id in order. The holder is
 * built only if all three are present; otherwise bind throws a NullPointerException that names the
 * first missing id. The holder only keeps the views and reads nothing from them.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.databinding;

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
import com.obtador.delivery.features.crossfeatures.hubcodescanner.R;

public final class LayoutDialogHubVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hubVerificationCodeConfirmButton;

  @NonNull
  public final EditText hubVerificationCodeEditText;

  @NonNull
  public final TextView hubVerificationCodeMessageTextView;

  private LayoutDialogHubVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hubVerificationCodeConfirmButton,
      @NonNull EditText hubVerificationCodeEditText,
      @NonNull TextView hubVerificationCodeMessageTextView) {
    this.rootView = rootView;
    this.hubVerificationCodeConfirmButton = hubVerificationCodeConfirmButton;
    this.hubVerificationCodeEditText = hubVerificationCodeEditText;
    this.hubVerificationCodeMessageTextView = hubVerificationCodeMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHubVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogHubVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than the parent;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_dialog_hub_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHubVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both the EditText and the message view are
    // missing, only the EditText's id appears in the exception.
    missingId: {
      id = R.id.hubVerificationCodeConfirmButton;
      Button hubVerificationCodeConfirmButton = rootView.findViewById(id);
      if (hubVerificationCodeConfirmButton == null) {
        break missingId;
      }

      id = R.id.hubVerificationCodeEditText;
      EditText hubVerificationCodeEditText = rootView.findViewById(id);
      if (hubVerificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.hubVerificationCodeMessageTextView;
      TextView hubVerificationCodeMessageTextView = rootView.findViewById(id);
      if (hubVerificationCodeMessageTextView == null) {
        break missingId;
      }

      // The rootView cast requires a ConstraintLayout root.
      return new LayoutDialogHubVerificationCodeBinding((ConstraintLayout) rootView,
          hubVerificationCodeConfirmButton, hubVerificationCodeEditText,
          hubVerificationCodeMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
