/*
 * Gives typed access to the reliability details dialog: title and description text views, a
 * raindrop image view and two raindrop text views, all under a ConstraintLayout root. inflate
 * creates that layout and defers to bind. bind performs five lookups in order, then casts the root
 * and calls the private constructor. Any missing view aborts bind with a NullPointerException
 * naming that view, so callers either get a holder with every field set or no holder at all.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.statistics.R;

public final class DialogStatisticsReliabilityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statisticsReliabilityDescriptionTextView;

  @NonNull
  public final TextView statisticsReliabilityDetailsTitleTextView;

  @NonNull
  public final ImageView statisticsReliabilityRaindropImageView;

  @NonNull
  public final TextView statisticsReliabilityRaindropsBonusTextView;

  @NonNull
  public final TextView statisticsReliabilityRaindropsTextView;

  /**
   * Same instance as rootView; both come from the bind argument.
   */
  @NonNull
  public final ConstraintLayout statisticsRootView;

  private DialogStatisticsReliabilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statisticsReliabilityDescriptionTextView,
      @NonNull TextView statisticsReliabilityDetailsTitleTextView,
      @NonNull ImageView statisticsReliabilityRaindropImageView,
      @NonNull TextView statisticsReliabilityRaindropsBonusTextView,
      @NonNull TextView statisticsReliabilityRaindropsTextView,
      @NonNull ConstraintLayout statisticsRootView) {
    this.rootView = rootView;
    this.statisticsReliabilityDescriptionTextView = statisticsReliabilityDescriptionTextView;
    this.statisticsReliabilityDetailsTitleTextView = statisticsReliabilityDetailsTitleTextView;
    this.statisticsReliabilityRaindropImageView = statisticsReliabilityRaindropImageView;
    this.statisticsReliabilityRaindropsBonusTextView = statisticsReliabilityRaindropsBonusTextView;
    this.statisticsReliabilityRaindropsTextView = statisticsReliabilityRaindropsTextView;
    this.statisticsRootView = statisticsRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsReliabilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so this method alone decides attachment. It calls
   * addView after inflating, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogStatisticsReliabilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statistics_reliability_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsReliabilityDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the code that
    // builds the error message. The block cannot end normally because its last statement is a
    // return.
    missingId: {
      id = R.id.statisticsReliabilityDescriptionTextView;
      TextView statisticsReliabilityDescriptionTextView = rootView.findViewById(id);
      if (statisticsReliabilityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityDetailsTitleTextView;
      TextView statisticsReliabilityDetailsTitleTextView = rootView.findViewById(id);
      if (statisticsReliabilityDetailsTitleTextView == null) {
        break missingId;
      }

      // Assigning the result to an ImageView variable casts it, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      id = R.id.statisticsReliabilityRaindropImageView;
      ImageView statisticsReliabilityRaindropImageView = rootView.findViewById(id);
      if (statisticsReliabilityRaindropImageView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityRaindropsBonusTextView;
      TextView statisticsReliabilityRaindropsBonusTextView = rootView.findViewById(id);
      if (statisticsReliabilityRaindropsBonusTextView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityRaindropsTextView;
      TextView statisticsReliabilityRaindropsTextView = rootView.findViewById(id);
      if (statisticsReliabilityRaindropsTextView == null) {
        break missingId;
      }

      ConstraintLayout statisticsRootView = (ConstraintLayout) rootView;

      return new DialogStatisticsReliabilityDetailsBinding((ConstraintLayout) rootView,
          statisticsReliabilityDescriptionTextView, statisticsReliabilityDetailsTitleTextView,
          statisticsReliabilityRaindropImageView, statisticsReliabilityRaindropsBonusTextView,
          statisticsReliabilityRaindropsTextView, statisticsRootView);
    }
    // getResourceName turns the stored id into its full package:id/entry name for the message; it
    // is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
