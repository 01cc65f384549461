/*
 * Gives typed access to the five named views of the progress-cursor layout: an icon, a label
 * image, a label text, a label container and a value text. Both inflate methods build the tree and
 * hand it to bind, which is also the entry point for a tree inflated elsewhere. bind resolves the
 * IDs in a fixed order and stops at the first one that is absent. Because of that, each public
 * field of a returned binding is a non-null view of the declared type.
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

public final class LayoutProgressCursorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cursorIconImageView;

  @NonNull
  public final ImageView cursorLabelImageView;

  @NonNull
  public final TextView cursorLabelTextView;

  /**
   * cursorLabelView is looked up by ID like the other children, not taken from the root, so it is
   * a separate ConstraintLayout inside the tree.
   */
  @NonNull
  public final ConstraintLayout cursorLabelView;

  @NonNull
  public final TextView cursorValueTextView;

  private LayoutProgressCursorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cursorIconImageView, @NonNull ImageView cursorLabelImageView,
      @NonNull TextView cursorLabelTextView, @NonNull ConstraintLayout cursorLabelView,
      @NonNull TextView cursorValueTextView) {
    this.rootView = rootView;
    this.cursorIconImageView = cursorIconImageView;
    this.cursorLabelImageView = cursorLabelImageView;
    this.cursorLabelTextView = cursorLabelTextView;
    this.cursorLabelView = cursorLabelView;
    this.cursorValueTextView = cursorValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind later casts. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_progress_cursor, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressCursorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, label image, label text, label view, value text. If both label views are
    // absent, the error names cursorLabelImageView, since that is the first gap reached.
    missingId: {
      id = R.id.cursorIconImageView;
      ImageView cursorIconImageView = rootView.findViewById(id);
      if (cursorIconImageView == null) {
        break missingId;
      }

      id = R.id.cursorLabelImageView;
      ImageView cursorLabelImageView = rootView.findViewById(id);
      if (cursorLabelImageView == null) {
        break missingId;
      }

      id = R.id.cursorLabelTextView;
      TextView cursorLabelTextView = rootView.findViewById(id);
      if (cursorLabelTextView == null) {
        break missingId;
      }

      id = R.id.cursorLabelView;
      // If the view under this ID is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout cursorLabelView = rootView.findViewById(id);
      if (cursorLabelView == null) {
        break missingId;
      }

      id = R.id.cursorValueTextView;
      TextView cursorValueTextView = rootView.findViewById(id);
      if (cursorValueTextView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed.
      return new LayoutProgressCursorBinding((ConstraintLayout) rootView, cursorIconImageView,
          cursorLabelImageView, cursorLabelTextView, cursorLabelView, cursorValueTextView);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
