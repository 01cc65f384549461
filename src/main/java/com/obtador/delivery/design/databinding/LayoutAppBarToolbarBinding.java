/*
 * Wraps a layout whose root is an AppBarLayout holding a title TextView and a Toolbar, giving
 * typed access to both. The inflate overloads turn the layout resource into views and hand the
 * root to bind, which finds each child by ID and builds the instance. Callers use getRoot to place
 * the whole bar in a screen.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutAppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView appBarTitleTextView;

  @NonNull
  public final Toolbar appBarToolbar;

  private LayoutAppBarToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull TextView appBarTitleTextView, @NonNull Toolbar appBarToolbar) {
    this.rootView = rootView;
    this.appBarTitleTextView = appBarTitleTextView;
    this.appBarToolbar = appBarToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies fitting layout parameters; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.layout_app_bar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarTitleTextView;
      TextView appBarTitleTextView = rootView.findViewById(id);
      if (appBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.appBarToolbar;
      Toolbar appBarToolbar = rootView.findViewById(id);
      if (appBarToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an AppBarLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new LayoutAppBarToolbarBinding((AppBarLayout) rootView, appBarTitleTextView,
          appBarToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
