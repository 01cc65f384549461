/*
 * Exposes the three text views of a single hub list item under a CardView root. Inflation builds
 * the item tree, attaches it to the given parent if asked, and hands it to bind. bind collects the
 * address, name and short-name views by id and builds the binding only when all three exist.
 * Otherwise it throws NullPointerException with the first missing id's resource name.
 */
package com.obtador.delivery.features.hubs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.hubs.R;

@SuppressWarnings("NullableProblems")
public final class ItemHubBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to CardView, so binding a tree with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemHubAddressTextView;

  @NonNull
  public final TextView itemHubNameTextView;

  @NonNull
  public final TextView itemHubShortNameTextView;

  private ItemHubBinding(@NonNull CardView rootView, @NonNull TextView itemHubAddressTextView,
      @NonNull TextView itemHubNameTextView, @NonNull TextView itemHubShortNameTextView) {
    this.rootView = rootView;
    this.itemHubAddressTextView = itemHubAddressTextView;
    this.itemHubNameTextView = itemHubNameTextView;
    this.itemHubShortNameTextView = itemHubShortNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the returned root gets no
    // parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so if both the name and short-name views are missing, only the
    // name view's id appears in the message.
    missingId: {
      id = R.id.itemHubAddressTextView;
      TextView itemHubAddressTextView = rootView.findViewById(id);
      if (itemHubAddressTextView == null) {
        break missingId;
      }

      id = R.id.itemHubNameTextView;
      TextView itemHubNameTextView = rootView.findViewById(id);
      if (itemHubNameTextView == null) {
        break missingId;
      }

      id = R.id.itemHubShortNameTextView;
      TextView itemHubShortNameTextView = rootView.findViewById(id);
      if (itemHubShortNameTextView == null) {
        break missingId;
      }

      return new ItemHubBinding((CardView) rootView, itemHubAddressTextView, itemHubNameTextView,
          itemHubShortNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
