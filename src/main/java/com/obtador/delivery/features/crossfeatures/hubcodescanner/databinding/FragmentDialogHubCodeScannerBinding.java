/*
 * Holds typed references to the five views of the hub code scanner dialog layout and to its
 * ConstraintLayout root. Either inflate overload loads the layout and passes its root to bind.
 * Bind resolves each view by id in a fixed order and builds the holder only when all five are
 * found. The first lookup that fails stops the search and becomes a NullPointerException naming
 * that id, so every public field is non-null on any instance that exists.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.crossfeatures.barcodescanner.BarcodeScannerView;
import com.obtador.delivery.features.crossfeatures.hubcodescanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDialogHubCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton hubCodeBackButton;

  @NonNull
  public final TextView hubCodeScanFailureTextView;

  @NonNull
  public final TextView hubCodeScanSuccessTextView;

  @NonNull
  public final BarcodeScannerView hubCodeScannerView;

  @NonNull
  public final Button hubCodeVerificationInputButton;

  private FragmentDialogHubCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton hubCodeBackButton,
      @NonNull TextView hubCodeScanFailureTextView, @NonNull TextView hubCodeScanSuccessTextView,
      @NonNull BarcodeScannerView hubCodeScannerView,
      @NonNull Button hubCodeVerificationInputButton) {
    this.rootView = rootView;
    this.hubCodeBackButton = hubCodeBackButton;
    this.hubCodeScanFailureTextView = hubCodeScanFailureTextView;
    this.hubCodeScanSuccessTextView = hubCodeScanSuccessTextView;
    this.hubCodeScannerView = hubCodeScannerView;
    this.hubCodeVerificationInputButton = hubCodeVerificationInputButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHubCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHubCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_hub_code_scanner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHubCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. If the scanner view is missing while the earlier
    // three are present, id ends as R.id.hubCodeScannerView and the later button is never looked
    // up.
    missingId: {
      id = R.id.hubCodeBackButton;
      FloatingActionButton hubCodeBackButton = rootView.findViewById(id);
      if (hubCodeBackButton == null) {
        break missingId;
      }

      id = R.id.hubCodeScanFailureTextView;
      TextView hubCodeScanFailureTextView = rootView.findViewById(id);
      if (hubCodeScanFailureTextView == null) {
        break missingId;
      }

      id = R.id.hubCodeScanSuccessTextView;
      TextView hubCodeScanSuccessTextView = rootView.findViewById(id);
      if (hubCodeScanSuccessTextView == null) {
        break missingId;
      }

      id = R.id.hubCodeScannerView;
      BarcodeScannerView hubCodeScannerView = rootView.findViewById(id);
      if (hubCodeScannerView == null) {
        break missingId;
      }

      id = R.id.hubCodeVerificationInputButton;
      Button hubCodeVerificationInputButton = rootView.findViewById(id);
      if (hubCodeVerificationInputButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDialogHubCodeScannerBinding((ConstraintLayout) rootView, hubCodeBackButton,
          hubCodeScanFailureTextView, hubCodeScanSuccessTextView, hubCodeScannerView,
          hubCodeVerificationInputButton);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
