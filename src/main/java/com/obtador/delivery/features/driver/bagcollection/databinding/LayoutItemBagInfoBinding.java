/*
 * Holds typed references to the views of the layout_item_bag_info layout and follows the same path
 * as the fragment binding. inflate produces the view tree, and bind looks up each required child
 * by id in a fixed order. bind then either builds the object through the private constructor or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, and all references are final, tied to the one tree passed to bind.
 */
package com.obtador.delivery.features.driver.bagcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.driver.bagcollection.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutItemBagInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBagInfoAisleSeparator;

  @NonNull
  public final TextView itemBagInfoAisleTextView;

  @NonNull
  public final MaterialCheckBox itemBagInfoCheckbox;

  @NonNull
  public final View itemBagInfoLevelSeparator;

  @NonNull
  public final TextView itemBagInfoLevelTextView;

  @NonNull
  public final TextView itemBagInfoPositionTextView;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group itemBagInfoRackGroup;

  @NonNull
  public final View itemBagInfoSeparatorView;

  @NonNull
  public final TextView itemBagInfoTaskNameTextView;

  @NonNull
  public final TextView itemBagInfoTaskPositionTextView;

  private LayoutItemBagInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBagInfoAisleSeparator, @NonNull TextView itemBagInfoAisleTextView,
      @NonNull MaterialCheckBox itemBagInfoCheckbox, @NonNull View itemBagInfoLevelSeparator,
      @NonNull TextView itemBagInfoLevelTextView, @NonNull TextView itemBagInfoPositionTextView,
      @NonNull Group itemBagInfoRackGroup, @NonNull View itemBagInfoSeparatorView,
      @NonNull TextView itemBagInfoTaskNameTextView,
      @NonNull TextView itemBagInfoTaskPositionTextView) {
    this.rootView = rootView;
    this.itemBagInfoAisleSeparator = itemBagInfoAisleSeparator;
    this.itemBagInfoAisleTextView = itemBagInfoAisleTextView;
    this.itemBagInfoCheckbox = itemBagInfoCheckbox;
    this.itemBagInfoLevelSeparator = itemBagInfoLevelSeparator;
    this.itemBagInfoLevelTextView = itemBagInfoLevelTextView;
    this.itemBagInfoPositionTextView = itemBagInfoPositionTextView;
    this.itemBagInfoRackGroup = itemBagInfoRackGroup;
    this.itemBagInfoSeparatorView = itemBagInfoSeparatorView;
    this.itemBagInfoTaskNameTextView = itemBagInfoTaskNameTextView;
    this.itemBagInfoTaskPositionTextView = itemBagInfoTaskPositionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBagInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; attaching,
    // when requested, happens in the next step, which then needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_bag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBagInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block past the return, with id still holding the id of the lookup that
    // failed; the lookups after it never run.
    missingId: {
      id = R.id.itemBagInfoAisleSeparator;
      View itemBagInfoAisleSeparator = rootView.findViewById(id);
      if (itemBagInfoAisleSeparator == null) {
        break missingId;
      }

      id = R.id.itemBagInfoAisleTextView;
      TextView itemBagInfoAisleTextView = rootView.findViewById(id);
      if (itemBagInfoAisleTextView == null) {
        break missingId;
      }

      id = R.id.itemBagInfoCheckbox;
      // The result is cast to MaterialCheckBox at assignment, so a different view type under this
      // id throws ClassCastException instead of reaching the null check.
      MaterialCheckBox itemBagInfoCheckbox = rootView.findViewById(id);
      if (itemBagInfoCheckbox == null) {
        break missingId;
      }

      id = R.id.itemBagInfoLevelSeparator;
      View itemBagInfoLevelSeparator = rootView.findViewById(id);
      if (itemBagInfoLevelSeparator == null) {
        break missingId;
      }

      id = R.id.itemBagInfoLevelTextView;
      TextView itemBagInfoLevelTextView = rootView.findViewById(id);
      if (itemBagInfoLevelTextView == null) {
        break missingId;
      }

      id = R.id.itemBagInfoPositionTextView;
      TextView itemBagInfoPositionTextView = rootView.findViewById(id);
      if (itemBagInfoPositionTextView == null) {
        break missingId;
      }

      id = R.id.itemBagInfoRackGroup;
      Group itemBagInfoRackGroup = rootView.findViewById(id);
      if (itemBagInfoRackGroup == null) {
        break missingId;
      }

      id = R.id.itemBagInfoSeparatorView;
      View itemBagInfoSeparatorView = rootView.findViewById(id);
      if (itemBagInfoSeparatorView == null) {
        break missingId;
      }

      id = R.id.itemBagInfoTaskNameTextView;
      TextView itemBagInfoTaskNameTextView = rootView.findViewById(id);
      if (itemBagInfoTaskNameTextView == null) {
        break missingId;
      }

      // Example: if only this last view is missing, the nine lookups above succeed, id becomes
      // R.id.itemBagInfoTaskPositionTextView, and the exception names it, so nothing is
      // constructed.
      id = R.id.itemBagInfoTaskPositionTextView;
      TextView itemBagInfoTaskPositionTextView = rootView.findViewById(id);
      if (itemBagInfoTaskPositionTextView == null) {
        break missingId;
      }

      // Runs only after every lookup found its view; the cast throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new LayoutItemBagInfoBinding((ConstraintLayout) rootView, itemBagInfoAisleSeparator,
          itemBagInfoAisleTextView, itemBagInfoCheckbox, itemBagInfoLevelSeparator,
          itemBagInfoLevelTextView, itemBagInfoPositionTextView, itemBagInfoRackGroup,
          itemBagInfoSeparatorView, itemBagInfoTaskNameTextView, itemBagInfoTaskPositionTextView);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
