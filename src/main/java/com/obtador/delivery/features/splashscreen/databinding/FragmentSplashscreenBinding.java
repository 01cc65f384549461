/*
 * Binds the splash screen's layout, with a progress bar, a logo image and a name text, to typed
 * non-null fields. inflate builds the view tree and passes its root to bind. bind looks up each of
 * the three children in turn and constructs the holder only when all exist. The first missing view
 * stops binding with an error that names its resource.
 */
package com.obtador.delivery.features.splashscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.splashscreen.R;

public final class FragmentSplashscreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; the three public fields are the children bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar splashscreenLoaderProgressBar;

  @NonNull
  public final ImageView splashscreenLogoImageView;

  @NonNull
  public final TextView splashscreenNameTextView;

  private FragmentSplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar splashscreenLoaderProgressBar,
      @NonNull ImageView splashscreenLogoImageView, @NonNull TextView splashscreenNameTextView) {
    this.rootView = rootView;
    this.splashscreenLoaderProgressBar = splashscreenLoaderProgressBar;
    this.splashscreenLogoImageView = splashscreenLogoImageView;
    this.splashscreenNameTextView = splashscreenNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_splashscreen, parent, false);
    // parent must be non-null here, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.splashscreenLoaderProgressBar;
      ProgressBar splashscreenLoaderProgressBar = rootView.findViewById(id);
      if (splashscreenLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.splashscreenLogoImageView;
      ImageView splashscreenLogoImageView = rootView.findViewById(id);
      if (splashscreenLogoImageView == null) {
        break missingId;
      }

      id = R.id.splashscreenNameTextView;
      TextView splashscreenNameTextView = rootView.findViewById(id);
      if (splashscreenNameTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found.
      return new FragmentSplashscreenBinding((ConstraintLayout) rootView,
          splashscreenLoaderProgressBar, splashscreenLogoImageView, splashscreenNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
