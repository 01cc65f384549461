/*
 * Binds the fidelity details dialog layout to typed fields: a title, a description and a bonus
 * text view, plus its ConstraintLayout root. inflate builds the layout, optionally adds it to a
 * parent, and always ends in bind, which is the only path to the private constructor. bind
 * resolves each view below the given root, so a built instance never holds a null field. A missing
 * view ends the call with a NullPointerException naming that view's resource.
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

public final class DialogStatisticsFidelityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statisticsFidelityBonusTextView;

  @NonNull
  public final TextView statisticsFidelityDescriptionTextView;

  @NonNull
  public final TextView statisticsFidelityDetailsTitleTextView;

  /**
   * Duplicates rootView: bind casts the same argument for both, so reading either gives the
   * dialog's root.
   */
  @NonNull
  public final ConstraintLayout statisticsRootView;

  private DialogStatisticsFidelityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statisticsFidelityBonusTextView,
      @NonNull TextView statisticsFidelityDescriptionTextView,
      @NonNull TextView statisticsFidelityDetailsTitleTextView,
      @NonNull ConstraintLayout statisticsRootView) {
    this.rootView = rootView;
    this.statisticsFidelityBonusTextView = statisticsFidelityBonusTextView;
    this.statisticsFidelityDescriptionTextView = statisticsFidelityDescriptionTextView;
    this.statisticsFidelityDetailsTitleTextView = statisticsFidelityDetailsTitleTextView;
    this.statisticsRootView = statisticsRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root's layout parameters are not derived
   * from any container.
   */
  @NonNull
  public static DialogStatisticsFidelityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsFidelityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statistics_fidelity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsFidelityDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if the title view is absent but the other two exist, id is left at the title id
    // after two successful lookups. getResourceName then produces that id's name in
    // package:id/entry form for the message.
    missingId: {
      id = R.id.statisticsFidelityBonusTextView;
      TextView statisticsFidelityBonusTextView = rootView.findViewById(id);
      if (statisticsFidelityBonusTextView == null) {
        break missingId;
      }

      id = R.id.statisticsFidelityDescriptionTextView;
      TextView statisticsFidelityDescriptionTextView = rootView.findViewById(id);
      if (statisticsFidelityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statisticsFidelityDetailsTitleTextView;
      TextView statisticsFidelityDetailsTitleTextView = rootView.findViewById(id);
      if (statisticsFidelityDetailsTitleTextView == null) {
        break missingId;
      }

      // Runs only once every text view was found; a root of any other class throws
      // ClassCastException here.
      ConstraintLayout statisticsRootView = (ConstraintLayout) rootView;

      return new DialogStatisticsFidelityDetailsBinding((ConstraintLayout) rootView,
          statisticsFidelityBonusTextView, statisticsFidelityDescriptionTextView,
          statisticsFidelityDetailsTitleTextView, statisticsRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
