/*
 * Wraps an inflated menu-button layout so callers get typed references to its chevron icon,
 * leading icon and label text instead of looking each one up by ID. Both inflate methods end in
 * bind, and bind can also take a view tree that was inflated elsewhere. bind looks up each child
 * once. It then either returns a binding holding all three or throws an error naming the first
 * absent ID, so a returned binding never carries a null view.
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

public final class LayoutMenuButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuButtonChevronImageView;

  @NonNull
  public final ImageView menuButtonIconImageView;

  @NonNull
  public final TextView menuButtonTextView;

  private LayoutMenuButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuButtonChevronImageView, @NonNull ImageView menuButtonIconImageView,
      @NonNull TextView menuButtonTextView) {
    this.rootView = rootView;
    this.menuButtonChevronImageView = menuButtonChevronImageView;
    this.menuButtonIconImageView = menuButtonIconImageView;
    this.menuButtonTextView = menuButtonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that it can supply layout params.
    View root = inflater.inflate(R.layout.layout_menu_button, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but it is required when attachToParent is true. A null parent
      // with true throws NullPointerException here, before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID it just
    // looked for. That lets the code after the block say which view was missing, while falling
    // through to the return means all were found.
    missingId: {
      id = R.id.menuButtonChevronImageView;
      ImageView menuButtonChevronImageView = rootView.findViewById(id);
      if (menuButtonChevronImageView == null) {
        break missingId;
      }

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

      // The cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutMenuButtonBinding((ConstraintLayout) rootView, menuButtonChevronImageView,
          menuButtonIconImageView, menuButtonTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
