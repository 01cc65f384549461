/*
 * Keeps typed references to the views of the availability details dialog so callers can set their
 * content without searching the view tree again. Both inflate overloads create the layout and pass
 * its root to bind, which finds the three text views, casts the root to ConstraintLayout and
 * builds the holder through the private constructor. bind can also wrap a root that was inflated
 * elsewhere. Every field of a built instance is non-null, since bind throws instead of returning
 * when a lookup fails.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.statistics.R;

public final class DialogStatisticsAvailabilityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statisticsAvailabilityBonusTextView;

  @NonNull
  public final TextView statisticsAvailabilityDescriptionTextView;

  @NonNull
  public final TextView statisticsAvailabilityDetailsTitleTextView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root argument.
   */
  @NonNull
  public final ConstraintLayout statisticsRootView;

  private DialogStatisticsAvailabilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statisticsAvailabilityBonusTextView,
      @NonNull TextView statisticsAvailabilityDescriptionTextView,
      @NonNull TextView statisticsAvailabilityDetailsTitleTextView,
      @NonNull ConstraintLayout statisticsRootView) {
    this.rootView = rootView;
    this.statisticsAvailabilityBonusTextView = statisticsAvailabilityBonusTextView;
    this.statisticsAvailabilityDescriptionTextView = statisticsAvailabilityDescriptionTextView;
    this.statisticsAvailabilityDetailsTitleTextView = statisticsAvailabilityDetailsTitleTextView;
    this.statisticsRootView = statisticsRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsAvailabilityDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root receives layout parameters that fit it, then
   * attaches the root itself when asked. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogStatisticsAvailabilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statistics_availability_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsAvailabilityDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.statisticsAvailabilityBonusTextView;
      TextView statisticsAvailabilityBonusTextView = rootView.findViewById(id);
      if (statisticsAvailabilityBonusTextView == null) {
        break missingId;
      }

      id = R.id.statisticsAvailabilityDescriptionTextView;
      TextView statisticsAvailabilityDescriptionTextView = rootView.findViewById(id);
      if (statisticsAvailabilityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsAvailabilityDetailsTitleTextView;
      TextView statisticsAvailabilityDetailsTitleTextView = rootView.findViewById(id);
      if (statisticsAvailabilityDetailsTitleTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout statisticsRootView = (ConstraintLayout) rootView;

      return new DialogStatisticsAvailabilityDetailsBinding((ConstraintLayout) rootView,
          statisticsAvailabilityBonusTextView, statisticsAvailabilityDescriptionTextView,
          statisticsAvailabilityDetailsTitleTextView, statisticsRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
