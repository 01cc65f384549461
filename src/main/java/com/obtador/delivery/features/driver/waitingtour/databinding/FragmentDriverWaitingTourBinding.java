/*
 * Binds the waiting-tour fragment's layout: a ConstraintLayout whose children include two nested
 * layouts, an end-of-duty group with its image and text, a finish-duty button, a map container and
 * a progress bar. bind looks each child up by ID in a fixed order and wraps the two nested layouts
 * in their own binding classes. The object is constructed only once all eight are found; otherwise
 * bind throws, naming the first missing ID. The inflate methods only produce the view tree and
 * pass it to bind, so every instance goes through the same checks.
 */
package com.obtador.delivery.features.driver.waitingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.waitingtour.R;

/**
 * Binding implementation of the fragment_driver_waiting_tour layout file
 */
public final class FragmentDriverWaitingTourBinding implements ViewBinding {
  /**
   * Root of the fragment layout. No public field exposes it, so getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the default-state layout; its description, sub-description and underlined
   * text views are reached through it.
   */
  @NonNull
  public final LayoutDriverWaitingTourDefaultBinding driverWaitingTourDefault;

  /**
   * Nested binding for the details layout, built by LayoutDriverWaitingTourDetailsBinding.bind on
   * the view found under this ID.
   */
  @NonNull
  public final LayoutDriverWaitingTourDetailsBinding driverWaitingTourDetails;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references. The
   * referenced views are listed in the layout resource, not in this class.
   */
  @NonNull
  public final Group driverWaitingTourEndOfDutyGroup;

  @NonNull
  public final ImageView driverWaitingTourEndOfDutyImageView;

  @NonNull
  public final TextView driverWaitingTourEndOfDutyTextView;

  @NonNull
  public final Button driverWaitingTourFinishDutyButton;

  @NonNull
  public final FrameLayout driverWaitingTourMapContainer;

  @NonNull
  public final ProgressBar driverWaitingTourProgressBar;

  private FragmentDriverWaitingTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDriverWaitingTourDefaultBinding driverWaitingTourDefault,
      @NonNull LayoutDriverWaitingTourDetailsBinding driverWaitingTourDetails,
      @NonNull Group driverWaitingTourEndOfDutyGroup,
      @NonNull ImageView driverWaitingTourEndOfDutyImageView,
      @NonNull TextView driverWaitingTourEndOfDutyTextView,
      @NonNull Button driverWaitingTourFinishDutyButton,
      @NonNull FrameLayout driverWaitingTourMapContainer,
      @NonNull ProgressBar driverWaitingTourProgressBar) {
    this.rootView = rootView;
    this.driverWaitingTourDefault = driverWaitingTourDefault;
    this.driverWaitingTourDetails = driverWaitingTourDetails;
    this.driverWaitingTourEndOfDutyGroup = driverWaitingTourEndOfDutyGroup;
    this.driverWaitingTourEndOfDutyImageView = driverWaitingTourEndOfDutyImageView;
    this.driverWaitingTourEndOfDutyTextView = driverWaitingTourEndOfDutyTextView;
    this.driverWaitingTourFinishDutyButton = driverWaitingTourFinishDutyButton;
    this.driverWaitingTourMapContainer = driverWaitingTourMapContainer;
    this.driverWaitingTourProgressBar = driverWaitingTourProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverWaitingTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The inflater is always told not to attach,
   * and the view is added afterwards with addView.
   */
  @NonNull
  public static FragmentDriverWaitingTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_waiting_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverWaitingTourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id set to the failing ID, which skips
    // construction. When several views are absent, the order of the lookups decides which ID is
    // reported.
    missingId: {
      id = R.id.driverWaitingTourDefault;
      View driverWaitingTourDefault = rootView.findViewById(id);
      if (driverWaitingTourDefault == null) {
        break missingId;
      }
      // The nested layout is bound right after it is found. A view missing inside it throws from
      // LayoutDriverWaitingTourDefaultBinding.bind with its own inner ID, before any later lookup
      // here runs.
      LayoutDriverWaitingTourDefaultBinding binding_driverWaitingTourDefault = LayoutDriverWaitingTourDefaultBinding.bind(driverWaitingTourDefault);

      id = R.id.driverWaitingTourDetails;
      View driverWaitingTourDetails = rootView.findViewById(id);
      if (driverWaitingTourDetails == null) {
        break missingId;
      }
      // The details layout works the same way: its own bind resolves its children and may throw
      // its own missing-view error.
      LayoutDriverWaitingTourDetailsBinding binding_driverWaitingTourDetails = LayoutDriverWaitingTourDetailsBinding.bind(driverWaitingTourDetails);

      id = R.id.driverWaitingTourEndOfDutyGroup;
      Group driverWaitingTourEndOfDutyGroup = rootView.findViewById(id);
      if (driverWaitingTourEndOfDutyGroup == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourEndOfDutyImageView;
      ImageView driverWaitingTourEndOfDutyImageView = rootView.findViewById(id);
      if (driverWaitingTourEndOfDutyImageView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourEndOfDutyTextView;
      TextView driverWaitingTourEndOfDutyTextView = rootView.findViewById(id);
      if (driverWaitingTourEndOfDutyTextView == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourFinishDutyButton;
      Button driverWaitingTourFinishDutyButton = rootView.findViewById(id);
      if (driverWaitingTourFinishDutyButton == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourMapContainer;
      FrameLayout driverWaitingTourMapContainer = rootView.findViewById(id);
      if (driverWaitingTourMapContainer == null) {
        break missingId;
      }

      id = R.id.driverWaitingTourProgressBar;
      ProgressBar driverWaitingTourProgressBar = rootView.findViewById(id);
      if (driverWaitingTourProgressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another type throws
      // ClassCastException at this point, after all lookups have passed.
      return new FragmentDriverWaitingTourBinding((ConstraintLayout) rootView,
          binding_driverWaitingTourDefault, binding_driverWaitingTourDetails,
          driverWaitingTourEndOfDutyGroup, driverWaitingTourEndOfDutyImageView,
          driverWaitingTourEndOfDutyTextView, driverWaitingTourFinishDutyButton,
          driverWaitingTourMapContainer, driverWaitingTourProgressBar);
    }
    // The message is built from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
