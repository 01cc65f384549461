/*
 * Binds the item_help_faq layout, a CardView root with two TextViews. Both inflate overloads route
 * the new root through bind, which looks up the details view and then the title view and
 * constructs the instance only when both exist. Otherwise bind throws a NullPointerException
 * naming the missing ID.
 */
package com.obtador.delivery.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.help.R;

/**
 * This class has been generated to simplify the usages of {@code Views} inside the XML layout files.
 */
public final class ItemHelpFaqBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, the type bind casts the given view to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView helpFaqItemDetails;

  @NonNull
  public final TextView helpFaqItemTitle;

  private ItemHelpFaqBinding(@NonNull CardView rootView, @NonNull TextView helpFaqItemDetails,
      @NonNull TextView helpFaqItemTitle) {
    this.rootView = rootView;
    this.helpFaqItemDetails = helpFaqItemDetails;
    this.helpFaqItemTitle = helpFaqItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets inflate return the card itself, which bind needs; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_help_faq, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves the failing ID in it; a missing details
    // view stops the search before the title.
    missingId: {
      id = R.id.helpFaqItemDetails;
      TextView helpFaqItemDetails = rootView.findViewById(id);
      if (helpFaqItemDetails == null) {
        break missingId;
      }

      id = R.id.helpFaqItemTitle;
      TextView helpFaqItemTitle = rootView.findViewById(id);
      if (helpFaqItemTitle == null) {
        break missingId;
      }

      // Reached when both text views were found; a root of another type throws ClassCastException
      // here.
      return new ItemHelpFaqBinding((CardView) rootView, helpFaqItemDetails, helpFaqItemTitle);
    }
    // Runs after a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
