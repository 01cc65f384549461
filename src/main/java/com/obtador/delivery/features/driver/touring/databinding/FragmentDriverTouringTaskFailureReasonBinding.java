/*
 * Gives typed access to the views of the fragment_driver_touring_task_failure_reason layout: an
 * app bar, a reason Spinner and a details EditText, each inside a CardView container, and a send
 * button. Both inflate overloads create the layout and pass its root to bind. bind checks the
 * required IDs in order and builds the binding through the private constructor. A missing ID makes
 * bind throw a NullPointerException that names it. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and through driverTouringTaskFailureRootContainer.
 */
package com.obtador.delivery.features.driver.touring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.design.widget.AppBarLayout;
import com.obtador.delivery.features.driver.touring.R;

public final class FragmentDriverTouringTaskFailureReasonBinding implements ViewBinding {
  /**
   * This is the same object as driverTouringTaskFailureRootContainer, since bind passes the one
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout driverTouringTaskFailureAppBar;

  @NonNull
  public final EditText driverTouringTaskFailureDetails;

  @NonNull
  public final CardView driverTouringTaskFailureDetailsContainer;

  @NonNull
  public final Spinner driverTouringTaskFailureReason;

  @NonNull
  public final CardView driverTouringTaskFailureReasonContainer;

  /**
   * This field is filled by casting the root view, not by an ID lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout driverTouringTaskFailureRootContainer;

  @NonNull
  public final Button driverTouringTaskFailureSendButton;

  /**
   * The constructor is private, so instances come only from bind, after each looked-up view has
   * passed its null check.
   */
  private FragmentDriverTouringTaskFailureReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout driverTouringTaskFailureAppBar,
      @NonNull EditText driverTouringTaskFailureDetails,
      @NonNull CardView driverTouringTaskFailureDetailsContainer,
      @NonNull Spinner driverTouringTaskFailureReason,
      @NonNull CardView driverTouringTaskFailureReasonContainer,
      @NonNull ConstraintLayout driverTouringTaskFailureRootContainer,
      @NonNull Button driverTouringTaskFailureSendButton) {
    this.rootView = rootView;
    this.driverTouringTaskFailureAppBar = driverTouringTaskFailureAppBar;
    this.driverTouringTaskFailureDetails = driverTouringTaskFailureDetails;
    this.driverTouringTaskFailureDetailsContainer = driverTouringTaskFailureDetailsContainer;
    this.driverTouringTaskFailureReason = driverTouringTaskFailureReason;
    this.driverTouringTaskFailureReasonContainer = driverTouringTaskFailureReasonContainer;
    this.driverTouringTaskFailureRootContainer = driverTouringTaskFailureRootContainer;
    this.driverTouringTaskFailureSendButton = driverTouringTaskFailureSendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTouringTaskFailureReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTouringTaskFailureReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root, which is what
    // bind needs. Attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_touring_task_failure_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTouringTaskFailureReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the absent view. For
    // example, if the app bar and details field exist but driverTouringTaskFailureDetailsContainer
    // does not, the exception names that container.
    missingId: {
      id = R.id.driverTouringTaskFailureAppBar;
      // The view here must be com.obtador.delivery.design.widget.AppBarLayout or a subclass of it.
      // A view of another type under this ID throws ClassCastException.
      AppBarLayout driverTouringTaskFailureAppBar = rootView.findViewById(id);
      if (driverTouringTaskFailureAppBar == null) {
        break missingId;
      }

      id = R.id.driverTouringTaskFailureDetails;
      EditText driverTouringTaskFailureDetails = rootView.findViewById(id);
      if (driverTouringTaskFailureDetails == null) {
        break missingId;
      }

      id = R.id.driverTouringTaskFailureDetailsContainer;
      CardView driverTouringTaskFailureDetailsContainer = rootView.findViewById(id);
      if (driverTouringTaskFailureDetailsContainer == null) {
        break missingId;
      }

      id = R.id.driverTouringTaskFailureReason;
      // Any Spinner or Spinner subclass fits. A view of another class under this ID throws
      // ClassCastException here instead of being reported as missing.
      Spinner driverTouringTaskFailureReason = rootView.findViewById(id);
      if (driverTouringTaskFailureReason == null) {
        break missingId;
      }

      id = R.id.driverTouringTaskFailureReasonContainer;
      CardView driverTouringTaskFailureReasonContainer = rootView.findViewById(id);
      if (driverTouringTaskFailureReasonContainer == null) {
        break missingId;
      }

      // The cast uses the root directly, so id keeps its previous value and there is nothing to
      // null-check. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout driverTouringTaskFailureRootContainer = (ConstraintLayout) rootView;

      id = R.id.driverTouringTaskFailureSendButton;
      // The same type rule as for the app bar holds: this must be the canopy Button class or a
      // subclass of it.
      Button driverTouringTaskFailureSendButton = rootView.findViewById(id);
      if (driverTouringTaskFailureSendButton == null) {
        break missingId;
      }

      return new FragmentDriverTouringTaskFailureReasonBinding((ConstraintLayout) rootView,
          driverTouringTaskFailureAppBar, driverTouringTaskFailureDetails,
          driverTouringTaskFailureDetailsContainer, driverTouringTaskFailureReason,
          driverTouringTaskFailureReasonContainer, driverTouringTaskFailureRootContainer,
          driverTouringTaskFailureSendButton);
    }
    // Reached only when a lookup returned null. getResourceName gives the ID's package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
