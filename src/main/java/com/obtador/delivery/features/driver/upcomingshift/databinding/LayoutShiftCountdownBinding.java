/*
 * Wraps the shift countdown layout, a CardView holding a label view and a value view for each of
 * hours, minutes and seconds. FragmentDriverUpcomingShiftBinding reaches it by calling bind on the
 * included countdown view it found, and the inflate methods let the layout stand alone. Both
 * routes end in bind, which resolves all six text views or throws before any instance exists.
 */
package com.obtador.delivery.features.driver.upcomingshift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.driver.upcomingshift.R;

/**
 * Binding implementation of the layout_shift_countdown layout file
 */
public final class LayoutShiftCountdownBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot exposes it so the whole card can be handled as one view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The six text views come in pairs for hour, minutes and seconds, each pair split into a label
   * view and a value view. bind requires all of them.
   */
  @NonNull
  public final TextView shiftCountdownHourLabelTextView;

  @NonNull
  public final TextView shiftCountdownHourValueTextView;

  @NonNull
  public final TextView shiftCountdownMinutesLabelTextView;

  @NonNull
  public final TextView shiftCountdownMinutesValueTextView;

  @NonNull
  public final TextView shiftCountdownSecondsLabelTextView;

  @NonNull
  public final TextView shiftCountdownSecondsValueTextView;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private LayoutShiftCountdownBinding(@NonNull CardView rootView,
      @NonNull TextView shiftCountdownHourLabelTextView,
      @NonNull TextView shiftCountdownHourValueTextView,
      @NonNull TextView shiftCountdownMinutesLabelTextView,
      @NonNull TextView shiftCountdownMinutesValueTextView,
      @NonNull TextView shiftCountdownSecondsLabelTextView,
      @NonNull TextView shiftCountdownSecondsValueTextView) {
    this.rootView = rootView;
    this.shiftCountdownHourLabelTextView = shiftCountdownHourLabelTextView;
    this.shiftCountdownHourValueTextView = shiftCountdownHourValueTextView;
    this.shiftCountdownMinutesLabelTextView = shiftCountdownMinutesLabelTextView;
    this.shiftCountdownMinutesValueTextView = shiftCountdownMinutesValueTextView;
    this.shiftCountdownSecondsLabelTextView = shiftCountdownSecondsLabelTextView;
    this.shiftCountdownSecondsValueTextView = shiftCountdownSecondsValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static LayoutShiftCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shift_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, which leaves that ID in id for the
    // error message. A missing view therefore never produces a partly filled binding.
    missingId: {
      id = R.id.shiftCountdownHourLabelTextView;
      TextView shiftCountdownHourLabelTextView = rootView.findViewById(id);
      if (shiftCountdownHourLabelTextView == null) {
        break missingId;
      }

      id = R.id.shiftCountdownHourValueTextView;
      TextView shiftCountdownHourValueTextView = rootView.findViewById(id);
      if (shiftCountdownHourValueTextView == null) {
        break missingId;
      }

      id = R.id.shiftCountdownMinutesLabelTextView;
      TextView shiftCountdownMinutesLabelTextView = rootView.findViewById(id);
      if (shiftCountdownMinutesLabelTextView == null) {
        break missingId;
      }

      id = R.id.shiftCountdownMinutesValueTextView;
      TextView shiftCountdownMinutesValueTextView = rootView.findViewById(id);
      if (shiftCountdownMinutesValueTextView == null) {
        break missingId;
      }

      id = R.id.shiftCountdownSecondsLabelTextView;
      TextView shiftCountdownSecondsLabelTextView = rootView.findViewById(id);
      if (shiftCountdownSecondsLabelTextView == null) {
        break missingId;
      }

      id = R.id.shiftCountdownSecondsValueTextView;
      TextView shiftCountdownSecondsValueTextView = rootView.findViewById(id);
      if (shiftCountdownSecondsValueTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all children are found. A root of another
      // type therefore surfaces as ClassCastException only when every child was present.
      return new LayoutShiftCountdownBinding((CardView) rootView, shiftCountdownHourLabelTextView,
          shiftCountdownHourValueTextView, shiftCountdownMinutesLabelTextView,
          shiftCountdownMinutesValueTextView, shiftCountdownSecondsLabelTextView,
          shiftCountdownSecondsValueTextView);
    }
    // Resolves the failing ID to its resource name, so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
