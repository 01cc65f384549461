/*
 * Binds the statistics screen layout, whose ScrollView root holds three card sections, a header,
 * loading and empty-state views, a book-shifts button with its text, and a container for
 * snackbars. Section views are not exposed directly. bind finds each section's root and wraps it
 * in that section's own binding, so the ranged-category, header and reliability bindings validate
 * their own children. The availability and fidelity sections share one binding class, each scoped
 * to its own subtree. A built instance has every field set, because any missing view or sub-view
 * throws before construction.
 */
package com.obtador.delivery.features.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.statistics.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Wraps the included availability section; its children are reached through this binding, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutStatisticsRangedCategoryBinding statisticsAvailabilityView;

  /**
   * This is the Button from the shared components package, not android.widget.Button; the lookup
   * casts to that type.
   */
  @NonNull
  public final Button statisticsBookShiftsButton;

  @NonNull
  public final TextView statisticsBookShiftsTextView;

  @NonNull
  public final TextView statisticsEmptyTextView;

  /**
   * Same binding class as statisticsAvailabilityView but bound to a different subtree, so the
   * matching child ids in the two sections resolve to separate views.
   */
  @NonNull
  public final LayoutStatisticsRangedCategoryBinding statisticsFidelityView;

  @NonNull
  public final LayoutStatisticsHeaderBinding statisticsHeaderView;

  @NonNull
  public final CircularProgressIndicator statisticsLoadingIndicator;

  @NonNull
  public final LayoutStatisticsReliabilityBinding statisticsReliabilityView;

  @NonNull
  public final FrameLayout statisticsSnackContainer;

  private FragmentStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutStatisticsRangedCategoryBinding statisticsAvailabilityView,
      @NonNull Button statisticsBookShiftsButton,
      @NonNull TextView statisticsBookShiftsTextView,
      @NonNull TextView statisticsEmptyTextView,
      @NonNull LayoutStatisticsRangedCategoryBinding statisticsFidelityView,
      @NonNull LayoutStatisticsHeaderBinding statisticsHeaderView,
      @NonNull CircularProgressIndicator statisticsLoadingIndicator,
      @NonNull LayoutStatisticsReliabilityBinding statisticsReliabilityView,
      @NonNull FrameLayout statisticsSnackContainer) {
    this.rootView = rootView;
    this.statisticsAvailabilityView = statisticsAvailabilityView;
    this.statisticsBookShiftsButton = statisticsBookShiftsButton;
    this.statisticsBookShiftsTextView = statisticsBookShiftsTextView;
    this.statisticsEmptyTextView = statisticsEmptyTextView;
    this.statisticsFidelityView = statisticsFidelityView;
    this.statisticsHeaderView = statisticsHeaderView;
    this.statisticsLoadingIndicator = statisticsLoadingIndicator;
    this.statisticsReliabilityView = statisticsReliabilityView;
    this.statisticsSnackContainer = statisticsSnackContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the result is always the layout's own root,
   * which bind then casts to ScrollView. Attachment, if asked for, is a separate addView on
   * parent, which must then be non-null.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.statisticsAvailabilityView;
      View statisticsAvailabilityView = rootView.findViewById(id);
      if (statisticsAvailabilityView == null) {
        break missingId;
      }
      // The child bind searches only beneath the section root and throws its own exception on a
      // missing child, bypassing this method's missingId handling. Because it runs here, a broken
      // section is reported before any later lookup such as the button.
      LayoutStatisticsRangedCategoryBinding binding_statisticsAvailabilityView = LayoutStatisticsRangedCategoryBinding.bind(statisticsAvailabilityView);

      id = R.id.statisticsBookShiftsButton;
      Button statisticsBookShiftsButton = rootView.findViewById(id);
      if (statisticsBookShiftsButton == null) {
        break missingId;
      }

      id = R.id.statisticsBookShiftsTextView;
      TextView statisticsBookShiftsTextView = rootView.findViewById(id);
      if (statisticsBookShiftsTextView == null) {
        break missingId;
      }

      id = R.id.statisticsEmptyTextView;
      TextView statisticsEmptyTextView = rootView.findViewById(id);
      if (statisticsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.statisticsFidelityView;
      View statisticsFidelityView = rootView.findViewById(id);
      if (statisticsFidelityView == null) {
        break missingId;
      }
      // Calling bind on the fidelity root rather than on rootView keeps its lookups from landing
      // on the availability section's identically named views, since findViewById returns the
      // first match in the subtree it searches.
      LayoutStatisticsRangedCategoryBinding binding_statisticsFidelityView = LayoutStatisticsRangedCategoryBinding.bind(statisticsFidelityView);

      id = R.id.statisticsHeaderView;
      View statisticsHeaderView = rootView.findViewById(id);
      if (statisticsHeaderView == null) {
        break missingId;
      }
      LayoutStatisticsHeaderBinding binding_statisticsHeaderView = LayoutStatisticsHeaderBinding.bind(statisticsHeaderView);

      id = R.id.statisticsLoadingIndicator;
      CircularProgressIndicator statisticsLoadingIndicator = rootView.findViewById(id);
      if (statisticsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.statisticsReliabilityView;
      View statisticsReliabilityView = rootView.findViewById(id);
      if (statisticsReliabilityView == null) {
        break missingId;
      }
      LayoutStatisticsReliabilityBinding binding_statisticsReliabilityView = LayoutStatisticsReliabilityBinding.bind(statisticsReliabilityView);

      id = R.id.statisticsSnackContainer;
      FrameLayout statisticsSnackContainer = rootView.findViewById(id);
      if (statisticsSnackContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all nine lookups succeed; a root of another class
      // throws ClassCastException.
      return new FragmentStatisticsBinding((ScrollView) rootView,
          binding_statisticsAvailabilityView, statisticsBookShiftsButton,
          statisticsBookShiftsTextView, statisticsEmptyTextView, binding_statisticsFidelityView,
          binding_statisticsHeaderView, statisticsLoadingIndicator, binding_statisticsReliabilityView,
          statisticsSnackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
