/*
 * Binds a past-period list item. inflate builds the tree from item_driver_billing_past_period, and
 * bind looks up its single BillingPeriodSectionView. bind returns a binding holding that view and
 * the CardView root, or throws a NullPointerException naming the id when the view is absent.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.billing.BillingPeriodSectionView;
import com.obtador.delivery.features.billing.R;

public final class ItemDriverBillingPastPeriodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BillingPeriodSectionView billingPeriodItemSectionView;

  private ItemDriverBillingPastPeriodBinding(@NonNull CardView rootView,
      @NonNull BillingPeriodSectionView billingPeriodItemSectionView) {
    this.rootView = rootView;
    this.billingPeriodItemSectionView = billingPeriodItemSectionView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBillingPastPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBillingPastPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. If attachToParent is true, parent must not be null
    // or the addView below throws.
    View root = inflater.inflate(R.layout.item_driver_billing_past_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBillingPastPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, id can hold only this view's id when the block is left, so the
      // message always names it.
      id = R.id.billingPeriodItemSectionView;
      BillingPeriodSectionView billingPeriodItemSectionView = rootView.findViewById(id);
      if (billingPeriodItemSectionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemDriverBillingPastPeriodBinding((CardView) rootView,
          billingPeriodItemSectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
