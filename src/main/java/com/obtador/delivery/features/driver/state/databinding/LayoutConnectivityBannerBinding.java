/*
 * Holds typed references to the connectivity banner layout: a CardView root with a title, a
 * description and an image. It can be used on its own through inflate, or through bind on a view
 * that is already in a tree, as FragmentDriverStateBinding does for its banner. bind checks each
 * child by id and either builds the binding or throws NullPointerException naming the missing id.
 */
package com.obtador.delivery.features.driver.state.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.driver.state.R;

public final class LayoutConnectivityBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView connectivityBannerDescriptionTextView;

  @NonNull
  public final ImageView connectivityBannerImageView;

  @NonNull
  public final TextView connectivityBannerTitleTextView;

  private LayoutConnectivityBannerBinding(@NonNull CardView rootView,
      @NonNull TextView connectivityBannerDescriptionTextView,
      @NonNull ImageView connectivityBannerImageView,
      @NonNull TextView connectivityBannerTitleTextView) {
    this.rootView = rootView;
    this.connectivityBannerDescriptionTextView = connectivityBannerDescriptionTextView;
    this.connectivityBannerImageView = connectivityBannerImageView;
    this.connectivityBannerTitleTextView = connectivityBannerTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no LayoutParams, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the CardView root; when attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_connectivity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectivityBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves the block with id set to the missing child, and only a miss reaches the code
    // after the block.
    missingId: {
      // The description is checked first, so it is the id reported when several children are
      // missing.
      id = R.id.connectivityBannerDescriptionTextView;
      TextView connectivityBannerDescriptionTextView = rootView.findViewById(id);
      if (connectivityBannerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.connectivityBannerImageView;
      ImageView connectivityBannerImageView = rootView.findViewById(id);
      if (connectivityBannerImageView == null) {
        break missingId;
      }

      id = R.id.connectivityBannerTitleTextView;
      TextView connectivityBannerTitleTextView = rootView.findViewById(id);
      if (connectivityBannerTitleTextView == null) {
        break missingId;
      }

      // When this is reached from FragmentDriverStateBinding, the banner view found there must
      // itself be a CardView, or this cast throws ClassCastException.
      return new LayoutConnectivityBannerBinding((CardView) rootView,
          connectivityBannerDescriptionTextView, connectivityBannerImageView,
          connectivityBannerTitleTextView);
    }
    // The message uses the resource name in the form package:id/name, so it names the missing
    // banner child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
