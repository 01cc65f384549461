/*
 * Wraps a spinner dropdown-item layout whose root is itself a TextView, exposing it as text1. The
 * inflate methods and bind follow the same flow as the simple spinner binding, but they use their
 * own layout resource.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.design.R;

public final class LayoutSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, because both come from one cast of the root.
   */
  @NonNull
  public final TextView text1;

  private LayoutSimpleSpinnerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the TextView root, not the parent, so the cast in bind
    // applies to the item itself.
    View root = inflater.inflate(R.layout.layout_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding with null fields from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException; no child lookup is ever made.
    TextView text1 = (TextView) rootView;

    return new LayoutSimpleSpinnerDropdownItemBinding((TextView) rootView, text1);
  }
}
