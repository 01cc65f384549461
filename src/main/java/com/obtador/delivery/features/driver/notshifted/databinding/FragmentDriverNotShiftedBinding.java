/*
 * Holds typed references to the views of the fragment_driver_not_shifted layout: two buttons, two
 * text views and the container. inflate builds the layout and passes its root to bind. bind checks
 * each child by id and either constructs the binding or throws NullPointerException naming the
 * missing id. The container is not a separate child but the root view itself, so
 * driverNotShiftedContainer and getRoot return the same object.
 */
package com.obtador.delivery.features.driver.notshifted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.notshifted.R;

public final class FragmentDriverNotShiftedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button driverNotShiftedBookShiftsButton;

  @NonNull
  public final Button driverNotShiftedBookedShiftsButton;

  /**
   * The same object as rootView, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout driverNotShiftedContainer;

  @NonNull
  public final TextView driverNotShiftedSubtitleTextView;

  @NonNull
  public final TextView driverNotShiftedTitleTextView;

  private FragmentDriverNotShiftedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button driverNotShiftedBookShiftsButton,
      @NonNull Button driverNotShiftedBookedShiftsButton,
      @NonNull ConstraintLayout driverNotShiftedContainer,
      @NonNull TextView driverNotShiftedSubtitleTextView,
      @NonNull TextView driverNotShiftedTitleTextView) {
    this.rootView = rootView;
    this.driverNotShiftedBookShiftsButton = driverNotShiftedBookShiftsButton;
    this.driverNotShiftedBookedShiftsButton = driverNotShiftedBookedShiftsButton;
    this.driverNotShiftedContainer = driverNotShiftedContainer;
    this.driverNotShiftedSubtitleTextView = driverNotShiftedSubtitleTextView;
    this.driverNotShiftedTitleTextView = driverNotShiftedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverNotShiftedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverNotShiftedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so inflate returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_driver_not_shifted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverNotShiftedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves the block with id set to the view that was not found; reaching the end of the
    // block means every lookup succeeded.
    missingId: {
      id = R.id.driverNotShiftedBookShiftsButton;
      Button driverNotShiftedBookShiftsButton = rootView.findViewById(id);
      if (driverNotShiftedBookShiftsButton == null) {
        break missingId;
      }

      id = R.id.driverNotShiftedBookedShiftsButton;
      Button driverNotShiftedBookedShiftsButton = rootView.findViewById(id);
      if (driverNotShiftedBookedShiftsButton == null) {
        break missingId;
      }

      // The container needs no lookup or null check because it is the root itself. The cast runs
      // before the text view lookups, so a root of another type throws ClassCastException even if
      // a title view is also missing.
      ConstraintLayout driverNotShiftedContainer = (ConstraintLayout) rootView;

      id = R.id.driverNotShiftedSubtitleTextView;
      TextView driverNotShiftedSubtitleTextView = rootView.findViewById(id);
      if (driverNotShiftedSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.driverNotShiftedTitleTextView;
      TextView driverNotShiftedTitleTextView = rootView.findViewById(id);
      if (driverNotShiftedTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container.
      return new FragmentDriverNotShiftedBinding((ConstraintLayout) rootView,
          driverNotShiftedBookShiftsButton, driverNotShiftedBookedShiftsButton,
          driverNotShiftedContainer, driverNotShiftedSubtitleTextView, driverNotShiftedTitleTextView);
    }
    // Builds the message from the resource name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
