/*
 * Binds the waiting tour's default-state layout, a ConstraintLayout holding two plain text views
 * and an UnderlineTextView. FragmentDriverWaitingTourBinding calls bind on the included view it
 * finds, and the inflate methods allow standalone use. bind requires all three children; otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.obtador.delivery.features.driver.waitingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.text.UnderlineTextView;
import com.obtador.delivery.features.driver.waitingtour.R;

/**
 * Binding implementation of the layout_driver_waiting_tour_default layout file
 */
public final class LayoutDriverWaitingTourDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverWaitingTourDescriptionTextView;

  @NonNull
  public final TextView driverWaitingTourSubDescriptionTextView;

  /**
   * Typed as UnderlineTextView, so the lookup in bind assigns it directly. A view under this ID of
   * another class would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final UnderlineTextView driverWaitingTourTextView;

  /**
   * Private; only bind creates instances, after checking that none of the three views is null.
   */
  private LayoutDriverWaitingTourDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverWaitingTourDescriptionTextView,
      @NonNull TextView driverWaitingTourSubDescriptionTextView,
      @NonNull UnderlineTextView driverWaitingTourTextView) {
    this.rootView = rootView;
    this.driverWaitingTourDescriptionTextView = driverWaitingTourDescriptionTextView;
    this.driverWaitingTourSubDescriptionTextView = driverWaitingTourSubDescriptionTextView;
    this.driverWaitingTourTextView = driverWaitingTourTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverWaitingTourDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true. Otherwise the parent only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static LayoutDriverWaitingTourDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_driver_waiting_tour_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverWaitingTourDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so id names the first missing view.
    // All three children are found before the root is cast.
    missingId: {
      id = R.id.driverWaitingTourDescriptionTextView;
      TextView driverWaitingTourDescriptionTextView = rootView.findViewById(id);
      if (driverWaitingTourDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourSubDescriptionTextView;
      TextView driverWaitingTourSubDescriptionTextView = rootView.findViewById(id);
      if (driverWaitingTourSubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourTextView;
      UnderlineTextView driverWaitingTourTextView = rootView.findViewById(id);
      if (driverWaitingTourTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException once all three children have been found.
      return new LayoutDriverWaitingTourDefaultBinding((ConstraintLayout) rootView,
          driverWaitingTourDescriptionTextView, driverWaitingTourSubDescriptionTextView,
          driverWaitingTourTextView);
    }
    // getResourceName gives the package-qualified name of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
