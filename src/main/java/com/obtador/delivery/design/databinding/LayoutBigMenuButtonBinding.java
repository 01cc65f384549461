/*
 * Binds a layout with a ConstraintLayout root that shows an icon and a label, exposing both as
 * final fields set once in the private constructor. Instances come only from bind, either called
 * directly on an existing view or reached through inflate, which builds the view tree first.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

public final class LayoutBigMenuButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuButtonIconImageView;

  @NonNull
  public final TextView menuButtonTextView;

  private LayoutBigMenuButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuButtonIconImageView, @NonNull TextView menuButtonTextView) {
    this.rootView = rootView;
    this.menuButtonIconImageView = menuButtonIconImageView;
    this.menuButtonTextView = menuButtonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_big_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigMenuButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The id variable is set before each lookup so that, after a break, it still holds the ID that
    // failed; with both views absent, the icon's ID is the one named.
    missingId: {
      id = R.id.menuButtonIconImageView;
      ImageView menuButtonIconImageView = rootView.findViewById(id);
      if (menuButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.menuButtonTextView;
      TextView menuButtonTextView = rootView.findViewById(id);
      if (menuButtonTextView == null) {
        break missingId;
      }

      return new LayoutBigMenuButtonBinding((ConstraintLayout) rootView, menuButtonIconImageView,
          menuButtonTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
