/*
 * Gives typed access to the views of the fragment_driver_touring layout, so callers don't look
 * them up one by one. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each required view by ID, builds a nested binding for the bottom sheet, and hands
 * everything to the private constructor. If any view is absent, bind throws a NullPointerException
 * naming the first missing ID, so an instance exists only when every view was found. The layout
 * root must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.obtador.delivery.features.driver.touring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.template.ErrorView;
import com.obtador.delivery.features.driver.touring.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDriverTouringBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached through getRoot, which returns it as its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip driverTouringAddressChip;

  /**
   * This field holds a binding for the included sheet layout, not a plain view. bind builds it
   * from the view with ID driverTouringBottomSheet, and its own fields reach the views inside that
   * sheet.
   */
  @NonNull
  public final LayoutDriverTouringBottomSheetBinding driverTouringBottomSheet;

  @NonNull
  public final ConstraintLayout driverTouringContainer;

  @NonNull
  public final FloatingActionButton driverTouringDirectionButton;

  @NonNull
  public final ErrorView driverTouringLoadingErrorView;

  @NonNull
  public final ProgressBar driverTouringLoadingView;

  @NonNull
  public final FrameLayout driverTouringMapContainer;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private FragmentDriverTouringBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Chip driverTouringAddressChip,
      @NonNull LayoutDriverTouringBottomSheetBinding driverTouringBottomSheet,
      @NonNull ConstraintLayout driverTouringContainer,
      @NonNull FloatingActionButton driverTouringDirectionButton,
      @NonNull ErrorView driverTouringLoadingErrorView, @NonNull ProgressBar driverTouringLoadingView,
      @NonNull FrameLayout driverTouringMapContainer) {
    this.rootView = rootView;
    this.driverTouringAddressChip = driverTouringAddressChip;
    this.driverTouringBottomSheet = driverTouringBottomSheet;
    this.driverTouringContainer = driverTouringContainer;
    this.driverTouringDirectionButton = driverTouringDirectionButton;
    this.driverTouringLoadingErrorView = driverTouringLoadingErrorView;
    this.driverTouringLoadingView = driverTouringLoadingView;
    this.driverTouringMapContainer = driverTouringMapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTouringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root, which is what
    // bind needs; the optional attach happens below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_touring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTouringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if the chip and bottom sheet exist but driverTouringContainer does not,
    // the exception names driverTouringContainer.
    missingId: {
      id = R.id.driverTouringAddressChip;
      Chip driverTouringAddressChip = rootView.findViewById(id);
      if (driverTouringAddressChip == null) {
        break missingId;
      }

      id = R.id.driverTouringBottomSheet;
      View driverTouringBottomSheet = rootView.findViewById(id);
      if (driverTouringBottomSheet == null) {
        break missingId;
      }
      // If a view is missing inside the sheet, this nested bind throws with that inner ID before
      // the remaining outer views are checked.
      LayoutDriverTouringBottomSheetBinding binding_driverTouringBottomSheet = LayoutDriverTouringBottomSheetBinding.bind(driverTouringBottomSheet);

      id = R.id.driverTouringContainer;
      ConstraintLayout driverTouringContainer = rootView.findViewById(id);
      if (driverTouringContainer == null) {
        break missingId;
      }

      id = R.id.driverTouringDirectionButton;
      FloatingActionButton driverTouringDirectionButton = rootView.findViewById(id);
      if (driverTouringDirectionButton == null) {
        break missingId;
      }

      id = R.id.driverTouringLoadingErrorView;
      ErrorView driverTouringLoadingErrorView = rootView.findViewById(id);
      if (driverTouringLoadingErrorView == null) {
        break missingId;
      }

      id = R.id.driverTouringLoadingView;
      ProgressBar driverTouringLoadingView = rootView.findViewById(id);
      if (driverTouringLoadingView == null) {
        break missingId;
      }

      id = R.id.driverTouringMapContainer;
      FrameLayout driverTouringMapContainer = rootView.findViewById(id);
      if (driverTouringMapContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentDriverTouringBinding((CoordinatorLayout) rootView, driverTouringAddressChip,
          binding_driverTouringBottomSheet, driverTouringContainer, driverTouringDirectionButton,
          driverTouringLoadingErrorView, driverTouringLoadingView, driverTouringMapContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
