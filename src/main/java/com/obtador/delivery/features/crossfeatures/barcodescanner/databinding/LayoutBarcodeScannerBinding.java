/*
 * Binds the barcode scanner layout to a typed holder. Either inflate overload loads the layout and
 * hands its root to bind, which looks up the one SurfaceView by id and keeps it alongside the
 * root. The root must be a ConstraintLayout for the cast in bind to work, and a missing
 * SurfaceView throws a NullPointerException naming its id instead of leaving a null field.
 */
package com.obtador.delivery.features.crossfeatures.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.crossfeatures.barcodescanner.R;

public final class LayoutBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView barcodeScannerSurfaceView;

  private LayoutBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView barcodeScannerSurfaceView) {
    this.rootView = rootView;
    this.barcodeScannerSurfaceView = barcodeScannerSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs; a non-null
    // parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, so the throw below
    // can name it.
    missingId: {
      id = R.id.barcodeScannerSurfaceView;
      SurfaceView barcodeScannerSurfaceView = rootView.findViewById(id);
      if (barcodeScannerSurfaceView == null) {
        break missingId;
      }

      return new LayoutBarcodeScannerBinding((ConstraintLayout) rootView,
          barcodeScannerSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
