/*
 * Binds the profile screen's layout to typed, non-null view fields so callers never look views up
 * by ID themselves. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child in a fixed order and builds the immutable holder through the private
 * constructor. A caller keeps the returned instance and uses getRoot as the screen's content view.
 * If any expected child is absent, bind throws rather than returning a partly filled holder.
 */
package com.obtador.delivery.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and always the same object as loginContainerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind assigns the layout root itself here.
   */
  @NonNull
  public final ConstraintLayout loginContainerLayout;

  @NonNull
  public final TextView profileAppVersionTextView;

  @NonNull
  public final ImageView profileBikeImageView;

  /**
   * Typed as the Button from the canopy components package, not the platform widget, so a view of
   * another class under this ID fails with ClassCastException during bind.
   */
  @NonNull
  public final Button profileBillingButton;

  @NonNull
  public final TextView profileFullNameTextView;

  @NonNull
  public final Button profileLogoutButton;

  @NonNull
  public final TextView profilePhoneNumberTextView;

  @NonNull
  public final FrameLayout profileSnackContainer;

  @NonNull
  public final Button profileStatisticsButton;

  @NonNull
  public final Button profileUpcomingShiftsButton;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginContainerLayout,
      @NonNull TextView profileAppVersionTextView, @NonNull ImageView profileBikeImageView,
      @NonNull Button profileBillingButton, @NonNull TextView profileFullNameTextView,
      @NonNull Button profileLogoutButton, @NonNull TextView profilePhoneNumberTextView,
      @NonNull FrameLayout profileSnackContainer, @NonNull Button profileStatisticsButton,
      @NonNull Button profileUpcomingShiftsButton) {
    this.rootView = rootView;
    this.loginContainerLayout = loginContainerLayout;
    this.profileAppVersionTextView = profileAppVersionTextView;
    this.profileBikeImageView = profileBikeImageView;
    this.profileBillingButton = profileBillingButton;
    this.profileFullNameTextView = profileFullNameTextView;
    this.profileLogoutButton = profileLogoutButton;
    this.profilePhoneNumberTextView = profilePhoneNumberTextView;
    this.profileSnackContainer = profileSnackContainer;
    this.profileStatisticsButton = profileStatisticsButton;
    this.profileUpcomingShiftsButton = profileUpcomingShiftsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order below and stops at the first missing one. If both
   * profileBillingButton and profileLogoutButton are absent, id still holds
   * R.id.profileBillingButton at the break, so only that one is named.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, not the
      // missing-view error.
      ConstraintLayout loginContainerLayout = (ConstraintLayout) rootView;

      id = R.id.profileAppVersionTextView;
      TextView profileAppVersionTextView = rootView.findViewById(id);
      if (profileAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.profileBikeImageView;
      ImageView profileBikeImageView = rootView.findViewById(id);
      if (profileBikeImageView == null) {
        break missingId;
      }

      id = R.id.profileBillingButton;
      Button profileBillingButton = rootView.findViewById(id);
      if (profileBillingButton == null) {
        break missingId;
      }

      id = R.id.profileFullNameTextView;
      TextView profileFullNameTextView = rootView.findViewById(id);
      if (profileFullNameTextView == null) {
        break missingId;
      }

      id = R.id.profileLogoutButton;
      Button profileLogoutButton = rootView.findViewById(id);
      if (profileLogoutButton == null) {
        break missingId;
      }

      id = R.id.profilePhoneNumberTextView;
      TextView profilePhoneNumberTextView = rootView.findViewById(id);
      if (profilePhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.profileSnackContainer;
      FrameLayout profileSnackContainer = rootView.findViewById(id);
      if (profileSnackContainer == null) {
        break missingId;
      }

      id = R.id.profileStatisticsButton;
      Button profileStatisticsButton = rootView.findViewById(id);
      if (profileStatisticsButton == null) {
        break missingId;
      }

      id = R.id.profileUpcomingShiftsButton;
      Button profileUpcomingShiftsButton = rootView.findViewById(id);
      if (profileUpcomingShiftsButton == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as loginContainerLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, loginContainerLayout,
          profileAppVersionTextView, profileBikeImageView, profileBillingButton,
          profileFullNameTextView, profileLogoutButton, profilePhoneNumberTextView,
          profileSnackContainer, profileStatisticsButton, profileUpcomingShiftsButton);
    }
    // getResourceName gives the ID's full "package:type/entry" name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
