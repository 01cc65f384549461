/*
 * Binds the current-period list item. inflate builds the tree from
 * item_driver_billing_current_period, and bind finds a BillingPeriodSectionView, a separator and a
 * BillingPeriodDetailsView under a root that must be a CardView. bind returns a binding only when
 * all three are found. Otherwise it throws with the resource name of the first absent id, checked
 * in that order.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsView;
import com.obtador.delivery.design.widget.billing.BillingPeriodSectionView;
import com.obtador.delivery.features.billing.R;

public final class ItemDriverBillingCurrentPeriodBinding implements ViewBinding {
  /**
   * Private; callers get the card through getRoot, typed as CardView rather than the interface's
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BillingPeriodSectionView billingPeriodDetailsSection;

  /**
   * Plain View, so the lookup only checks that something has this id, not its class.
   */
  @NonNull
  public final View billingPeriodDetailsSectionSeparator;

  @NonNull
  public final BillingPeriodDetailsView billingPeriodDetailsView;

  private ItemDriverBillingCurrentPeriodBinding(@NonNull CardView rootView,
      @NonNull BillingPeriodSectionView billingPeriodDetailsSection,
      @NonNull View billingPeriodDetailsSectionSeparator,
      @NonNull BillingPeriodDetailsView billingPeriodDetailsView) {
    this.rootView = rootView;
    this.billingPeriodDetailsSection = billingPeriodDetailsSection;
    this.billingPeriodDetailsSectionSeparator = billingPeriodDetailsSectionSeparator;
    this.billingPeriodDetailsView = billingPeriodDetailsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBillingCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBillingCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here, and the optional addView below does the attaching.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_driver_billing_current_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBillingCurrentPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed view's id. For
      // example, if the section is present and the separator is not, the separator is reported.
      id = R.id.billingPeriodDetailsSection;
      BillingPeriodSectionView billingPeriodDetailsSection = rootView.findViewById(id);
      if (billingPeriodDetailsSection == null) {
        break missingId;
      }

      id = R.id.billingPeriodDetailsSectionSeparator;
      View billingPeriodDetailsSectionSeparator = rootView.findViewById(id);
      if (billingPeriodDetailsSectionSeparator == null) {
        break missingId;
      }

      id = R.id.billingPeriodDetailsView;
      BillingPeriodDetailsView billingPeriodDetailsView = rootView.findViewById(id);
      if (billingPeriodDetailsView == null) {
        break missingId;
      }

      // All three views were found. The cast throws ClassCastException if the root is not a
      // CardView.
      return new ItemDriverBillingCurrentPeriodBinding((CardView) rootView,
          billingPeriodDetailsSection, billingPeriodDetailsSectionSeparator,
          billingPeriodDetailsView);
    }
    // Looks up the resource name of the failed id so the exception message says which view the
    // tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
