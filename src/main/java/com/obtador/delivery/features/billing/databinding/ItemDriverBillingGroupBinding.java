/*
 * Binds a billing-group list item. inflate builds the tree from item_driver_billing_group, and
 * bind finds its name text and shape view by id under a ConstraintLayout root. If either is
 * absent, bind throws a NullPointerException whose message carries the resource name of the first
 * one missing. The name text is checked before the shape view.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.billing.R;

public final class ItemDriverBillingGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billingPeriodsGroupItemNameTextView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View billingPeriodsGroupItemShapeView;

  private ItemDriverBillingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billingPeriodsGroupItemNameTextView,
      @NonNull View billingPeriodsGroupItemShapeView) {
    this.rootView = rootView;
    this.billingPeriodsGroupItemNameTextView = billingPeriodsGroupItemNameTextView;
    this.billingPeriodsGroupItemShapeView = billingPeriodsGroupItemShapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBillingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBillingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only supplies layout params. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_driver_billing_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBillingGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. If both views
      // are missing, only the name text's id is reported.
      id = R.id.billingPeriodsGroupItemNameTextView;
      TextView billingPeriodsGroupItemNameTextView = rootView.findViewById(id);
      if (billingPeriodsGroupItemNameTextView == null) {
        break missingId;
      }

      id = R.id.billingPeriodsGroupItemShapeView;
      View billingPeriodsGroupItemShapeView = rootView.findViewById(id);
      if (billingPeriodsGroupItemShapeView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemDriverBillingGroupBinding((ConstraintLayout) rootView,
          billingPeriodsGroupItemNameTextView, billingPeriodsGroupItemShapeView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
