/*
 * Finds the five TextViews and the ProgressBar of the fragment_help layout and keeps them next to
 * its ConstraintLayout root. The inflate overloads create the root and hand it to bind, which
 * looks up each view in declaration order and builds the instance only when all six are present.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first absent ID.
 */
package com.obtador.delivery.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.help.R;

/**
 * This class has been generated to simplify the usages of {@code Views} inside the XML layout files.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpCallStandardDeliveryButton;

  @NonNull
  public final TextView helpChatStandardDeliveryButton;

  @NonNull
  public final TextView helpContactButton;

  @NonNull
  public final TextView helpFaqButton;

  @NonNull
  public final TextView helpHubsButton;

  @NonNull
  public final ProgressBar helpLoadingProgressBar;

  /**
   * Private; bind is its only caller and has already rejected null views.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helpCallStandardDeliveryButton,
      @NonNull TextView helpChatStandardDeliveryButton, @NonNull TextView helpContactButton,
      @NonNull TextView helpFaqButton, @NonNull TextView helpHubsButton,
      @NonNull ProgressBar helpLoadingProgressBar) {
    this.rootView = rootView;
    this.helpCallStandardDeliveryButton = helpCallStandardDeliveryButton;
    this.helpChatStandardDeliveryButton = helpChatStandardDeliveryButton;
    this.helpContactButton = helpContactButton;
    this.helpFaqButton = helpFaqButton;
    this.helpHubsButton = helpHubsButton;
    this.helpLoadingProgressBar = helpLoadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind needs; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that failed.
    // For example, if helpHubsButton is missing, the first four checks pass and the message names
    // helpHubsButton.
    missingId: {
      id = R.id.helpCallStandardDeliveryButton;
      TextView helpCallStandardDeliveryButton = rootView.findViewById(id);
      if (helpCallStandardDeliveryButton == null) {
        break missingId;
      }

      id = R.id.helpChatStandardDeliveryButton;
      TextView helpChatStandardDeliveryButton = rootView.findViewById(id);
      if (helpChatStandardDeliveryButton == null) {
        break missingId;
      }

      id = R.id.helpContactButton;
      TextView helpContactButton = rootView.findViewById(id);
      if (helpContactButton == null) {
        break missingId;
      }

      id = R.id.helpFaqButton;
      TextView helpFaqButton = rootView.findViewById(id);
      if (helpFaqButton == null) {
        break missingId;
      }

      id = R.id.helpHubsButton;
      TextView helpHubsButton = rootView.findViewById(id);
      if (helpHubsButton == null) {
        break missingId;
      }

      id = R.id.helpLoadingProgressBar;
      ProgressBar helpLoadingProgressBar = rootView.findViewById(id);
      if (helpLoadingProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind has another root type.
      return new FragmentHelpBinding((ConstraintLayout) rootView, helpCallStandardDeliveryButton,
          helpChatStandardDeliveryButton, helpContactButton, helpFaqButton, helpHubsButton,
          helpLoadingProgressBar);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
