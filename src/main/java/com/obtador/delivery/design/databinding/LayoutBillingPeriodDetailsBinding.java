/*
 * Binds the billing period details layout, a ConstraintLayout whose four children are
 * BillingPeriodPropertyView widgets for shift count, distance time, orders count time and time.
 * inflate builds the tree from layout_billing_period_details and forwards it to bind. bind
 * resolves the four children in a fixed order and either returns a binding holding all of them or
 * throws naming the first absent one. The binding holds references only and sets no content on the
 * views.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;
import com.obtador.delivery.design.widget.billing.BillingPeriodPropertyView;

public final class LayoutBillingPeriodDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four property fields are non-null once bind returns, because bind never constructs the
   * binding while any lookup is null.
   */
  @NonNull
  public final BillingPeriodPropertyView billingPeriodDetailsShiftCountProperty;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodDetailsShiftDistanceTimeProperty;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodDetailsShiftOrdersCountTimeProperty;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodDetailsTimeProperty;

  private LayoutBillingPeriodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillingPeriodPropertyView billingPeriodDetailsShiftCountProperty,
      @NonNull BillingPeriodPropertyView billingPeriodDetailsShiftDistanceTimeProperty,
      @NonNull BillingPeriodPropertyView billingPeriodDetailsShiftOrdersCountTimeProperty,
      @NonNull BillingPeriodPropertyView billingPeriodDetailsTimeProperty) {
    this.rootView = rootView;
    this.billingPeriodDetailsShiftCountProperty = billingPeriodDetailsShiftCountProperty;
    this.billingPeriodDetailsShiftDistanceTimeProperty = billingPeriodDetailsShiftDistanceTimeProperty;
    this.billingPeriodDetailsShiftOrdersCountTimeProperty = billingPeriodDetailsShiftOrdersCountTimeProperty;
    this.billingPeriodDetailsTimeProperty = billingPeriodDetailsTimeProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingPeriodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingPeriodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root receives layout parameters suited to
    // it; attach stays false there so that the view is added at most once, by addView below.
    View root = inflater.inflate(R.layout.layout_billing_period_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; addView without an index makes the root the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingPeriodDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before looking it up; for instance, if the distance time and time
    // views are both missing, the block breaks at the second step with id still set to the
    // distance time ID, and the fourth lookup never runs.
    missingId: {
      id = R.id.billingPeriodDetailsShiftCountProperty;
      BillingPeriodPropertyView billingPeriodDetailsShiftCountProperty = rootView.findViewById(id);
      if (billingPeriodDetailsShiftCountProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodDetailsShiftDistanceTimeProperty;
      BillingPeriodPropertyView billingPeriodDetailsShiftDistanceTimeProperty = rootView.findViewById(id);
      if (billingPeriodDetailsShiftDistanceTimeProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodDetailsShiftOrdersCountTimeProperty;
      BillingPeriodPropertyView billingPeriodDetailsShiftOrdersCountTimeProperty = rootView.findViewById(id);
      if (billingPeriodDetailsShiftOrdersCountTimeProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodDetailsTimeProperty;
      BillingPeriodPropertyView billingPeriodDetailsTimeProperty = rootView.findViewById(id);
      if (billingPeriodDetailsTimeProperty == null) {
        break missingId;
      }

      return new LayoutBillingPeriodDetailsBinding((ConstraintLayout) rootView,
          billingPeriodDetailsShiftCountProperty, billingPeriodDetailsShiftDistanceTimeProperty,
          billingPeriodDetailsShiftOrdersCountTimeProperty, billingPeriodDetailsTimeProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
