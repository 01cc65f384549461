/*
 * Binds the reset-password dialog layout, a ConstraintLayout root with one phone input field. Both
 * inflate paths end in bind. Because bind needs only one lookup, it throws straight from the null
 * check instead of using a labeled block.
 */
package com.obtador.delivery.features.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.login.R;

@SuppressWarnings("NullableProblems")
public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText resetPasswordPhoneEditText;

  private DialogResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText resetPasswordPhoneEditText) {
    this.rootView = rootView;
    this.resetPasswordPhoneEditText = resetPasswordPhoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    int id = R.id.resetPasswordPhoneEditText;
    EditText resetPasswordPhoneEditText = rootView.findViewById(id);
    if (resetPasswordPhoneEditText == null) {
      // The message carries the full resource name of the missing id, resolved through the root's
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the supplied root is not a ConstraintLayout.
    return new DialogResetPasswordBinding((ConstraintLayout) rootView, resetPasswordPhoneEditText);
  }
}
