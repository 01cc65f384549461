/*
 * Gives typed access to the views of the layout_driver_touring_bottom_sheet layout: a canteen
 * container and card, a late-warning text and a recycler view. It can be inflated on its own.
 * FragmentDriverTouringBinding.bind also calls this class's bind on the included sheet view, so a
 * view missing here makes that outer bind fail too. bind resolves the four IDs in order and throws
 * a NullPointerException naming the first one it cannot find. The root must be a ConstraintLayout.
 */
package com.obtador.delivery.features.driver.touring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.canteen.CanteenCardView;
import com.obtador.delivery.features.driver.touring.R;

public final class LayoutDriverTouringBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by its own ID, separately from driverTouringCanteenView. The two may be nested
   * in the layout, but bind requires both to exist.
   */
  @NonNull
  public final FrameLayout driverTouringCanteenContainer;

  @NonNull
  public final CanteenCardView driverTouringCanteenView;

  @NonNull
  public final TextView driverTouringLateWarningTextView;

  @NonNull
  public final RecyclerView driverTouringRecyclerView;

  /**
   * The constructor is private, so instances come only from bind, after all four lookups have
   * returned non-null views.
   */
  private LayoutDriverTouringBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout driverTouringCanteenContainer,
      @NonNull CanteenCardView driverTouringCanteenView,
      @NonNull TextView driverTouringLateWarningTextView,
      @NonNull RecyclerView driverTouringRecyclerView) {
    this.rootView = rootView;
    this.driverTouringCanteenContainer = driverTouringCanteenContainer;
    this.driverTouringCanteenView = driverTouringCanteenView;
    this.driverTouringLateWarningTextView = driverTouringLateWarningTextView;
    this.driverTouringRecyclerView = driverTouringRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverTouringBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverTouringBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the sheet's own root, which is what
    // bind needs. The optional attach comes next. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_driver_touring_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverTouringBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For example, if
    // only driverTouringRecyclerView is missing, the message names it after the first three
    // lookups succeed.
    missingId: {
      id = R.id.driverTouringCanteenContainer;
      FrameLayout driverTouringCanteenContainer = rootView.findViewById(id);
      if (driverTouringCanteenContainer == null) {
        break missingId;
      }

      id = R.id.driverTouringCanteenView;
      // This must be a CanteenCardView or a subclass of it. Any other view class under this ID
      // throws ClassCastException here.
      CanteenCardView driverTouringCanteenView = rootView.findViewById(id);
      if (driverTouringCanteenView == null) {
        break missingId;
      }

      id = R.id.driverTouringLateWarningTextView;
      TextView driverTouringLateWarningTextView = rootView.findViewById(id);
      if (driverTouringLateWarningTextView == null) {
        break missingId;
      }

      id = R.id.driverTouringRecyclerView;
      RecyclerView driverTouringRecyclerView = rootView.findViewById(id);
      if (driverTouringRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the sheet's root, or the included view passed in by
      // FragmentDriverTouringBinding, is not a ConstraintLayout.
      return new LayoutDriverTouringBottomSheetBinding((ConstraintLayout) rootView,
          driverTouringCanteenContainer, driverTouringCanteenView, driverTouringLateWarningTextView,
          driverTouringRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
