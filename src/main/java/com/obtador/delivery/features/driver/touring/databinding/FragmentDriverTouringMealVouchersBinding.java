/*
 * Gives typed access to the views of the fragment_driver_touring_meal_vouchers layout, which holds
 * buttons, amount texts, a progress bar and a recycler view. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves the required IDs in a fixed order and fills the
 * private constructor. A missing ID stops it with a NullPointerException that names that ID. The
 * root must be a ConstraintLayout, and it is exposed twice: through getRoot and through
 * driverTouringMealVouchersRootContainer.
 */
package com.obtador.delivery.features.driver.touring.databinding;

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

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.touring.R;

public final class FragmentDriverTouringMealVouchersBinding implements ViewBinding {
  /**
   * This is the same object as driverTouringMealVouchersRootContainer, because bind passes the
   * single root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is only TextView, so any TextView in the layout under this ID satisfies bind, and
   * callers get no Button API from it.
   */
  @NonNull
  public final TextView driverTouringMealVouchersAddMealVoucherButton;

  @NonNull
  public final Button driverTouringMealVouchersDeliverButton;

  @NonNull
  public final TextView driverTouringMealVouchersExpectedAmountTextView;

  @NonNull
  public final Button driverTouringMealVouchersFailButton;

  @NonNull
  public final ProgressBar driverTouringMealVouchersLoadingView;

  @NonNull
  public final RecyclerView driverTouringMealVouchersRecyclerView;

  /**
   * This field is not found by ID. bind casts the root view into it, so it can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout driverTouringMealVouchersRootContainer;

  @NonNull
  public final TextView driverTouringMealVouchersValidatedAmountTextView;

  /**
   * bind is the only caller. It passes the root both as rootView and as the root-container
   * argument.
   */
  private FragmentDriverTouringMealVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverTouringMealVouchersAddMealVoucherButton,
      @NonNull Button driverTouringMealVouchersDeliverButton,
      @NonNull TextView driverTouringMealVouchersExpectedAmountTextView,
      @NonNull Button driverTouringMealVouchersFailButton,
      @NonNull ProgressBar driverTouringMealVouchersLoadingView,
      @NonNull RecyclerView driverTouringMealVouchersRecyclerView,
      @NonNull ConstraintLayout driverTouringMealVouchersRootContainer,
      @NonNull TextView driverTouringMealVouchersValidatedAmountTextView) {
    this.rootView = rootView;
    this.driverTouringMealVouchersAddMealVoucherButton = driverTouringMealVouchersAddMealVoucherButton;
    this.driverTouringMealVouchersDeliverButton = driverTouringMealVouchersDeliverButton;
    this.driverTouringMealVouchersExpectedAmountTextView = driverTouringMealVouchersExpectedAmountTextView;
    this.driverTouringMealVouchersFailButton = driverTouringMealVouchersFailButton;
    this.driverTouringMealVouchersLoadingView = driverTouringMealVouchersLoadingView;
    this.driverTouringMealVouchersRecyclerView = driverTouringMealVouchersRecyclerView;
    this.driverTouringMealVouchersRootContainer = driverTouringMealVouchersRootContainer;
    this.driverTouringMealVouchersValidatedAmountTextView = driverTouringMealVouchersValidatedAmountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTouringMealVouchersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTouringMealVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root, which is what
    // bind needs. The optional attach happens below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_touring_meal_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTouringMealVouchersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if the deliver button is found but the expected-amount text is not, the message names
    // driverTouringMealVouchersExpectedAmountTextView.
    missingId: {
      id = R.id.driverTouringMealVouchersAddMealVoucherButton;
      TextView driverTouringMealVouchersAddMealVoucherButton = rootView.findViewById(id);
      if (driverTouringMealVouchersAddMealVoucherButton == null) {
        break missingId;
      }

      id = R.id.driverTouringMealVouchersDeliverButton;
      // The view with this ID must be the Button from com.obtador.canopy.components.atoms.button,
      // or a subclass of it. Otherwise the assignment throws ClassCastException instead of
      // reporting a missing view.
      Button driverTouringMealVouchersDeliverButton = rootView.findViewById(id);
      if (driverTouringMealVouchersDeliverButton == null) {
        break missingId;
      }

      id = R.id.driverTouringMealVouchersExpectedAmountTextView;
      TextView driverTouringMealVouchersExpectedAmountTextView = rootView.findViewById(id);
      if (driverTouringMealVouchersExpectedAmountTextView == null) {
        break missingId;
      }

      id = R.id.driverTouringMealVouchersFailButton;
      // The same type rule as for the deliver button applies: a view of another class under this
      // ID throws ClassCastException rather than being reported as missing.
      Button driverTouringMealVouchersFailButton = rootView.findViewById(id);
      if (driverTouringMealVouchersFailButton == null) {
        break missingId;
      }

      id = R.id.driverTouringMealVouchersLoadingView;
      ProgressBar driverTouringMealVouchersLoadingView = rootView.findViewById(id);
      if (driverTouringMealVouchersLoadingView == null) {
        break missingId;
      }

      id = R.id.driverTouringMealVouchersRecyclerView;
      RecyclerView driverTouringMealVouchersRecyclerView = rootView.findViewById(id);
      if (driverTouringMealVouchersRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is not updated and no null check follows. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the last lookup
      // runs.
      ConstraintLayout driverTouringMealVouchersRootContainer = (ConstraintLayout) rootView;

      id = R.id.driverTouringMealVouchersValidatedAmountTextView;
      TextView driverTouringMealVouchersValidatedAmountTextView = rootView.findViewById(id);
      if (driverTouringMealVouchersValidatedAmountTextView == null) {
        break missingId;
      }

      return new FragmentDriverTouringMealVouchersBinding((ConstraintLayout) rootView,
          driverTouringMealVouchersAddMealVoucherButton, driverTouringMealVouchersDeliverButton,
          driverTouringMealVouchersExpectedAmountTextView, driverTouringMealVouchersFailButton,
          driverTouringMealVouchersLoadingView, driverTouringMealVouchersRecyclerView,
          driverTouringMealVouchersRootContainer, driverTouringMealVouchersValidatedAmountTextView);
    }
    // Reached only through a break. The numeric ID is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
