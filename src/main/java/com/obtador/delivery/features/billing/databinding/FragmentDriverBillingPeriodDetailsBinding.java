/*
 * Binds the billing-period details screen's views to typed fields. inflate builds the tree from
 * fragment_driver_billing_period_details and passes its root to bind. bind looks up sixteen views
 * by id in a fixed order: a group, two floating action buttons, period name, description and
 * shape, the remuneration card and its texts, the shifts header, loading bar and list, and the
 * summary card, details view and header. It stops at the first one that is absent and throws with
 * its name. The root must itself be a NestedScrollView; getRoot and
 * driverBillingPeriodDetailsRootView give that same object.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsView;
import com.obtador.delivery.features.billing.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDriverBillingPeriodDetailsBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, and it is the same instance as
   * driverBillingPeriodDetailsRootView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here this is never null, since bind builds the binding only after each
   * lookup returned a view.
   */
  @NonNull
  public final Group driverBillingPeriodDetailsGroup;

  @NonNull
  public final FloatingActionButton driverBillingPeriodDetailsNewestPeriodButton;

  @NonNull
  public final FloatingActionButton driverBillingPeriodDetailsOldestPeriodButton;

  @NonNull
  public final TextView driverBillingPeriodDetailsPeriodDescriptionTextView;

  @NonNull
  public final TextView driverBillingPeriodDetailsPeriodNameTextView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View driverBillingPeriodDetailsPeriodShapeView;

  @NonNull
  public final CardView driverBillingPeriodDetailsRemunarationCardView;

  @NonNull
  public final TextView driverBillingPeriodDetailsRemunarationHintTextView;

  @NonNull
  public final TextView driverBillingPeriodDetailsRemunarationTitleTextView;

  @NonNull
  public final TextView driverBillingPeriodDetailsRemunarationValueTextView;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView driverBillingPeriodDetailsRootView;

  @NonNull
  public final TextView driverBillingPeriodDetailsShiftsHeaderTextView;

  @NonNull
  public final ProgressBar driverBillingPeriodDetailsShiftsLoadingView;

  @NonNull
  public final RecyclerView driverBillingPeriodDetailsShiftsRecyclerView;

  @NonNull
  public final CardView driverBillingPeriodDetailsSummaryCardView;

  /**
   * findViewById is generic, so if this id names a view of another class, the assignment throws
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final BillingPeriodDetailsView driverBillingPeriodDetailsSummaryDetailsView;

  @NonNull
  public final TextView driverBillingPeriodDetailsSummaryHeaderTextView;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share the
   * type TextView, so swapping two would still compile but bind the wrong views.
   */
  private FragmentDriverBillingPeriodDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Group driverBillingPeriodDetailsGroup,
      @NonNull FloatingActionButton driverBillingPeriodDetailsNewestPeriodButton,
      @NonNull FloatingActionButton driverBillingPeriodDetailsOldestPeriodButton,
      @NonNull TextView driverBillingPeriodDetailsPeriodDescriptionTextView,
      @NonNull TextView driverBillingPeriodDetailsPeriodNameTextView,
      @NonNull View driverBillingPeriodDetailsPeriodShapeView,
      @NonNull CardView driverBillingPeriodDetailsRemunarationCardView,
      @NonNull TextView driverBillingPeriodDetailsRemunarationHintTextView,
      @NonNull TextView driverBillingPeriodDetailsRemunarationTitleTextView,
      @NonNull TextView driverBillingPeriodDetailsRemunarationValueTextView,
      @NonNull NestedScrollView driverBillingPeriodDetailsRootView,
      @NonNull TextView driverBillingPeriodDetailsShiftsHeaderTextView,
      @NonNull ProgressBar driverBillingPeriodDetailsShiftsLoadingView,
      @NonNull RecyclerView driverBillingPeriodDetailsShiftsRecyclerView,
      @NonNull CardView driverBillingPeriodDetailsSummaryCardView,
      @NonNull BillingPeriodDetailsView driverBillingPeriodDetailsSummaryDetailsView,
      @NonNull TextView driverBillingPeriodDetailsSummaryHeaderTextView) {
    this.rootView = rootView;
    this.driverBillingPeriodDetailsGroup = driverBillingPeriodDetailsGroup;
    this.driverBillingPeriodDetailsNewestPeriodButton = driverBillingPeriodDetailsNewestPeriodButton;
    this.driverBillingPeriodDetailsOldestPeriodButton = driverBillingPeriodDetailsOldestPeriodButton;
    this.driverBillingPeriodDetailsPeriodDescriptionTextView = driverBillingPeriodDetailsPeriodDescriptionTextView;
    this.driverBillingPeriodDetailsPeriodNameTextView = driverBillingPeriodDetailsPeriodNameTextView;
    this.driverBillingPeriodDetailsPeriodShapeView = driverBillingPeriodDetailsPeriodShapeView;
    this.driverBillingPeriodDetailsRemunarationCardView = driverBillingPeriodDetailsRemunarationCardView;
    this.driverBillingPeriodDetailsRemunarationHintTextView = driverBillingPeriodDetailsRemunarationHintTextView;
    this.driverBillingPeriodDetailsRemunarationTitleTextView = driverBillingPeriodDetailsRemunarationTitleTextView;
    this.driverBillingPeriodDetailsRemunarationValueTextView = driverBillingPeriodDetailsRemunarationValueTextView;
    this.driverBillingPeriodDetailsRootView = driverBillingPeriodDetailsRootView;
    this.driverBillingPeriodDetailsShiftsHeaderTextView = driverBillingPeriodDetailsShiftsHeaderTextView;
    this.driverBillingPeriodDetailsShiftsLoadingView = driverBillingPeriodDetailsShiftsLoadingView;
    this.driverBillingPeriodDetailsShiftsRecyclerView = driverBillingPeriodDetailsShiftsRecyclerView;
    this.driverBillingPeriodDetailsSummaryCardView = driverBillingPeriodDetailsSummaryCardView;
    this.driverBillingPeriodDetailsSummaryDetailsView = driverBillingPeriodDetailsSummaryDetailsView;
    this.driverBillingPeriodDetailsSummaryHeaderTextView = driverBillingPeriodDetailsSummaryHeaderTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBillingPeriodDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout attributes are not turned into layout
    // params, and the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBillingPeriodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only supplies layout params, and the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_driver_billing_period_details, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBillingPeriodDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before calling findViewById, so a null result followed by break leaves
      // id naming the view that was not found. findViewById also matches the root itself, so a
      // root carrying one of these ids would satisfy that lookup.
      id = R.id.driverBillingPeriodDetailsGroup;
      Group driverBillingPeriodDetailsGroup = rootView.findViewById(id);
      if (driverBillingPeriodDetailsGroup == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsNewestPeriodButton;
      FloatingActionButton driverBillingPeriodDetailsNewestPeriodButton = rootView.findViewById(id);
      if (driverBillingPeriodDetailsNewestPeriodButton == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsOldestPeriodButton;
      FloatingActionButton driverBillingPeriodDetailsOldestPeriodButton = rootView.findViewById(id);
      if (driverBillingPeriodDetailsOldestPeriodButton == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsPeriodDescriptionTextView;
      TextView driverBillingPeriodDetailsPeriodDescriptionTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsPeriodDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsPeriodNameTextView;
      TextView driverBillingPeriodDetailsPeriodNameTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsPeriodNameTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsPeriodShapeView;
      View driverBillingPeriodDetailsPeriodShapeView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsPeriodShapeView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsRemunarationCardView;
      CardView driverBillingPeriodDetailsRemunarationCardView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsRemunarationCardView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsRemunarationHintTextView;
      TextView driverBillingPeriodDetailsRemunarationHintTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsRemunarationHintTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsRemunarationTitleTextView;
      TextView driverBillingPeriodDetailsRemunarationTitleTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsRemunarationTitleTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsRemunarationValueTextView;
      TextView driverBillingPeriodDetailsRemunarationValueTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsRemunarationValueTextView == null) {
        break missingId;
      }

      // Sits between the lookups without changing id. The cast throws ClassCastException when the
      // root is not a NestedScrollView, before the remaining views are checked.
      NestedScrollView driverBillingPeriodDetailsRootView = (NestedScrollView) rootView;

      // Checks resume after the cast. For example, if both the shifts header and the summary card
      // are absent, the block is left here and only the header's name reaches the exception.
      id = R.id.driverBillingPeriodDetailsShiftsHeaderTextView;
      TextView driverBillingPeriodDetailsShiftsHeaderTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsShiftsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsShiftsLoadingView;
      ProgressBar driverBillingPeriodDetailsShiftsLoadingView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsShiftsLoadingView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsShiftsRecyclerView;
      RecyclerView driverBillingPeriodDetailsShiftsRecyclerView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsShiftsRecyclerView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsSummaryCardView;
      CardView driverBillingPeriodDetailsSummaryCardView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsSummaryCardView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsSummaryDetailsView;
      BillingPeriodDetailsView driverBillingPeriodDetailsSummaryDetailsView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsSummaryDetailsView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodDetailsSummaryHeaderTextView;
      TextView driverBillingPeriodDetailsSummaryHeaderTextView = rootView.findViewById(id);
      if (driverBillingPeriodDetailsSummaryHeaderTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again for the private
      // rootView field, so it and driverBillingPeriodDetailsRootView refer to one object.
      return new FragmentDriverBillingPeriodDetailsBinding((NestedScrollView) rootView,
          driverBillingPeriodDetailsGroup, driverBillingPeriodDetailsNewestPeriodButton,
          driverBillingPeriodDetailsOldestPeriodButton,
          driverBillingPeriodDetailsPeriodDescriptionTextView,
          driverBillingPeriodDetailsPeriodNameTextView, driverBillingPeriodDetailsPeriodShapeView,
          driverBillingPeriodDetailsRemunarationCardView,
          driverBillingPeriodDetailsRemunarationHintTextView,
          driverBillingPeriodDetailsRemunarationTitleTextView,
          driverBillingPeriodDetailsRemunarationValueTextView, driverBillingPeriodDetailsRootView,
          driverBillingPeriodDetailsShiftsHeaderTextView,
          driverBillingPeriodDetailsShiftsLoadingView,
          driverBillingPeriodDetailsShiftsRecyclerView, driverBillingPeriodDetailsSummaryCardView,
          driverBillingPeriodDetailsSummaryDetailsView,
          driverBillingPeriodDetailsSummaryHeaderTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. If
    // the id has no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException means a tree lacking a required view is rejected at
    // binding time, instead of exposing a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
