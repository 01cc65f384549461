/*
 * Binds the fragment_help_faq layout: a ConstraintLayout root containing a ProgressBar and a
 * RecyclerView. Inflating goes through bind, which requires both children in that order before
 * calling the private constructor. helpFaqRootContainer and rootView end up referring to the same
 * root object.
 */
package com.obtador.delivery.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.help.R;

/**
 * This class has been generated to simplify the usages of {@code Views} inside the XML layout files.
 */
public final class FragmentHelpFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar helpFaqLoadingView;

  @NonNull
  public final RecyclerView helpFaqRecyclerView;

  /**
   * Holds the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout helpFaqRootContainer;

  private FragmentHelpFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar helpFaqLoadingView, @NonNull RecyclerView helpFaqRecyclerView,
      @NonNull ConstraintLayout helpFaqRootContainer) {
    this.rootView = rootView;
    this.helpFaqLoadingView = helpFaqLoadingView;
    this.helpFaqRecyclerView = helpFaqRecyclerView;
    this.helpFaqRootContainer = helpFaqRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own root because attach is false; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_help_faq, parent, false);
    // A null parent with this flag set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the ID just searched, so only the first
    // missing view is reported; if helpFaqLoadingView is absent, the RecyclerView is never looked
    // up.
    missingId: {
      id = R.id.helpFaqLoadingView;
      ProgressBar helpFaqLoadingView = rootView.findViewById(id);
      if (helpFaqLoadingView == null) {
        break missingId;
      }

      id = R.id.helpFaqRecyclerView;
      RecyclerView helpFaqRecyclerView = rootView.findViewById(id);
      if (helpFaqRecyclerView == null) {
        break missingId;
      }

      // The root view doubles as the root container.
      ConstraintLayout helpFaqRootContainer = (ConstraintLayout) rootView;

      // Runs only when both lookups found a view; a root that is not a ConstraintLayout has
      // already thrown ClassCastException at the container cast.
      return new FragmentHelpFaqBinding((ConstraintLayout) rootView, helpFaqLoadingView,
          helpFaqRecyclerView, helpFaqRootContainer);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
