/*
 * Binds one list item for a day of booked shifts, rooted in a CardView, to typed fields for an
 * arrow image, title, description and a LinearLayout that holds that day's shifts. inflate
 * inflates the item layout and passes the root to bind. bind looks up the four children in a fixed
 * order and builds the holder only if every one is found. Otherwise it throws an error that names
 * the first missing ID.
 */
package com.obtador.delivery.features.shifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.shifts.R;

public final class ItemBookedShiftsDayBinding implements ViewBinding {
  /**
   * Unlike the screen bindings, the root type is CardView, so getRoot returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookedShiftDayArrowImageView;

  @NonNull
  public final TextView bookedShiftDayDescriptionTextView;

  @NonNull
  public final LinearLayout bookedShiftDayShiftsContainerView;

  @NonNull
  public final TextView bookedShiftDayTitleTextView;

  private ItemBookedShiftsDayBinding(@NonNull CardView rootView,
      @NonNull ImageView bookedShiftDayArrowImageView,
      @NonNull TextView bookedShiftDayDescriptionTextView,
      @NonNull LinearLayout bookedShiftDayShiftsContainerView,
      @NonNull TextView bookedShiftDayTitleTextView) {
    this.rootView = rootView;
    this.bookedShiftDayArrowImageView = bookedShiftDayArrowImageView;
    this.bookedShiftDayDescriptionTextView = bookedShiftDayDescriptionTextView;
    this.bookedShiftDayShiftsContainerView = bookedShiftDayShiftsContainerView;
    this.bookedShiftDayTitleTextView = bookedShiftDayTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookedShiftsDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item gets no layout params from a list container; the three-argument
    // form lets the inflater build params for the parent it will live in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookedShiftsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the card itself, which bind casts
    // below.
    View root = inflater.inflate(R.layout.item_booked_shifts_day, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookedShiftsDayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bookedShiftDayArrowImageView;
      ImageView bookedShiftDayArrowImageView = rootView.findViewById(id);
      if (bookedShiftDayArrowImageView == null) {
        break missingId;
      }

      id = R.id.bookedShiftDayDescriptionTextView;
      TextView bookedShiftDayDescriptionTextView = rootView.findViewById(id);
      if (bookedShiftDayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bookedShiftDayShiftsContainerView;
      LinearLayout bookedShiftDayShiftsContainerView = rootView.findViewById(id);
      if (bookedShiftDayShiftsContainerView == null) {
        break missingId;
      }

      id = R.id.bookedShiftDayTitleTextView;
      TextView bookedShiftDayTitleTextView = rootView.findViewById(id);
      if (bookedShiftDayTitleTextView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all lookups passed.
      return new ItemBookedShiftsDayBinding((CardView) rootView, bookedShiftDayArrowImageView,
          bookedShiftDayDescriptionTextView, bookedShiftDayShiftsContainerView,
          bookedShiftDayTitleTextView);
    }
    // The full resource name, not the raw integer ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
