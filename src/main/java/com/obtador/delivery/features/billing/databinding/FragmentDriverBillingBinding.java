/*
 * Binds the billing-periods screen's views to typed fields. The inflate overloads build the tree
 * from the fragment_driver_billing layout and pass its root to bind. bind looks up an alert text,
 * a progress bar and a recycler list by id, in that order. It returns a binding holding them, or
 * throws a NullPointerException naming the first id it could not find. The root itself must be a
 * ConstraintLayout, and it is exposed both through getRoot and as
 * driverBillingPeriodsRootContainer.
 */
package com.obtador.delivery.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.billing.R;

public final class FragmentDriverBillingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverBillingPeriodsAlertTextView;

  @NonNull
  public final ProgressBar driverBillingPeriodsLoadingView;

  @NonNull
  public final RecyclerView driverBillingPeriodsRecyclerView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout driverBillingPeriodsRootContainer;

  private FragmentDriverBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverBillingPeriodsAlertTextView,
      @NonNull ProgressBar driverBillingPeriodsLoadingView,
      @NonNull RecyclerView driverBillingPeriodsRecyclerView,
      @NonNull ConstraintLayout driverBillingPeriodsRootContainer) {
    this.rootView = rootView;
    this.driverBillingPeriodsAlertTextView = driverBillingPeriodsAlertTextView;
    this.driverBillingPeriodsLoadingView = driverBillingPeriodsLoadingView;
    this.driverBillingPeriodsRecyclerView = driverBillingPeriodsRecyclerView;
    this.driverBillingPeriodsRootContainer = driverBillingPeriodsRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached, and the root's own layout attributes get
    // no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the view is added by hand below. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_driver_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.driverBillingPeriodsAlertTextView;
      TextView driverBillingPeriodsAlertTextView = rootView.findViewById(id);
      if (driverBillingPeriodsAlertTextView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodsLoadingView;
      ProgressBar driverBillingPeriodsLoadingView = rootView.findViewById(id);
      if (driverBillingPeriodsLoadingView == null) {
        break missingId;
      }

      id = R.id.driverBillingPeriodsRecyclerView;
      RecyclerView driverBillingPeriodsRecyclerView = rootView.findViewById(id);
      if (driverBillingPeriodsRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the recycler's id. The cast throws
      // ClassCastException if the root is some other view class.
      ConstraintLayout driverBillingPeriodsRootContainer = (ConstraintLayout) rootView;

      return new FragmentDriverBillingBinding((ConstraintLayout) rootView,
          driverBillingPeriodsAlertTextView, driverBillingPeriodsLoadingView,
          driverBillingPeriodsRecyclerView, driverBillingPeriodsRootContainer);
    }
    // Turns the numeric id into its resource name for the message. For example, if the alert text
    // is found but the loading view is not, the loading view's name is reported even when the
    // recycler is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
