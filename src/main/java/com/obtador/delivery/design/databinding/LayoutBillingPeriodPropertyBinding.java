/*
 * Binds a ConstraintLayout row with two TextViews, a property name and its details, so callers can
 * set each text without searching the tree. bind is the single place that checks the views exist,
 * and both inflate overloads end in it.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

public final class LayoutBillingPeriodPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billingPeriodPropertyDetailsTextView;

  @NonNull
  public final TextView billingPeriodPropertyNameTextView;

  /**
   * Private so that every instance passes through bind's checks; each field is assigned once and
   * never changes.
   */
  private LayoutBillingPeriodPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billingPeriodPropertyDetailsTextView,
      @NonNull TextView billingPeriodPropertyNameTextView) {
    this.rootView = rootView;
    this.billingPeriodPropertyDetailsTextView = billingPeriodPropertyDetailsTextView;
    this.billingPeriodPropertyNameTextView = billingPeriodPropertyNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingPeriodPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingPeriodPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_billing_period_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingPeriodPropertyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The details view is looked up before the name view, so when both are absent the details ID
    // appears in the message.
    missingId: {
      id = R.id.billingPeriodPropertyDetailsTextView;
      TextView billingPeriodPropertyDetailsTextView = rootView.findViewById(id);
      if (billingPeriodPropertyDetailsTextView == null) {
        break missingId;
      }

      id = R.id.billingPeriodPropertyNameTextView;
      TextView billingPeriodPropertyNameTextView = rootView.findViewById(id);
      if (billingPeriodPropertyNameTextView == null) {
        break missingId;
      }

      return new LayoutBillingPeriodPropertyBinding((ConstraintLayout) rootView,
          billingPeriodPropertyDetailsTextView, billingPeriodPropertyNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry form, so the message names the exact
    // missing ID; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
