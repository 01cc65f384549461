/*
 * Gives typed access to the progress-view layout, whose root is a ConstraintLayout holding one
 * ProgressBar. bind looks up only the ProgressBar and reuses the root for the second field. As a
 * result, only a missing ProgressBar can trigger the missing-ID error.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

public final class LayoutProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar linearProgressBar;

  /**
   * This field holds the same object as rootView and getRoot, because bind fills it by casting the
   * root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout linearProgressBarRootView;

  private LayoutProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar linearProgressBar,
      @NonNull ConstraintLayout linearProgressBarRootView) {
    this.rootView = rootView;
    this.linearProgressBar = linearProgressBar;
    this.linearProgressBarRootView = linearProgressBarRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, and bind later casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_progress_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups in this package, id is assigned only on the failure path. The
      // effect is the same, because it is the only lookup that can break out.
      ProgressBar linearProgressBar = rootView.findViewById(R.id.linearProgressBar);
      if (linearProgressBar == null) {
        id = R.id.linearProgressBar;
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the ProgressBar was found.
      ConstraintLayout linearProgressBarRootView = (ConstraintLayout) rootView;

      return new LayoutProgressViewBinding((ConstraintLayout) rootView, linearProgressBar,
          linearProgressBarRootView);
    }
    // The only ID that can reach this line is the ProgressBar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
