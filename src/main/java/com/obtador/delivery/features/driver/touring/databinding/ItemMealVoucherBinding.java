/*
 * Gives typed access to the views of the item_meal_voucher layout: an amount field, an icon, a
 * quantity text, and decrement and increment buttons of the canopy Button class. inflate creates
 * the layout and hands its root to bind. bind looks up all five views by ID and builds the binding
 * through the private constructor. It throws a NullPointerException naming the first ID it cannot
 * find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.obtador.delivery.features.driver.touring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.touring.R;

public final class ItemMealVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText itemMealVoucherAmountEditText;

  /**
   * This must be the canopy Button class. A different view class under this ID throws
   * ClassCastException in bind rather than a missing-view error.
   */
  @NonNull
  public final Button itemMealVoucherDecrementButton;

  @NonNull
  public final ImageView itemMealVoucherIcon;

  @NonNull
  public final Button itemMealVoucherIncrementButton;

  @NonNull
  public final TextView itemMealVoucherQuantityTextView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and only after all
   * five lookups succeed.
   */
  private ItemMealVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText itemMealVoucherAmountEditText,
      @NonNull Button itemMealVoucherDecrementButton, @NonNull ImageView itemMealVoucherIcon,
      @NonNull Button itemMealVoucherIncrementButton,
      @NonNull TextView itemMealVoucherQuantityTextView) {
    this.rootView = rootView;
    this.itemMealVoucherAmountEditText = itemMealVoucherAmountEditText;
    this.itemMealVoucherDecrementButton = itemMealVoucherDecrementButton;
    this.itemMealVoucherIcon = itemMealVoucherIcon;
    this.itemMealVoucherIncrementButton = itemMealVoucherIncrementButton;
    this.itemMealVoucherQuantityTextView = itemMealVoucherQuantityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the item's own root, which is what
    // bind needs. The optional attach follows. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_meal_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if the amount field and decrement button exist but the icon does not, the message names
    // itemMealVoucherIcon.
    missingId: {
      id = R.id.itemMealVoucherAmountEditText;
      EditText itemMealVoucherAmountEditText = rootView.findViewById(id);
      if (itemMealVoucherAmountEditText == null) {
        break missingId;
      }

      id = R.id.itemMealVoucherDecrementButton;
      Button itemMealVoucherDecrementButton = rootView.findViewById(id);
      if (itemMealVoucherDecrementButton == null) {
        break missingId;
      }

      id = R.id.itemMealVoucherIcon;
      ImageView itemMealVoucherIcon = rootView.findViewById(id);
      if (itemMealVoucherIcon == null) {
        break missingId;
      }

      id = R.id.itemMealVoucherIncrementButton;
      Button itemMealVoucherIncrementButton = rootView.findViewById(id);
      if (itemMealVoucherIncrementButton == null) {
        break missingId;
      }

      id = R.id.itemMealVoucherQuantityTextView;
      TextView itemMealVoucherQuantityTextView = rootView.findViewById(id);
      if (itemMealVoucherQuantityTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ItemMealVoucherBinding((ConstraintLayout) rootView, itemMealVoucherAmountEditText,
          itemMealVoucherDecrementButton, itemMealVoucherIcon, itemMealVoucherIncrementButton,
          itemMealVoucherQuantityTextView);
    }
    // Reached only through a break. The numeric ID becomes a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
