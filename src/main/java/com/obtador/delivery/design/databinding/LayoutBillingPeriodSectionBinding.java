/*
 * Binds the billing period section layout: an arrow ImageView and three TextViews for description,
 * name and remuneration inside a ConstraintLayout root. Control runs from inflate to bind to the
 * private constructor, and bind is the only path that checks all four children before any binding
 * exists. Callers read the public fields to fill or style the section and use getRoot to place it.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

public final class LayoutBillingPeriodSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView billingPeriodSectionArrowImageView;

  @NonNull
  public final TextView billingPeriodSectionDescriptionTextView;

  @NonNull
  public final TextView billingPeriodSectionNameTextView;

  @NonNull
  public final TextView billingPeriodSectionRemunarationTextView;

  /**
   * The constructor does no checks of its own; it relies on bind having proven every argument
   * non-null.
   */
  private LayoutBillingPeriodSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView billingPeriodSectionArrowImageView,
      @NonNull TextView billingPeriodSectionDescriptionTextView,
      @NonNull TextView billingPeriodSectionNameTextView,
      @NonNull TextView billingPeriodSectionRemunarationTextView) {
    this.rootView = rootView;
    this.billingPeriodSectionArrowImageView = billingPeriodSectionArrowImageView;
    this.billingPeriodSectionDescriptionTextView = billingPeriodSectionDescriptionTextView;
    this.billingPeriodSectionNameTextView = billingPeriodSectionNameTextView;
    this.billingPeriodSectionRemunarationTextView = billingPeriodSectionRemunarationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingPeriodSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingPeriodSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and the parent given lets the root get its layout parameters
    // from the parent while leaving the caller to choose whether it is added.
    View root = inflater.inflate(R.layout.layout_billing_period_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingPeriodSectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Four lookups run in order: arrow, description, name, remuneration. If only the name view is
    // missing, the first two succeed, the third breaks out with id set to the name ID, and
    // remuneration is never checked.
    missingId: {
      id = R.id.billingPeriodSectionArrowImageView;
      ImageView billingPeriodSectionArrowImageView = rootView.findViewById(id);
      if (billingPeriodSectionArrowImageView == null) {
        break missingId;
      }

      id = R.id.billingPeriodSectionDescriptionTextView;
      TextView billingPeriodSectionDescriptionTextView = rootView.findViewById(id);
      if (billingPeriodSectionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.billingPeriodSectionNameTextView;
      TextView billingPeriodSectionNameTextView = rootView.findViewById(id);
      if (billingPeriodSectionNameTextView == null) {
        break missingId;
      }

      id = R.id.billingPeriodSectionRemunarationTextView;
      TextView billingPeriodSectionRemunarationTextView = rootView.findViewById(id);
      if (billingPeriodSectionRemunarationTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new LayoutBillingPeriodSectionBinding((ConstraintLayout) rootView,
          billingPeriodSectionArrowImageView, billingPeriodSectionDescriptionTextView,
          billingPeriodSectionNameTextView, billingPeriodSectionRemunarationTextView);
    }
    // The name is resolved only on failure, so successful binds do no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
