/*
 * Binds the item_help_contact_us layout, a CardView root holding an ImageView and a TextView. The
 * inflate overloads pass the new root to bind, which requires the image and then the title before
 * calling the private constructor. An absent view makes bind throw a NullPointerException with its
 * resource name.
 */
package com.obtador.delivery.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtador.delivery.features.help.R;

/**
 * This class has been generated to simplify the usages of {@code Views} inside the XML layout files.
 */
public final class ItemHelpContactUsBinding implements ViewBinding {
  /**
   * A CardView, unlike the fragment layouts here, so getRoot returns that type and bind casts to
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView helpContactUsItemImage;

  @NonNull
  public final TextView helpContactUsItemTitle;

  private ItemHelpContactUsBinding(@NonNull CardView rootView,
      @NonNull ImageView helpContactUsItemImage, @NonNull TextView helpContactUsItemTitle) {
    this.rootView = rootView;
    this.helpContactUsItemImage = helpContactUsItemImage;
    this.helpContactUsItemTitle = helpContactUsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card itself for bind; a given parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_help_contact_us, parent, false);
    // With a null parent, setting this flag leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view; a missing
    // image stops the search before the title.
    missingId: {
      id = R.id.helpContactUsItemImage;
      ImageView helpContactUsItemImage = rootView.findViewById(id);
      if (helpContactUsItemImage == null) {
        break missingId;
      }

      id = R.id.helpContactUsItemTitle;
      TextView helpContactUsItemTitle = rootView.findViewById(id);
      if (helpContactUsItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new ItemHelpContactUsBinding((CardView) rootView, helpContactUsItemImage, helpContactUsItemTitle);
    }
    // Only reached after a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
