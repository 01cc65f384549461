/*
 * Holds typed references to the views of the fragment_driver_hub_presence layout, so callers reach
 * them through fields instead of looking up ids. Both inflate overloads build the layout and hand
 * its root to bind. bind looks up each required child by id in a fixed order. It then either
 * builds an instance holding all of them or throws NullPointerException naming the first id it
 * could not find. Fields are final and set once, so an instance always refers to one inflated
 * tree, and getRoot returns the root that bind received.
 */
package com.obtador.delivery.features.driver.hubpresence.databinding;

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
import com.obtador.delivery.features.driver.hubpresence.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, since the constructor is private, so no caller can hold a binding
 * with a null field.
 */
public final class FragmentDriverHubPresenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverHubPresenceDescriptionTextView;

  @NonNull
  public final FloatingActionButton driverHubPresenceDirectionFloatingActionButton;

  @NonNull
  public final Group driverHubPresenceEndOfDutyGroup;

  @NonNull
  public final ImageView driverHubPresenceEndOfDutyImageView;

  @NonNull
  public final TextView driverHubPresenceEndOfDutyTextView;

  @NonNull
  public final Button driverHubPresenceFinishDutyButton;

  @NonNull
  public final Button driverHubPresenceLocateButton;

  @NonNull
  public final FrameLayout driverHubPresenceMapContainer;

  @NonNull
  public final ProgressBar driverHubPresenceProgressBar;

  @NonNull
  public final FrameLayout driverHubPresenceSnackContainer;

  @NonNull
  public final TextView driverHubPresenceSubDescriptionTextView;

  /**
   * Takes views that bind has already checked for null, in the same order as the fields.
   */
  private FragmentDriverHubPresenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverHubPresenceDescriptionTextView,
      @NonNull FloatingActionButton driverHubPresenceDirectionFloatingActionButton,
      @NonNull Group driverHubPresenceEndOfDutyGroup,
      @NonNull ImageView driverHubPresenceEndOfDutyImageView,
      @NonNull TextView driverHubPresenceEndOfDutyTextView,
      @NonNull Button driverHubPresenceFinishDutyButton, @NonNull Button driverHubPresenceLocateButton,
      @NonNull FrameLayout driverHubPresenceMapContainer,
      @NonNull ProgressBar driverHubPresenceProgressBar,
      @NonNull FrameLayout driverHubPresenceSnackContainer,
      @NonNull TextView driverHubPresenceSubDescriptionTextView) {
    this.rootView = rootView;
    this.driverHubPresenceDescriptionTextView = driverHubPresenceDescriptionTextView;
    this.driverHubPresenceDirectionFloatingActionButton = driverHubPresenceDirectionFloatingActionButton;
    this.driverHubPresenceEndOfDutyGroup = driverHubPresenceEndOfDutyGroup;
    this.driverHubPresenceEndOfDutyImageView = driverHubPresenceEndOfDutyImageView;
    this.driverHubPresenceEndOfDutyTextView = driverHubPresenceEndOfDutyTextView;
    this.driverHubPresenceFinishDutyButton = driverHubPresenceFinishDutyButton;
    this.driverHubPresenceLocateButton = driverHubPresenceLocateButton;
    this.driverHubPresenceMapContainer = driverHubPresenceMapContainer;
    this.driverHubPresenceProgressBar = driverHubPresenceProgressBar;
    this.driverHubPresenceSnackContainer = driverHubPresenceSnackContainer;
    this.driverHubPresenceSubDescriptionTextView = driverHubPresenceSubDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, never a new view.
    return rootView;
  }

  @NonNull
  public static FragmentDriverHubPresenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no LayoutParams to become,
    // so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverHubPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build LayoutParams
    // and LayoutInflater returns the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_driver_hub_presence, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverHubPresenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id being looked up, so a break leaves the block with the missing view's
    // id; the return inside means code after the block runs only on a miss.
    missingId: {
      // findViewById searches the root and its descendants, and this order decides which id is
      // reported: if both the description text and the progress bar are missing, only the
      // description id appears in the message.
      id = R.id.driverHubPresenceDescriptionTextView;
      TextView driverHubPresenceDescriptionTextView = rootView.findViewById(id);
      if (driverHubPresenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceDirectionFloatingActionButton;
      FloatingActionButton driverHubPresenceDirectionFloatingActionButton = rootView.findViewById(id);
      if (driverHubPresenceDirectionFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceEndOfDutyGroup;
      Group driverHubPresenceEndOfDutyGroup = rootView.findViewById(id);
      if (driverHubPresenceEndOfDutyGroup == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceEndOfDutyImageView;
      ImageView driverHubPresenceEndOfDutyImageView = rootView.findViewById(id);
      if (driverHubPresenceEndOfDutyImageView == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceEndOfDutyTextView;
      TextView driverHubPresenceEndOfDutyTextView = rootView.findViewById(id);
      if (driverHubPresenceEndOfDutyTextView == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceFinishDutyButton;
      Button driverHubPresenceFinishDutyButton = rootView.findViewById(id);
      if (driverHubPresenceFinishDutyButton == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceLocateButton;
      Button driverHubPresenceLocateButton = rootView.findViewById(id);
      if (driverHubPresenceLocateButton == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceMapContainer;
      FrameLayout driverHubPresenceMapContainer = rootView.findViewById(id);
      if (driverHubPresenceMapContainer == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceProgressBar;
      ProgressBar driverHubPresenceProgressBar = rootView.findViewById(id);
      if (driverHubPresenceProgressBar == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceSnackContainer;
      FrameLayout driverHubPresenceSnackContainer = rootView.findViewById(id);
      if (driverHubPresenceSnackContainer == null) {
        break missingId;
      }

      id = R.id.driverHubPresenceSubDescriptionTextView;
      TextView driverHubPresenceSubDescriptionTextView = rootView.findViewById(id);
      if (driverHubPresenceSubDescriptionTextView == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout with a different root type still reports
      // missing children first and otherwise fails here with ClassCastException.
      return new FragmentDriverHubPresenceBinding((ConstraintLayout) rootView,
          driverHubPresenceDescriptionTextView, driverHubPresenceDirectionFloatingActionButton,
          driverHubPresenceEndOfDutyGroup, driverHubPresenceEndOfDutyImageView,
          driverHubPresenceEndOfDutyTextView, driverHubPresenceFinishDutyButton,
          driverHubPresenceLocateButton, driverHubPresenceMapContainer,
          driverHubPresenceProgressBar, driverHubPresenceSnackContainer,
          driverHubPresenceSubDescriptionTextView);
    }
    // getResourceName gives the full name in the form package:id/name, which is readable where the
    // raw integer id is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
