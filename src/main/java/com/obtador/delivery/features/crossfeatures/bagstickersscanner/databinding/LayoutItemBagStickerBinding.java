/*
 * Binds a layout whose root is a CardView, holding a checkbox, several text views, two separator
 * views and a ConstraintLayout Group. It is used on its own through inflate and also as a nested
 * binding, because FragmentDialogBagStickersScannerBinding.bind calls this class's bind on an
 * included view. Any change to these IDs or to the root type therefore also affects that screen.
 * bind resolves all nine views in one pass and either returns a full binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutItemBagStickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View itemBagStickerAisleLevelSeparatorView;

  @NonNull
  public final TextView itemBagStickerAisleTextView;

  /**
   * If the view under this ID is not a MaterialCheckBox, the assignment in bind throws
   * ClassCastException rather than the NullPointerException used for missing views.
   */
  @NonNull
  public final MaterialCheckBox itemBagStickerCheckbox;

  @NonNull
  public final View itemBagStickerLevelPositionSeparatorView;

  @NonNull
  public final TextView itemBagStickerLevelTextView;

  @NonNull
  public final TextView itemBagStickerPositionTextView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group itemBagStickerRackGroup;

  @NonNull
  public final TextView itemBagStickerTaskNameTextView;

  @NonNull
  public final TextView itemBagStickerTaskPositionTextView;

  /**
   * Private, so instances exist only through bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutItemBagStickerBinding(@NonNull CardView rootView,
      @NonNull View itemBagStickerAisleLevelSeparatorView,
      @NonNull TextView itemBagStickerAisleTextView,
      @NonNull MaterialCheckBox itemBagStickerCheckbox,
      @NonNull View itemBagStickerLevelPositionSeparatorView,
      @NonNull TextView itemBagStickerLevelTextView,
      @NonNull TextView itemBagStickerPositionTextView, @NonNull Group itemBagStickerRackGroup,
      @NonNull TextView itemBagStickerTaskNameTextView,
      @NonNull TextView itemBagStickerTaskPositionTextView) {
    this.rootView = rootView;
    this.itemBagStickerAisleLevelSeparatorView = itemBagStickerAisleLevelSeparatorView;
    this.itemBagStickerAisleTextView = itemBagStickerAisleTextView;
    this.itemBagStickerCheckbox = itemBagStickerCheckbox;
    this.itemBagStickerLevelPositionSeparatorView = itemBagStickerLevelPositionSeparatorView;
    this.itemBagStickerLevelTextView = itemBagStickerLevelTextView;
    this.itemBagStickerPositionTextView = itemBagStickerPositionTextView;
    this.itemBagStickerRackGroup = itemBagStickerRackGroup;
    this.itemBagStickerTaskNameTextView = itemBagStickerTaskNameTextView;
    this.itemBagStickerTaskPositionTextView = itemBagStickerTaskPositionTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBagStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated without attaching so
   * bind receives the card itself rather than parent.
   */
  @NonNull
  public static LayoutItemBagStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_bag_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called from the dialog binding on an included view; that view must itself be the CardView
   * root, since it is cast below.
   */
  @NonNull
  public static LayoutItemBagStickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup so that, on a break, it still names the view that was not
    // found; moving a lookup without its id assignment would report the wrong name.
    missingId: {
      id = R.id.itemBagStickerAisleLevelSeparatorView;
      View itemBagStickerAisleLevelSeparatorView = rootView.findViewById(id);
      if (itemBagStickerAisleLevelSeparatorView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerAisleTextView;
      TextView itemBagStickerAisleTextView = rootView.findViewById(id);
      if (itemBagStickerAisleTextView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerCheckbox;
      MaterialCheckBox itemBagStickerCheckbox = rootView.findViewById(id);
      if (itemBagStickerCheckbox == null) {
        break missingId;
      }

      id = R.id.itemBagStickerLevelPositionSeparatorView;
      View itemBagStickerLevelPositionSeparatorView = rootView.findViewById(id);
      if (itemBagStickerLevelPositionSeparatorView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerLevelTextView;
      TextView itemBagStickerLevelTextView = rootView.findViewById(id);
      if (itemBagStickerLevelTextView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerPositionTextView;
      TextView itemBagStickerPositionTextView = rootView.findViewById(id);
      if (itemBagStickerPositionTextView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerRackGroup;
      Group itemBagStickerRackGroup = rootView.findViewById(id);
      if (itemBagStickerRackGroup == null) {
        break missingId;
      }

      id = R.id.itemBagStickerTaskNameTextView;
      TextView itemBagStickerTaskNameTextView = rootView.findViewById(id);
      if (itemBagStickerTaskNameTextView == null) {
        break missingId;
      }

      id = R.id.itemBagStickerTaskPositionTextView;
      TextView itemBagStickerTaskPositionTextView = rootView.findViewById(id);
      if (itemBagStickerTaskPositionTextView == null) {
        break missingId;
      }

      // With all nine views found, the cast to CardView is the last check; a root of another type
      // throws ClassCastException here.
      return new LayoutItemBagStickerBinding((CardView) rootView,
          itemBagStickerAisleLevelSeparatorView, itemBagStickerAisleTextView,
          itemBagStickerCheckbox, itemBagStickerLevelPositionSeparatorView,
          itemBagStickerLevelTextView, itemBagStickerPositionTextView, itemBagStickerRackGroup,
          itemBagStickerTaskNameTextView, itemBagStickerTaskPositionTextView);
    }
    // When reached through the dialog binding, this exception passes out of that binding's bind
    // unchanged, so its message names an ID from this card layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
