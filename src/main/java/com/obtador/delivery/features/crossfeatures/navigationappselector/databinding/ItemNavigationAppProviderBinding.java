/*
 * Holds typed references to one navigation app provider row layout: a Guideline, an ImageView and
 * a TextView inside a ConstraintLayout root. Either inflate overload loads the layout and hands
 * the root to bind, which resolves the three views by id in order. The holder is built only when
 * all three are found. A missing view ends in a NullPointerException naming its id, so the public
 * fields are never null on a constructed instance.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.crossfeatures.navigationappselector.R;

public final class ItemNavigationAppProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline only positions other views, but bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline itemNavigationAppProviderImageGuideline;

  @NonNull
  public final ImageView itemNavigationAppProviderImageView;

  @NonNull
  public final TextView itemNavigationAppProviderTextView;

  private ItemNavigationAppProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemNavigationAppProviderImageGuideline,
      @NonNull ImageView itemNavigationAppProviderImageView,
      @NonNull TextView itemNavigationAppProviderTextView) {
    this.rootView = rootView;
    this.itemNavigationAppProviderImageGuideline = itemNavigationAppProviderImageGuideline;
    this.itemNavigationAppProviderImageView = itemNavigationAppProviderImageView;
    this.itemNavigationAppProviderTextView = itemNavigationAppProviderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationAppProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationAppProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // returned root is the row's own ConstraintLayout.
    View root = inflater.inflate(R.layout.item_navigation_app_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationAppProviderBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the ImageView is absent, id is left at R.id.itemNavigationAppProviderImageView
    // and the TextView lookup is skipped.
    missingId: {
      id = R.id.itemNavigationAppProviderImageGuideline;
      Guideline itemNavigationAppProviderImageGuideline = rootView.findViewById(id);
      if (itemNavigationAppProviderImageGuideline == null) {
        break missingId;
      }

      id = R.id.itemNavigationAppProviderImageView;
      ImageView itemNavigationAppProviderImageView = rootView.findViewById(id);
      if (itemNavigationAppProviderImageView == null) {
        break missingId;
      }

      id = R.id.itemNavigationAppProviderTextView;
      TextView itemNavigationAppProviderTextView = rootView.findViewById(id);
      if (itemNavigationAppProviderTextView == null) {
        break missingId;
      }

      return new ItemNavigationAppProviderBinding((ConstraintLayout) rootView,
          itemNavigationAppProviderImageGuideline, itemNavigationAppProviderImageView,
          itemNavigationAppProviderTextView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
