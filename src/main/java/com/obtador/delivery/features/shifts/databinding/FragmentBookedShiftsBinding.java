/*
 * Binds the booked-shifts screen's layout, with a progress bar, a message text and a list, to
 * typed fields. inflate builds the view tree and hands its root to bind. bind finds each child by
 * ID and returns a holder only when all three exist. A missing child raises an error that names
 * its resource.
 */
package com.obtador.delivery.features.shifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.shifts.R;

public final class FragmentBookedShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bookedShifstLoadingView;

  @NonNull
  public final TextView bookedShiftsMessageTextView;

  @NonNull
  public final RecyclerView bookedShiftsRecyclerView;

  private FragmentBookedShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bookedShifstLoadingView, @NonNull TextView bookedShiftsMessageTextView,
      @NonNull RecyclerView bookedShiftsRecyclerView) {
    this.rootView = rootView;
    this.bookedShifstLoadingView = bookedShifstLoadingView;
    this.bookedShiftsMessageTextView = bookedShiftsMessageTextView;
    this.bookedShiftsRecyclerView = bookedShiftsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is kept privately, and this is its only accessor.
    return rootView;
  }

  @NonNull
  public static FragmentBookedShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookedShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_booked_shifts, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookedShiftsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bookedShifstLoadingView;
      ProgressBar bookedShifstLoadingView = rootView.findViewById(id);
      if (bookedShifstLoadingView == null) {
        break missingId;
      }

      id = R.id.bookedShiftsMessageTextView;
      TextView bookedShiftsMessageTextView = rootView.findViewById(id);
      if (bookedShiftsMessageTextView == null) {
        break missingId;
      }

      id = R.id.bookedShiftsRecyclerView;
      RecyclerView bookedShiftsRecyclerView = rootView.findViewById(id);
      if (bookedShiftsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBookedShiftsBinding((ConstraintLayout) rootView, bookedShifstLoadingView,
          bookedShiftsMessageTextView, bookedShiftsRecyclerView);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
