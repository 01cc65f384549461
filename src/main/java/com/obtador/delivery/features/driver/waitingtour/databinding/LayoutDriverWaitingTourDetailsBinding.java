/*
 * Looks up eleven child views of the layout_driver_waiting_tour_details layout and keeps them,
 * with the ConstraintLayout root, in final fields so callers can reach each view without searching
 * again. Both inflate overloads end in bind, which runs the lookups in a fixed order and calls the
 * private constructor only after all of them succeed, so an instance exists only when every view
 * was found. A missing view makes bind throw a NullPointerException naming the resource, and a
 * root of another type fails at the cast.
 */
package com.obtador.delivery.features.driver.waitingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.text.UnderlineTextView;
import com.obtador.delivery.features.driver.waitingtour.R;

/**
 * This class has been generated to simplify the usages of {@code Views} inside the XML layout files.
 */
public final class LayoutDriverWaitingTourDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the exact view handed to bind, cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverWaitingTourDetailsAddressesCountTitleTextView;

  @NonNull
  public final TextView driverWaitingTourDetailsAddressesCountValueTextView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, yet it carries an ID and is
   * required like the other views.
   */
  @NonNull
  public final Barrier driverWaitingTourDetailsBottomBarrier;

  @NonNull
  public final TextView driverWaitingTourDetailsExpressTextView;

  @NonNull
  public final TextView driverWaitingTourDetailsOrdersCountTitleTextView;

  @NonNull
  public final TextView driverWaitingTourDetailsOrdersCountValueTextView;

  @NonNull
  public final TextView driverWaitingTourDetailsOrdersReadyEndTextView;

  /**
   * The layout element with this ID must be an AppCompatSeekBar or a subclass; otherwise the
   * implicit cast of the findViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar driverWaitingTourDetailsOrdersReadyProgressBar;

  @NonNull
  public final TextView driverWaitingTourDetailsOrdersReadyStartTextView;

  @NonNull
  public final UnderlineTextView driverWaitingTourDetailsTitleTextView;

  @NonNull
  public final TextView driverWaitingTourDetailsTourTitleTextView;

  /**
   * Private, so bind is the only way to get an instance; it stores references and checks nothing
   * itself.
   */
  private LayoutDriverWaitingTourDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverWaitingTourDetailsAddressesCountTitleTextView,
      @NonNull TextView driverWaitingTourDetailsAddressesCountValueTextView,
      @NonNull Barrier driverWaitingTourDetailsBottomBarrier,
      @NonNull TextView driverWaitingTourDetailsExpressTextView,
      @NonNull TextView driverWaitingTourDetailsOrdersCountTitleTextView,
      @NonNull TextView driverWaitingTourDetailsOrdersCountValueTextView,
      @NonNull TextView driverWaitingTourDetailsOrdersReadyEndTextView,
      @NonNull AppCompatSeekBar driverWaitingTourDetailsOrdersReadyProgressBar,
      @NonNull TextView driverWaitingTourDetailsOrdersReadyStartTextView,
      @NonNull UnderlineTextView driverWaitingTourDetailsTitleTextView,
      @NonNull TextView driverWaitingTourDetailsTourTitleTextView) {
    this.rootView = rootView;
    this.driverWaitingTourDetailsAddressesCountTitleTextView = driverWaitingTourDetailsAddressesCountTitleTextView;
    this.driverWaitingTourDetailsAddressesCountValueTextView = driverWaitingTourDetailsAddressesCountValueTextView;
    this.driverWaitingTourDetailsBottomBarrier = driverWaitingTourDetailsBottomBarrier;
    this.driverWaitingTourDetailsExpressTextView = driverWaitingTourDetailsExpressTextView;
    this.driverWaitingTourDetailsOrdersCountTitleTextView = driverWaitingTourDetailsOrdersCountTitleTextView;
    this.driverWaitingTourDetailsOrdersCountValueTextView = driverWaitingTourDetailsOrdersCountValueTextView;
    this.driverWaitingTourDetailsOrdersReadyEndTextView = driverWaitingTourDetailsOrdersReadyEndTextView;
    this.driverWaitingTourDetailsOrdersReadyProgressBar = driverWaitingTourDetailsOrdersReadyProgressBar;
    this.driverWaitingTourDetailsOrdersReadyStartTextView = driverWaitingTourDetailsOrdersReadyStartTextView;
    this.driverWaitingTourDetailsTitleTextView = driverWaitingTourDetailsTitleTextView;
    this.driverWaitingTourDetailsTourTitleTextView = driverWaitingTourDetailsTourTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutDriverWaitingTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverWaitingTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching here would
    // make inflate return the parent instead of the layout root that bind needs; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_driver_waiting_tour_details, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other means; it inflates nothing itself.
   */
  @NonNull
  public static LayoutDriverWaitingTourDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // absent view and later views go unsearched. For example, if the express text view is missing,
    // three lookups pass, the fourth breaks, and the message names that ID.
    missingId: {
      id = R.id.driverWaitingTourDetailsAddressesCountTitleTextView;
      // findViewById returns the first view with this ID in a depth-first walk of rootView and its
      // descendants.
      TextView driverWaitingTourDetailsAddressesCountTitleTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsAddressesCountTitleTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsAddressesCountValueTextView;
      TextView driverWaitingTourDetailsAddressesCountValueTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsAddressesCountValueTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsBottomBarrier;
      Barrier driverWaitingTourDetailsBottomBarrier = rootView.findViewById(id);
      if (driverWaitingTourDetailsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsExpressTextView;
      TextView driverWaitingTourDetailsExpressTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsExpressTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsOrdersCountTitleTextView;
      TextView driverWaitingTourDetailsOrdersCountTitleTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsOrdersCountTitleTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsOrdersCountValueTextView;
      TextView driverWaitingTourDetailsOrdersCountValueTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsOrdersCountValueTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsOrdersReadyEndTextView;
      TextView driverWaitingTourDetailsOrdersReadyEndTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsOrdersReadyEndTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsOrdersReadyProgressBar;
      AppCompatSeekBar driverWaitingTourDetailsOrdersReadyProgressBar = rootView.findViewById(id);
      if (driverWaitingTourDetailsOrdersReadyProgressBar == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsOrdersReadyStartTextView;
      TextView driverWaitingTourDetailsOrdersReadyStartTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsOrdersReadyStartTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsTitleTextView;
      UnderlineTextView driverWaitingTourDetailsTitleTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourDetailsTourTitleTextView;
      TextView driverWaitingTourDetailsTourTitleTextView = rootView.findViewById(id);
      if (driverWaitingTourDetailsTourTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutDriverWaitingTourDetailsBinding((ConstraintLayout) rootView,
          driverWaitingTourDetailsAddressesCountTitleTextView,
          driverWaitingTourDetailsAddressesCountValueTextView,
          driverWaitingTourDetailsBottomBarrier, driverWaitingTourDetailsExpressTextView,
          driverWaitingTourDetailsOrdersCountTitleTextView,
          driverWaitingTourDetailsOrdersCountValueTextView,
          driverWaitingTourDetailsOrdersReadyEndTextView,
          driverWaitingTourDetailsOrdersReadyProgressBar,
          driverWaitingTourDetailsOrdersReadyStartTextView, driverWaitingTourDetailsTitleTextView,
          driverWaitingTourDetailsTourTitleTextView);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for a readable message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
