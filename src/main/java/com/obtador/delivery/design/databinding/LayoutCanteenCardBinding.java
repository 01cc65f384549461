/*
 * Binds a canteen card: a ConstraintLayout with the canteen name, a note text with its icon, an
 * expand/collapse icon and a scan Button of the imported button type. bind resolves all five
 * children in a fixed order and only then builds the binding, and inflate is a front end to bind.
 * Callers act on the public fields and place the card through getRoot.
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

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.design.R;

public final class LayoutCanteenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView canteenExpandCollapseNoteImageView;

  @NonNull
  public final TextView canteenNameTextView;

  @NonNull
  public final ImageView canteenNoteImageView;

  @NonNull
  public final TextView canteenNoteTextView;

  /**
   * Button here is the imported atoms Button, not android.widget.Button, so the view in the layout
   * must be that type for the typed lookup to hold.
   */
  @NonNull
  public final Button canteenScanButton;

  private LayoutCanteenCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView canteenExpandCollapseNoteImageView,
      @NonNull TextView canteenNameTextView, @NonNull ImageView canteenNoteImageView,
      @NonNull TextView canteenNoteTextView, @NonNull Button canteenScanButton) {
    this.rootView = rootView;
    this.canteenExpandCollapseNoteImageView = canteenExpandCollapseNoteImageView;
    this.canteenNameTextView = canteenNameTextView;
    this.canteenNoteImageView = canteenNoteImageView;
    this.canteenNoteTextView = canteenNoteTextView;
    this.canteenScanButton = canteenScanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanteenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanteenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; attachment is decided by the
    // flag below, so the card is never added twice.
    View root = inflater.inflate(R.layout.layout_canteen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanteenCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Five lookups run in declared order; if the note text and the scan button are both absent,
    // the block exits at the fourth step with id holding the note text ID, so only that one is
    // reported.
    missingId: {
      id = R.id.canteenExpandCollapseNoteImageView;
      ImageView canteenExpandCollapseNoteImageView = rootView.findViewById(id);
      if (canteenExpandCollapseNoteImageView == null) {
        break missingId;
      }

      id = R.id.canteenNameTextView;
      TextView canteenNameTextView = rootView.findViewById(id);
      if (canteenNameTextView == null) {
        break missingId;
      }

      id = R.id.canteenNoteImageView;
      ImageView canteenNoteImageView = rootView.findViewById(id);
      if (canteenNoteImageView == null) {
        break missingId;
      }

      id = R.id.canteenNoteTextView;
      TextView canteenNoteTextView = rootView.findViewById(id);
      if (canteenNoteTextView == null) {
        break missingId;
      }

      id = R.id.canteenScanButton;
      // The lookup is typed by the assignment; a view with this ID of another class raises
      // ClassCastException instead of being reported as missing.
      Button canteenScanButton = rootView.findViewById(id);
      if (canteenScanButton == null) {
        break missingId;
      }

      return new LayoutCanteenCardBinding((ConstraintLayout) rootView,
          canteenExpandCollapseNoteImageView, canteenNameTextView, canteenNoteImageView,
          canteenNoteTextView, canteenScanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
