/*
 * Holds typed references to the fragment_driver_state layout: the main and bottom-sheet
 * containers, the overlay, the error and loading views, and a nested binding for the connectivity
 * banner. inflate builds the layout and passes its root to bind. bind looks up each child by id,
 * and for the banner it also calls LayoutConnectivityBannerBinding.bind on the view it found. Any
 * missing view ends the lookups with a NullPointerException naming its id, so a returned binding
 * has every field set.
 */
package com.obtador.delivery.features.driver.state.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.template.ErrorView;
import com.obtador.delivery.features.driver.state.R;

public final class FragmentDriverStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; use driverStateBannerView.getRoot() to get the banner's CardView
   * and its fields to get the banner's text and image.
   */
  @NonNull
  public final LayoutConnectivityBannerBinding driverStateBannerView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View driverStateBottomSheetBackgroundOverlay;

  @NonNull
  public final FrameLayout driverStateBottomSheetContainer;

  @NonNull
  public final FrameLayout driverStateContainer;

  /**
   * A design-library ErrorView, checked by class when bind assigns it.
   */
  @NonNull
  public final ErrorView driverStateErrorView;

  @NonNull
  public final ProgressBar driverStateLoadingView;

  private FragmentDriverStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutConnectivityBannerBinding driverStateBannerView,
      @NonNull View driverStateBottomSheetBackgroundOverlay,
      @NonNull FrameLayout driverStateBottomSheetContainer,
      @NonNull FrameLayout driverStateContainer, @NonNull ErrorView driverStateErrorView,
      @NonNull ProgressBar driverStateLoadingView) {
    this.rootView = rootView;
    this.driverStateBannerView = driverStateBannerView;
    this.driverStateBottomSheetBackgroundOverlay = driverStateBottomSheetBackgroundOverlay;
    this.driverStateBottomSheetContainer = driverStateBottomSheetContainer;
    this.driverStateContainer = driverStateContainer;
    this.driverStateErrorView = driverStateErrorView;
    this.driverStateLoadingView = driverStateLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the caller has to add
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so LayoutInflater returns the layout root; attaching, when asked for, is
    // done by addView below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id holds the id under lookup, so a break carries the missing view's id to the message below.
    missingId: {
      id = R.id.driverStateBannerView;
      // The banner is fetched as a plain View because its own binding checks its type and
      // children.
      View driverStateBannerView = rootView.findViewById(id);
      if (driverStateBannerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. A missing title inside the banner
      // therefore throws from LayoutConnectivityBannerBinding.bind with the banner child's id,
      // even if the overlay or the containers are also missing. A banner root that is not a
      // CardView throws ClassCastException there.
      LayoutConnectivityBannerBinding binding_driverStateBannerView = LayoutConnectivityBannerBinding.bind(driverStateBannerView);

      id = R.id.driverStateBottomSheetBackgroundOverlay;
      View driverStateBottomSheetBackgroundOverlay = rootView.findViewById(id);
      if (driverStateBottomSheetBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.driverStateBottomSheetContainer;
      FrameLayout driverStateBottomSheetContainer = rootView.findViewById(id);
      if (driverStateBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.driverStateContainer;
      FrameLayout driverStateContainer = rootView.findViewById(id);
      if (driverStateContainer == null) {
        break missingId;
      }

      id = R.id.driverStateErrorView;
      ErrorView driverStateErrorView = rootView.findViewById(id);
      if (driverStateErrorView == null) {
        break missingId;
      }

      id = R.id.driverStateLoadingView;
      ProgressBar driverStateLoadingView = rootView.findViewById(id);
      if (driverStateLoadingView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups, so missing children are
      // reported before a wrong root type.
      return new FragmentDriverStateBinding((ConstraintLayout) rootView,
          binding_driverStateBannerView, driverStateBottomSheetBackgroundOverlay,
          driverStateBottomSheetContainer, driverStateContainer, driverStateErrorView,
          driverStateLoadingView);
    }
    // Reports the id as package:id/name, which is easier to read than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
