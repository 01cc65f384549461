/*
 * Binds the ranged-category card: a details image button, a progress bar, progression and title
 * text views, and an inner ConstraintLayout, all under a CardView root. bind checks the five views
 * in order and builds the holder, while the inflate overloads create the layout first and then
 * call bind. FragmentStatisticsBinding binds this class twice, once for the availability section
 * and once for fidelity, each time on a different card root. A returned instance has every field
 * set, because any missing view throws first.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.progress.LinearProgressView;
import com.obtador.delivery.features.statistics.R;

public final class LayoutStatisticsRangedCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton statisticsRangedCategoryDetailsButton;

  /**
   * Typed as LinearProgressView from the design widget package, so the element with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final LinearProgressView statisticsRangedCategoryProgressBar;

  @NonNull
  public final TextView statisticsRangedCategoryProgressionTextView;

  @NonNull
  public final TextView statisticsRangedCategoryTitleTextView;

  /**
   * Unlike the dialog bindings, this view is looked up below the CardView root. A successful bind
   * therefore leaves it a different view from rootView, since the root cannot be both a CardView
   * and this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout statisticsRootView;

  private LayoutStatisticsRangedCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageButton statisticsRangedCategoryDetailsButton,
      @NonNull LinearProgressView statisticsRangedCategoryProgressBar,
      @NonNull TextView statisticsRangedCategoryProgressionTextView,
      @NonNull TextView statisticsRangedCategoryTitleTextView,
      @NonNull ConstraintLayout statisticsRootView) {
    this.rootView = rootView;
    this.statisticsRangedCategoryDetailsButton = statisticsRangedCategoryDetailsButton;
    this.statisticsRangedCategoryProgressBar = statisticsRangedCategoryProgressBar;
    this.statisticsRangedCategoryProgressionTextView = statisticsRangedCategoryProgressionTextView;
    this.statisticsRangedCategoryTitleTextView = statisticsRangedCategoryTitleTextView;
    this.statisticsRootView = statisticsRootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsRangedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the returned view is the card, adding it to parent
   * only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static LayoutStatisticsRangedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_statistics_ranged_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsRangedCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup searches only beneath rootView, which is why the same ids can appear in both
    // sections of the statistics screen without clashing.
    missingId: {
      id = R.id.statisticsRangedCategoryDetailsButton;
      ImageButton statisticsRangedCategoryDetailsButton = rootView.findViewById(id);
      if (statisticsRangedCategoryDetailsButton == null) {
        break missingId;
      }

      id = R.id.statisticsRangedCategoryProgressBar;
      LinearProgressView statisticsRangedCategoryProgressBar = rootView.findViewById(id);
      if (statisticsRangedCategoryProgressBar == null) {
        break missingId;
      }

      id = R.id.statisticsRangedCategoryProgressionTextView;
      TextView statisticsRangedCategoryProgressionTextView = rootView.findViewById(id);
      if (statisticsRangedCategoryProgressionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsRangedCategoryTitleTextView;
      TextView statisticsRangedCategoryTitleTextView = rootView.findViewById(id);
      if (statisticsRangedCategoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.statisticsRootView;
      ConstraintLayout statisticsRootView = rootView.findViewById(id);
      if (statisticsRootView == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root class throws ClassCastException only after
      // the five child views were found.
      return new LayoutStatisticsRangedCategoryBinding((CardView) rootView,
          statisticsRangedCategoryDetailsButton, statisticsRangedCategoryProgressBar,
          statisticsRangedCategoryProgressionTextView, statisticsRangedCategoryTitleTextView,
          statisticsRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
