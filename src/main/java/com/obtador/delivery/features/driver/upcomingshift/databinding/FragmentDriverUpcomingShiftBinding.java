/*
 * Wraps the upcoming-shift fragment's inflated view tree so callers get each child as a typed
 * final field instead of looking views up by ID. Callers either use one of the two inflate
 * methods, which hand the new tree to bind, or call bind on a tree they already hold. bind
 * resolves every child, fails fast if any is absent, and only then builds the instance through the
 * private constructor. The countdown area is not flattened into this class; it is wrapped by
 * LayoutShiftCountdownBinding, so its text views are reached through
 * driverUpcomingShiftCountdownView.
 */
package com.obtador.delivery.features.driver.upcomingshift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.upcomingshift.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding implementation of the fragment_driver_upcoming_shift layout file
 */
public final class FragmentDriverUpcomingShiftBinding implements ViewBinding {
  /**
   * Same object that bind received and cast; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the very same view as rootView, because bind casts the root itself into this field
   * instead of looking it up by ID. Changes made through either field affect one layout.
   */
  @NonNull
  public final ConstraintLayout driverTouringContainer;

  @NonNull
  public final FloatingActionButton driverUpcomingShifDirectionFloatingActionButton;

  @NonNull
  public final TextView driverUpcomingShiftCountdownLabelTextView;

  /**
   * Nested binding rather than a view: the included countdown layout is wrapped, so its six text
   * views are reached as driverUpcomingShiftCountdownView.shiftCountdownHourValueTextView and so
   * on. The included root comes from getRoot on that binding.
   */
  @NonNull
  public final LayoutShiftCountdownBinding driverUpcomingShiftCountdownView;

  @NonNull
  public final ImageView driverUpcomingShiftDutyInfoImageView;

  @NonNull
  public final TextView driverUpcomingShiftDutyInfoTextView;

  @NonNull
  public final Group driverUpcomingShiftInfoGroup;

  @NonNull
  public final FrameLayout driverUpcomingShiftMapContainer;

  @NonNull
  public final ProgressBar driverUpcomingShiftProgressBar;

  @NonNull
  public final FrameLayout driverUpcomingShiftSnackContainer;

