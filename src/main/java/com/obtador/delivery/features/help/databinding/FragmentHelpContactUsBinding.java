/*
 * Binds the fragment_help_contact_us layout, whose ConstraintLayout root holds a ProgressBar and a
 * RecyclerView. bind requires both children, looks them up in that order, and then builds the
 * instance; each inflate call ends in bind. The root is stored twice, as rootView and as
 * helpContactUsRootContainer, so both fields refer to the same object.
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
public final class FragmentHelpContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar helpContactUsLoadingView;

  @NonNull
  public final RecyclerView helpContactUsRecyclerView;

  /**
   * Same reference as rootView, so changes through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout helpContactUsRootContainer;

  private FragmentHelpContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar helpContactUsLoadingView,
      @NonNull RecyclerView helpContactUsRecyclerView,
      @NonNull ConstraintLayout helpContactUsRootContainer) {
    this.rootView = rootView;
    this.helpContactUsLoadingView = helpContactUsLoadingView;
    this.helpContactUsRecyclerView = helpContactUsRecyclerView;
    this.helpContactUsRootContainer = helpContactUsRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the value passed to bind; a given parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_help_contact_us, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpContactUsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup failed, which the code after this block
    // reports.
    missingId: {
      id = R.id.helpContactUsLoadingView;
      ProgressBar helpContactUsLoadingView = rootView.findViewById(id);
      if (helpContactUsLoadingView == null) {
        break missingId;
      }

      id = R.id.helpContactUsRecyclerView;
      RecyclerView helpContactUsRecyclerView = rootView.findViewById(id);
      if (helpContactUsRecyclerView == null) {
        break missingId;
      }

      // The root view doubles as the root container.
      ConstraintLayout helpContactUsRootContainer = (ConstraintLayout) rootView;

      // The container cast above already failed with ClassCastException if the root is not a
      // ConstraintLayout, so this cast cannot fail.
      return new FragmentHelpContactUsBinding((ConstraintLayout) rootView,
          helpContactUsLoadingView, helpContactUsRecyclerView, helpContactUsRootContainer);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
