/*
 * Wraps a layout whose root is a CardView. The root holds a section view, four property views each
 * paired with a separator view, and a ConstraintLayout Group, all exposed as public final fields.
 * Both inflate overloads end in bind. bind resolves every view by ID once and passes them all to
 * the private constructor, so callers never repeat findViewById. bind can also be called on a view
 * inflated elsewhere, as long as its root is a CardView and every listed ID is present beneath it.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.billing.BillingPeriodPropertyView;
import com.obtador.delivery.design.widget.billing.BillingPeriodSectionView;
import com.obtador.delivery.features.billing.R;

public final class ItemDriverBillingShiftBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in one call, but which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group billingPeriodItemShiftDetailsGroup;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodItemShiftDistanceProperty;

  @NonNull
  public final View billingPeriodItemShiftDistanceSeparator;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodItemShiftOrdersCountProperty;

  @NonNull
  public final View billingPeriodItemShiftOrdersCountSeparator;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodItemShiftRealDurationProperty;

  @NonNull
  public final View billingPeriodItemShiftRealDurationSeparator;

  @NonNull
  public final BillingPeriodSectionView billingPeriodItemShiftSectionView;

  @NonNull
  public final BillingPeriodPropertyView billingPeriodItemShiftTheoricalDurationProperty;

  @NonNull
  public final View billingPeriodItemShiftTheoricalDurationSeparator;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemDriverBillingShiftBinding(@NonNull CardView rootView,
      @NonNull Group billingPeriodItemShiftDetailsGroup,
      @NonNull BillingPeriodPropertyView billingPeriodItemShiftDistanceProperty,
      @NonNull View billingPeriodItemShiftDistanceSeparator,
      @NonNull BillingPeriodPropertyView billingPeriodItemShiftOrdersCountProperty,
      @NonNull View billingPeriodItemShiftOrdersCountSeparator,
      @NonNull BillingPeriodPropertyView billingPeriodItemShiftRealDurationProperty,
      @NonNull View billingPeriodItemShiftRealDurationSeparator,
      @NonNull BillingPeriodSectionView billingPeriodItemShiftSectionView,
      @NonNull BillingPeriodPropertyView billingPeriodItemShiftTheoricalDurationProperty,
      @NonNull View billingPeriodItemShiftTheoricalDurationSeparator) {
    this.rootView = rootView;
    this.billingPeriodItemShiftDetailsGroup = billingPeriodItemShiftDetailsGroup;
    this.billingPeriodItemShiftDistanceProperty = billingPeriodItemShiftDistanceProperty;
    this.billingPeriodItemShiftDistanceSeparator = billingPeriodItemShiftDistanceSeparator;
    this.billingPeriodItemShiftOrdersCountProperty = billingPeriodItemShiftOrdersCountProperty;
    this.billingPeriodItemShiftOrdersCountSeparator = billingPeriodItemShiftOrdersCountSeparator;
    this.billingPeriodItemShiftRealDurationProperty = billingPeriodItemShiftRealDurationProperty;
    this.billingPeriodItemShiftRealDurationSeparator = billingPeriodItemShiftRealDurationSeparator;
    this.billingPeriodItemShiftSectionView = billingPeriodItemShiftSectionView;
    this.billingPeriodItemShiftTheoricalDurationProperty = billingPeriodItemShiftTheoricalDurationProperty;
    this.billingPeriodItemShiftTheoricalDurationSeparator = billingPeriodItemShiftTheoricalDurationSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied, since
   * there is no container to build LayoutParams from.
   */
  @NonNull
  public static ItemDriverBillingShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemDriverBillingShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching LayoutParams for the root
    // while still returning the root itself; inflating with true would return parent instead,
    // which bind could not use as the card.
    View root = inflater.inflate(R.layout.item_driver_billing_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDriverBillingShiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried;
    // reaching the return inside means all ten views were found.
    missingId: {
      id = R.id.billingPeriodItemShiftDetailsGroup;
      Group billingPeriodItemShiftDetailsGroup = rootView.findViewById(id);
      if (billingPeriodItemShiftDetailsGroup == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftDistanceProperty;
      BillingPeriodPropertyView billingPeriodItemShiftDistanceProperty = rootView.findViewById(id);
      if (billingPeriodItemShiftDistanceProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftDistanceSeparator;
      View billingPeriodItemShiftDistanceSeparator = rootView.findViewById(id);
      if (billingPeriodItemShiftDistanceSeparator == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftOrdersCountProperty;
      BillingPeriodPropertyView billingPeriodItemShiftOrdersCountProperty = rootView.findViewById(id);
      if (billingPeriodItemShiftOrdersCountProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftOrdersCountSeparator;
      View billingPeriodItemShiftOrdersCountSeparator = rootView.findViewById(id);
      if (billingPeriodItemShiftOrdersCountSeparator == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftRealDurationProperty;
      BillingPeriodPropertyView billingPeriodItemShiftRealDurationProperty = rootView.findViewById(id);
      if (billingPeriodItemShiftRealDurationProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftRealDurationSeparator;
      View billingPeriodItemShiftRealDurationSeparator = rootView.findViewById(id);
      if (billingPeriodItemShiftRealDurationSeparator == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftSectionView;
      BillingPeriodSectionView billingPeriodItemShiftSectionView = rootView.findViewById(id);
      if (billingPeriodItemShiftSectionView == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftTheoricalDurationProperty;
      BillingPeriodPropertyView billingPeriodItemShiftTheoricalDurationProperty = rootView.findViewById(id);
      if (billingPeriodItemShiftTheoricalDurationProperty == null) {
        break missingId;
      }

      id = R.id.billingPeriodItemShiftTheoricalDurationSeparator;
      View billingPeriodItemShiftTheoricalDurationSeparator = rootView.findViewById(id);
      if (billingPeriodItemShiftTheoricalDurationSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemDriverBillingShiftBinding((CardView) rootView,
          billingPeriodItemShiftDetailsGroup, billingPeriodItemShiftDistanceProperty,
          billingPeriodItemShiftDistanceSeparator, billingPeriodItemShiftOrdersCountProperty,
          billingPeriodItemShiftOrdersCountSeparator, billingPeriodItemShiftRealDurationProperty,
          billingPeriodItemShiftRealDurationSeparator, billingPeriodItemShiftSectionView,
          billingPeriodItemShiftTheoricalDurationProperty,
          billingPeriodItemShiftTheoricalDurationSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a bare integer; it throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
