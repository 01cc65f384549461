/*
 * Wraps the home activity layout, a ConstraintLayout root holding an app bar, a bottom navigation
 * view and a frame container, and exposes each one as a final field. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both inflate
 * paths end in bind, which looks up every child by id and fails on the first one it can't find.
 * Once constructed the fields never change, so they stay tied to that one view tree.
 */
package com.obtador.delivery.features.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.widget.AppBarLayout;
import com.obtador.delivery.features.home.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("NullableProblems")
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of a different type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout homeAppBar;

  @NonNull
  public final BottomNavigationView homeBottomNavigationView;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout homeAppBar, @NonNull BottomNavigationView homeBottomNavigationView,
      @NonNull FrameLayout homeFragmentContainer) {
    this.rootView = rootView;
    this.homeAppBar = homeAppBar;
    this.homeBottomNavigationView = homeBottomNavigationView;
    this.homeFragmentContainer = homeFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the
    // attach happens on the next line when asked for, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.homeAppBar;
      AppBarLayout homeAppBar = rootView.findViewById(id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.homeBottomNavigationView;
      BottomNavigationView homeBottomNavigationView = rootView.findViewById(id);
      if (homeBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.homeFragmentContainer;
      FrameLayout homeFragmentContainer = rootView.findViewById(id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ActivityHomeBinding((ConstraintLayout) rootView, homeAppBar,
          homeBottomNavigationView, homeFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
