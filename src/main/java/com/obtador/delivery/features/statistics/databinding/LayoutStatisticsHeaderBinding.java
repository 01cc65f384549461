/*
 * Holds the header card of the statistics screen: a demand label, a demand value and a level text
 * view inside a CardView root. inflate produces the layout and passes it to bind, which checks the
 * three text views and builds the holder. FragmentStatisticsBinding calls bind directly on the
 * header root it finds. A missing text view throws a NullPointerException naming it, so a returned
 * instance has no null fields.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.statistics.R;

public final class LayoutStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView statisticsHeaderDemandLabelTextView;

  @NonNull
  public final TextView statisticsHeaderDemandValueTextView;

  @NonNull
  public final TextView statisticsHeaderLevelTextView;

  private LayoutStatisticsHeaderBinding(@NonNull CardView rootView,
      @NonNull TextView statisticsHeaderDemandLabelTextView,
      @NonNull TextView statisticsHeaderDemandValueTextView,
      @NonNull TextView statisticsHeaderLevelTextView) {
    this.rootView = rootView;
    this.statisticsHeaderDemandLabelTextView = statisticsHeaderDemandLabelTextView;
    this.statisticsHeaderDemandValueTextView = statisticsHeaderDemandValueTextView;
    this.statisticsHeaderLevelTextView = statisticsHeaderLevelTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout parameters from parent
   * while keeping the returned view the card itself. A true attachToParent with a null parent
   * throws at addView.
   */
  @NonNull
  public static LayoutStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The three lookups stop at the first missing view. No separate root field is looked up here,
    // since the CardView root is the argument itself.
    missingId: {
      id = R.id.statisticsHeaderDemandLabelTextView;
      TextView statisticsHeaderDemandLabelTextView = rootView.findViewById(id);
      if (statisticsHeaderDemandLabelTextView == null) {
        break missingId;
      }

      id = R.id.statisticsHeaderDemandValueTextView;
      TextView statisticsHeaderDemandValueTextView = rootView.findViewById(id);
      if (statisticsHeaderDemandValueTextView == null) {
        break missingId;
      }

      id = R.id.statisticsHeaderLevelTextView;
      TextView statisticsHeaderLevelTextView = rootView.findViewById(id);
      if (statisticsHeaderLevelTextView == null) {
        break missingId;
      }

      // The CardView cast is the last check: a root of any other class throws ClassCastException
      // only after all three text views were found.
      return new LayoutStatisticsHeaderBinding((CardView) rootView,
          statisticsHeaderDemandLabelTextView, statisticsHeaderDemandValueTextView,
          statisticsHeaderLevelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