  @NonNull
  public final Button driverUpcomingShiftSwitchOnDutyButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentDriverUpcomingShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout driverTouringContainer,
      @NonNull FloatingActionButton driverUpcomingShifDirectionFloatingActionButton,
      @NonNull TextView driverUpcomingShiftCountdownLabelTextView,
      @NonNull LayoutShiftCountdownBinding driverUpcomingShiftCountdownView,
      @NonNull ImageView driverUpcomingShiftDutyInfoImageView,
      @NonNull TextView driverUpcomingShiftDutyInfoTextView,
      @NonNull Group driverUpcomingShiftInfoGroup,
      @NonNull FrameLayout driverUpcomingShiftMapContainer,
      @NonNull ProgressBar driverUpcomingShiftProgressBar,
      @NonNull FrameLayout driverUpcomingShiftSnackContainer,
      @NonNull Button driverUpcomingShiftSwitchOnDutyButton) {
    this.rootView = rootView;
    this.driverTouringContainer = driverTouringContainer;
    this.driverUpcomingShifDirectionFloatingActionButton = driverUpcomingShifDirectionFloatingActionButton;
    this.driverUpcomingShiftCountdownLabelTextView = driverUpcomingShiftCountdownLabelTextView;
    this.driverUpcomingShiftCountdownView = driverUpcomingShiftCountdownView;
    this.driverUpcomingShiftDutyInfoImageView = driverUpcomingShiftDutyInfoImageView;
    this.driverUpcomingShiftDutyInfoTextView = driverUpcomingShiftDutyInfoTextView;
    this.driverUpcomingShiftInfoGroup = driverUpcomingShiftInfoGroup;
    this.driverUpcomingShiftMapContainer = driverUpcomingShiftMapContainer;
    this.driverUpcomingShiftProgressBar = driverUpcomingShiftProgressBar;
    this.driverUpcomingShiftSnackContainer = driverUpcomingShiftSnackContainer;
    this.driverUpcomingShiftSwitchOnDutyButton = driverUpcomingShiftSwitchOnDutyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent, so the layout root's layout attributes have no
   * container to be built against. The caller must add the root to a parent itself.
   */
  @NonNull
  public static FragmentDriverUpcomingShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverUpcomingShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are built for that
    // container. Attaching is always left to the step below, so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_driver_upcoming_shift, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverUpcomingShiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are fetched with findViewById, which searches rootView and its descendants, in
    // field order. id is set before each lookup, so when a lookup returns null it still holds the
    // ID that failed. Any break skips the return and falls through to the exception below, so only
    // a tree with all ten children yields a binding.
    missingId: {
      // The root is taken as this container without a lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout driverTouringContainer = (ConstraintLayout) rootView;

      id = R.id.driverUpcomingShifDirectionFloatingActionButton;
      FloatingActionButton driverUpcomingShifDirectionFloatingActionButton = rootView.findViewById(id);
      if (driverUpcomingShifDirectionFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftCountdownLabelTextView;
      TextView driverUpcomingShiftCountdownLabelTextView = rootView.findViewById(id);
      if (driverUpcomingShiftCountdownLabelTextView == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftCountdownView;
      View driverUpcomingShiftCountdownView = rootView.findViewById(id);
      if (driverUpcomingShiftCountdownView == null) {
        break missingId;
      }
      // Delegates to the countdown layout's own bind, which searches inside the included view. A
      // child missing there raises that class's exception naming the inner ID, and the later
      // lookups here never run.
      LayoutShiftCountdownBinding binding_driverUpcomingShiftCountdownView = LayoutShiftCountdownBinding.bind(driverUpcomingShiftCountdownView);

      id = R.id.driverUpcomingShiftDutyInfoImageView;
      ImageView driverUpcomingShiftDutyInfoImageView = rootView.findViewById(id);
      if (driverUpcomingShiftDutyInfoImageView == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftDutyInfoTextView;
      TextView driverUpcomingShiftDutyInfoTextView = rootView.findViewById(id);
      if (driverUpcomingShiftDutyInfoTextView == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftInfoGroup;
      Group driverUpcomingShiftInfoGroup = rootView.findViewById(id);
      if (driverUpcomingShiftInfoGroup == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftMapContainer;
      FrameLayout driverUpcomingShiftMapContainer = rootView.findViewById(id);
      if (driverUpcomingShiftMapContainer == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftProgressBar;
      ProgressBar driverUpcomingShiftProgressBar = rootView.findViewById(id);
      if (driverUpcomingShiftProgressBar == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftSnackContainer;
      FrameLayout driverUpcomingShiftSnackContainer = rootView.findViewById(id);
      if (driverUpcomingShiftSnackContainer == null) {
        break missingId;
      }

      id = R.id.driverUpcomingShiftSwitchOnDutyButton;
      Button driverUpcomingShiftSwitchOnDutyButton = rootView.findViewById(id);
      if (driverUpcomingShiftSwitchOnDutyButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again, and the same object goes
      // in as both rootView and driverTouringContainer.
      return new FragmentDriverUpcomingShiftBinding((ConstraintLayout) rootView, driverTouringContainer,
          driverUpcomingShifDirectionFloatingActionButton, driverUpcomingShiftCountdownLabelTextView,
          binding_driverUpcomingShiftCountdownView, driverUpcomingShiftDutyInfoImageView,
          driverUpcomingShiftDutyInfoTextView, driverUpcomingShiftInfoGroup,
          driverUpcomingShiftMapContainer, driverUpcomingShiftProgressBar,
          driverUpcomingShiftSnackContainer, driverUpcomingShiftSwitchOnDutyButton);
    }
    // id still holds the first ID whose lookup failed, because the lookups stop at the first
    // break. getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
