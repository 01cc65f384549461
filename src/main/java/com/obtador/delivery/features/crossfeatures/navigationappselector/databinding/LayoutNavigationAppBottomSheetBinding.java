/*
 * Binds the navigation app bottom sheet layout, whose root is itself a RecyclerView. bind casts
 * the root directly instead of searching for a child, so rootView and
 * itemNavigationAppRecyclerView refer to the same object.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.crossfeatures.navigationappselector.R;

public final class LayoutNavigationAppBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemNavigationAppRecyclerView;

  private LayoutNavigationAppBottomSheetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemNavigationAppRecyclerView) {
    this.rootView = rootView;
    this.itemNavigationAppRecyclerView = itemNavigationAppRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated RecyclerView detached; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_app_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationAppBottomSheetBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView itemNavigationAppRecyclerView = (RecyclerView) rootView;

    return new LayoutNavigationAppBottomSheetBinding((RecyclerView) rootView,
        itemNavigationAppRecyclerView);
  }
}
