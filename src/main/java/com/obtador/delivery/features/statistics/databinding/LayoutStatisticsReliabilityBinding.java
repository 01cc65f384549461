/*
 * Binds the views of the reliability statistics card layout so callers reach them through typed
 * fields instead of repeated lookups. The inflate methods build the view tree from the layout
 * resource and hand its root to bind, which is the only place an instance is made. bind looks up
 * each of the ten required children by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. The root view is taken to be a CardView, and
 * getRoot returns it for adding to a screen.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.progress.LinearProgressView;
import com.obtador.delivery.features.statistics.R;

public final class LayoutStatisticsReliabilityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView statisticsReliabilityDescriptionTextView;

  @NonNull
  public final ImageButton statisticsReliabilityDetailsButton;

  @NonNull
  public final ImageView statisticsReliabilityFirstRaindropImageView;

  /**
   * Uses the design module's own progress widget, so the layout must declare that exact class
   * under this id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearProgressView statisticsReliabilityProgressBar;

  @NonNull
  public final TextView statisticsReliabilityProgressionTextView;

  @NonNull
  public final TextView statisticsReliabilityRaindropTextView;

  @NonNull
  public final ImageView statisticsReliabilitySecondRaindropImageView;

  @NonNull
  public final ImageView statisticsReliabilityThirdRaindropImageView;

  @NonNull
  public final TextView statisticsReliabilityTitleTextView;

  /**
   * A ConstraintLayout found inside the card by id, which is a different object from rootView even
   * though both names say root.
   */
  @NonNull
  public final ConstraintLayout statisticsRootView;

  private LayoutStatisticsReliabilityBinding(@NonNull CardView rootView,
      @NonNull TextView statisticsReliabilityDescriptionTextView,
      @NonNull ImageButton statisticsReliabilityDetailsButton,
      @NonNull ImageView statisticsReliabilityFirstRaindropImageView,
      @NonNull LinearProgressView statisticsReliabilityProgressBar,
      @NonNull TextView statisticsReliabilityProgressionTextView,
      @NonNull TextView statisticsReliabilityRaindropTextView,
      @NonNull ImageView statisticsReliabilitySecondRaindropImageView,
      @NonNull ImageView statisticsReliabilityThirdRaindropImageView,
      @NonNull TextView statisticsReliabilityTitleTextView,
      @NonNull ConstraintLayout statisticsRootView) {
    this.rootView = rootView;
    this.statisticsReliabilityDescriptionTextView = statisticsReliabilityDescriptionTextView;
    this.statisticsReliabilityDetailsButton = statisticsReliabilityDetailsButton;
    this.statisticsReliabilityFirstRaindropImageView = statisticsReliabilityFirstRaindropImageView;
    this.statisticsReliabilityProgressBar = statisticsReliabilityProgressBar;
    this.statisticsReliabilityProgressionTextView = statisticsReliabilityProgressionTextView;
    this.statisticsReliabilityRaindropTextView = statisticsReliabilityRaindropTextView;
    this.statisticsReliabilitySecondRaindropImageView = statisticsReliabilitySecondRaindropImageView;
    this.statisticsReliabilityThirdRaindropImageView = statisticsReliabilityThirdRaindropImageView;
    this.statisticsReliabilityTitleTextView = statisticsReliabilityTitleTextView;
    this.statisticsRootView = statisticsRootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsReliabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsReliabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be generated for it; attaching
    // always happens separately below so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_statistics_reliability, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsReliabilityBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the id that was missing; for example, a layout without the progress bar exits at the fourth
    // step with id set to statisticsReliabilityProgressBar.
    missingId: {
      id = R.id.statisticsReliabilityDescriptionTextView;
      TextView statisticsReliabilityDescriptionTextView = rootView.findViewById(id);
      if (statisticsReliabilityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityDetailsButton;
      ImageButton statisticsReliabilityDetailsButton = rootView.findViewById(id);
      if (statisticsReliabilityDetailsButton == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityFirstRaindropImageView;
      ImageView statisticsReliabilityFirstRaindropImageView = rootView.findViewById(id);
      if (statisticsReliabilityFirstRaindropImageView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityProgressBar;
      LinearProgressView statisticsReliabilityProgressBar = rootView.findViewById(id);
      if (statisticsReliabilityProgressBar == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityProgressionTextView;
      TextView statisticsReliabilityProgressionTextView = rootView.findViewById(id);
      if (statisticsReliabilityProgressionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityRaindropTextView;
      TextView statisticsReliabilityRaindropTextView = rootView.findViewById(id);
      if (statisticsReliabilityRaindropTextView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilitySecondRaindropImageView;
      ImageView statisticsReliabilitySecondRaindropImageView = rootView.findViewById(id);
      if (statisticsReliabilitySecondRaindropImageView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityThirdRaindropImageView;
      ImageView statisticsReliabilityThirdRaindropImageView = rootView.findViewById(id);
      if (statisticsReliabilityThirdRaindropImageView == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityTitleTextView;
      TextView statisticsReliabilityTitleTextView = rootView.findViewById(id);
      if (statisticsReliabilityTitleTextView == null) {
        break missingId;
      }

      id = R.id.statisticsRootView;
      ConstraintLayout statisticsRootView = rootView.findViewById(id);
      if (statisticsRootView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws a ClassCastException if the
      // layout root is not a CardView.
      return new LayoutStatisticsReliabilityBinding((CardView) rootView,
          statisticsReliabilityDescriptionTextView, statisticsReliabilityDetailsButton,
          statisticsReliabilityFirstRaindropImageView, statisticsReliabilityProgressBar,
          statisticsReliabilityProgressionTextView, statisticsReliabilityRaindropTextView,
          statisticsReliabilitySecondRaindropImageView, statisticsReliabilityThirdRaindropImageView,
          statisticsReliabilityTitleTextView, statisticsRootView);
    }
    // Turns the numeric id into its resource name for the message, which is easier to trace than
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, so a layout lacking several
    // views is reported one view at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
