/*
 * Binds a booked-shift card whose root is a CardView holding a title and a description TextView.
 * inflate creates the card from layout_booked_shift and passes it to bind, which confirms both
 * texts exist before building the binding.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

/**
 * getRoot returns the CardView type itself, so callers can use card-specific methods without a
 * cast.
 */
public final class LayoutBookedShiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookedShiftsDayShiftDescriptionTextView;

  @NonNull
  public final TextView bookedShiftsDayShiftTitleTextView;

  private LayoutBookedShiftBinding(@NonNull CardView rootView,
      @NonNull TextView bookedShiftsDayShiftDescriptionTextView,
      @NonNull TextView bookedShiftsDayShiftTitleTextView) {
    this.rootView = rootView;
    this.bookedShiftsDayShiftDescriptionTextView = bookedShiftsDayShiftDescriptionTextView;
    this.bookedShiftsDayShiftTitleTextView = bookedShiftsDayShiftTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookedShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookedShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booked_shift, parent, false);
    // When attachToParent is true the card is appended as the parent's last child; when false it
    // is returned detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookedShiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The description is checked before the title, so when both are missing the error names the
    // description ID.
    missingId: {
      id = R.id.bookedShiftsDayShiftDescriptionTextView;
      TextView bookedShiftsDayShiftDescriptionTextView = rootView.findViewById(id);
      if (bookedShiftsDayShiftDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bookedShiftsDayShiftTitleTextView;
      TextView bookedShiftsDayShiftTitleTextView = rootView.findViewById(id);
      if (bookedShiftsDayShiftTitleTextView == null) {
        break missingId;
      }

      // Reaching here means both lookups returned views, which is what makes the @NonNull fields
      // hold.
      return new LayoutBookedShiftBinding((CardView) rootView,
          bookedShiftsDayShiftDescriptionTextView, bookedShiftsDayShiftTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
