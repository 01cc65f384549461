/*
 * Holds the hubs fragment layout's loading progress bar and its list, both found under a
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent if asked, and pass it to bind. bind resolves the two children by id in field order
 * and throws NullPointerException naming the first missing id.
 */
package com.obtador.delivery.features.hubs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.hubs.R;

@SuppressWarnings("NullableProblems")
public final class FragmentHubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar hubsLoadingView;

  @NonNull
  public final RecyclerView hubsRecyclerView;

  private FragmentHubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar hubsLoadingView, @NonNull RecyclerView hubsRecyclerView) {
    this.rootView = rootView;
    this.hubsLoadingView = hubsLoadingView;
    this.hubsRecyclerView = hubsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching afterwards lets layout params come from the parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_hubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hubsLoadingView;
      // findViewById searches the root and all its descendants, so the view may sit at any depth;
      // the first null ends the block with id still holding that view's id.
      ProgressBar hubsLoadingView = rootView.findViewById(id);
      if (hubsLoadingView == null) {
        break missingId;
      }

      id = R.id.hubsRecyclerView;
      RecyclerView hubsRecyclerView = rootView.findViewById(id);
      if (hubsRecyclerView == null) {
        break missingId;
      }

      return new FragmentHubsBinding((ConstraintLayout) rootView, hubsLoadingView,
          hubsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
