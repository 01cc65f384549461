/*
 * Binds a small layout rooted in a ConstraintLayout that holds one close button and one message
 * text view. inflate creates the root and passes it to bind. bind finds both views by ID and
 * either returns a binding holding them or throws a NullPointerException naming the first missing
 * ID.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R;

public final class LayoutDialogScanFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button scanFinishedCloseButton;

  @NonNull
  public final TextView scanFinishedMessageTextView;

  private LayoutDialogScanFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button scanFinishedCloseButton, @NonNull TextView scanFinishedMessageTextView) {
    this.rootView = rootView;
    this.scanFinishedCloseButton = scanFinishedCloseButton;
    this.scanFinishedMessageTextView = scanFinishedMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogScanFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is inflated with attach false
   * and added explicitly, so the view handed to bind is the root, not parent.
   */
  @NonNull
  public static LayoutDialogScanFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_scan_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogScanFinishedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The close button is looked up first, so if both views are missing the message names
    // scanFinishedCloseButton.
    missingId: {
      id = R.id.scanFinishedCloseButton;
      Button scanFinishedCloseButton = rootView.findViewById(id);
      if (scanFinishedCloseButton == null) {
        break missingId;
      }

      id = R.id.scanFinishedMessageTextView;
      TextView scanFinishedMessageTextView = rootView.findViewById(id);
      if (scanFinishedMessageTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutDialogScanFinishedBinding((ConstraintLayout) rootView,
          scanFinishedCloseButton, scanFinishedMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
