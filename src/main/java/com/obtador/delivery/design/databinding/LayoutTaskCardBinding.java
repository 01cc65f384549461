/*
 * Gives typed access to the task-card layout's named views. These include text for the task name,
 * user, bag count and delivery time, status and notice icons, a late warning, meal-voucher views,
 * two inner containers and seven action buttons. The inflate methods build the view tree and pass
 * it to bind, which also accepts a tree inflated elsewhere. bind resolves 23 IDs in turn and
 * constructs the binding only once all of them are present. Because the constructor is private and
 * every field final, a binding obtained from bind has every public field set to a non-null view
 * for its whole life.
 */
package com.obtador.delivery.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.design.R;

public final class LayoutTaskCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * root holds the same ConstraintLayout as rootView and getRoot, since bind fills both from one
   * cast. It is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView taskCardBagCountLabelTextView;

  @NonNull
  public final TextView taskCardBagCountTextView;

  /**
   * Button is the imported design-system class, not android.widget.Button. If the view under this
   * ID has another class, the assignment in bind throws ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public final Button taskCardCallButton;

  @NonNull
  public final Button taskCardCallDeliveryStandardButton;

  @NonNull
  public final Button taskCardCancelButton;

  @NonNull
  public final Button taskCardClientNotReachedButton;

  @NonNull
  public final TextView taskCardDeliverTimeTextView;

  /**
   * Both containers are ConstraintLayouts found by ID anywhere under the root, not just among its
   * direct children.
   */
  @NonNull
  public final ConstraintLayout taskCardExpandedContainer;

  @NonNull
  public final TextView taskCardExpressTextView;

  @NonNull
  public final ConstraintLayout taskCardInfosContainer;

  @NonNull
  public final TextView taskCardLateWarningTextView;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references
   * together. Here it is only required to exist.
   */
  @NonNull
  public final Group taskCardMealVoucherGroup;

  @NonNull
  public final ImageView taskCardMealVoucherImageView;

  @NonNull
  public final TextView taskCardMealVoucherTextView;

  @NonNull
  public final Button taskCardMealVouchersButton;

  @NonNull
  public final ImageView taskCardNoticeImageView;

  @NonNull
  public final TextView taskCardNoticeTextView;

  @NonNull
  public final Button taskCardScanButton;

  @NonNull
  public final ImageView taskCardStatusImageView;

  @NonNull
  public final TextView taskCardTaskNameLabelTextView;

  @NonNull
  public final TextView taskCardTaskNameTextView;

  @NonNull
  public final TextView taskCardUsernameTextView;

  @NonNull
  public final Button taskCardValidateButton;

  /**
   * The parameter order must match the argument order at the end of bind. Many parameters share a
   * type, so swapping two TextViews or two Buttons still compiles but binds the wrong view to a
   * field.
   */
  private LayoutTaskCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView taskCardBagCountLabelTextView,
      @NonNull TextView taskCardBagCountTextView, @NonNull Button taskCardCallButton,
      @NonNull Button taskCardCallDeliveryStandardButton, @NonNull Button taskCardCancelButton,
      @NonNull Button taskCardClientNotReachedButton, @NonNull TextView taskCardDeliverTimeTextView,
      @NonNull ConstraintLayout taskCardExpandedContainer, @NonNull TextView taskCardExpressTextView,
      @NonNull ConstraintLayout taskCardInfosContainer,
      @NonNull TextView taskCardLateWarningTextView, @NonNull Group taskCardMealVoucherGroup,
      @NonNull ImageView taskCardMealVoucherImageView, @NonNull TextView taskCardMealVoucherTextView,
      @NonNull Button taskCardMealVouchersButton, @NonNull ImageView taskCardNoticeImageView,
      @NonNull TextView taskCardNoticeTextView, @NonNull Button taskCardScanButton,
      @NonNull ImageView taskCardStatusImageView, @NonNull TextView taskCardTaskNameLabelTextView,
      @NonNull TextView taskCardTaskNameTextView, @NonNull TextView taskCardUsernameTextView,
      @NonNull Button taskCardValidateButton) {
    this.rootView = rootView;
    this.root = root;
    this.taskCardBagCountLabelTextView = taskCardBagCountLabelTextView;
    this.taskCardBagCountTextView = taskCardBagCountTextView;
    this.taskCardCallButton = taskCardCallButton;
    this.taskCardCallDeliveryStandardButton = taskCardCallDeliveryStandardButton;
    this.taskCardCancelButton = taskCardCancelButton;
    this.taskCardClientNotReachedButton = taskCardClientNotReachedButton;
    this.taskCardDeliverTimeTextView = taskCardDeliverTimeTextView;
    this.taskCardExpandedContainer = taskCardExpandedContainer;
    this.taskCardExpressTextView = taskCardExpressTextView;
    this.taskCardInfosContainer = taskCardInfosContainer;
    this.taskCardLateWarningTextView = taskCardLateWarningTextView;
    this.taskCardMealVoucherGroup = taskCardMealVoucherGroup;
    this.taskCardMealVoucherImageView = taskCardMealVoucherImageView;
    this.taskCardMealVoucherTextView = taskCardMealVoucherTextView;
    this.taskCardMealVouchersButton = taskCardMealVouchersButton;
    this.taskCardNoticeImageView = taskCardNoticeImageView;
    this.taskCardNoticeTextView = taskCardNoticeTextView;
    this.taskCardScanButton = taskCardScanButton;
    this.taskCardStatusImageView = taskCardStatusImageView;
    this.taskCardTaskNameLabelTextView = taskCardTaskNameLabelTextView;
    this.taskCardTaskNameTextView = taskCardTaskNameTextView;
    this.taskCardUsernameTextView = taskCardUsernameTextView;
    this.taskCardValidateButton = taskCardValidateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card's own root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_task_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every ID is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in alphabetical ID order and stop at the first gap, so each call reports only
      // one missing view. For example, with both the scan and the validate buttons absent, the
      // error names taskCardScanButton, and the validate button is never searched.
      id = R.id.taskCardBagCountLabelTextView;
      TextView taskCardBagCountLabelTextView = rootView.findViewById(id);
      if (taskCardBagCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.taskCardBagCountTextView;
      TextView taskCardBagCountTextView = rootView.findViewById(id);
      if (taskCardBagCountTextView == null) {
        break missingId;
      }

      id = R.id.taskCardCallButton;
      Button taskCardCallButton = rootView.findViewById(id);
      if (taskCardCallButton == null) {
        break missingId;
      }

      id = R.id.taskCardCallDeliveryStandardButton;
      Button taskCardCallDeliveryStandardButton = rootView.findViewById(id);
      if (taskCardCallDeliveryStandardButton == null) {
        break missingId;
      }

      id = R.id.taskCardCancelButton;
      Button taskCardCancelButton = rootView.findViewById(id);
      if (taskCardCancelButton == null) {
        break missingId;
      }

      id = R.id.taskCardClientNotReachedButton;
      Button taskCardClientNotReachedButton = rootView.findViewById(id);
      if (taskCardClientNotReachedButton == null) {
        break missingId;
      }

      id = R.id.taskCardDeliverTimeTextView;
      TextView taskCardDeliverTimeTextView = rootView.findViewById(id);
      if (taskCardDeliverTimeTextView == null) {
        break missingId;
      }

      id = R.id.taskCardExpandedContainer;
      ConstraintLayout taskCardExpandedContainer = rootView.findViewById(id);
      if (taskCardExpandedContainer == null) {
        break missingId;
      }

      id = R.id.taskCardExpressTextView;
      TextView taskCardExpressTextView = rootView.findViewById(id);
      if (taskCardExpressTextView == null) {
        break missingId;
      }

      id = R.id.taskCardInfosContainer;
      ConstraintLayout taskCardInfosContainer = rootView.findViewById(id);
      if (taskCardInfosContainer == null) {
        break missingId;
      }

      id = R.id.taskCardLateWarningTextView;
      TextView taskCardLateWarningTextView = rootView.findViewById(id);
      if (taskCardLateWarningTextView == null) {
        break missingId;
      }

      // A Group stays in the view tree with its own ID, so findViewById finds it like an ordinary
      // view.
      id = R.id.taskCardMealVoucherGroup;
      Group taskCardMealVoucherGroup = rootView.findViewById(id);
      if (taskCardMealVoucherGroup == null) {
        break missingId;
      }

      id = R.id.taskCardMealVoucherImageView;
      ImageView taskCardMealVoucherImageView = rootView.findViewById(id);
      if (taskCardMealVoucherImageView == null) {
        break missingId;
      }

      id = R.id.taskCardMealVoucherTextView;
      TextView taskCardMealVoucherTextView = rootView.findViewById(id);
      if (taskCardMealVoucherTextView == null) {
        break missingId;
      }

      id = R.id.taskCardMealVouchersButton;
      Button taskCardMealVouchersButton = rootView.findViewById(id);
      if (taskCardMealVouchersButton == null) {
        break missingId;
      }

      id = R.id.taskCardNoticeImageView;
      ImageView taskCardNoticeImageView = rootView.findViewById(id);
      if (taskCardNoticeImageView == null) {
        break missingId;
      }

      id = R.id.taskCardNoticeTextView;
      TextView taskCardNoticeTextView = rootView.findViewById(id);
      if (taskCardNoticeTextView == null) {
        break missingId;
      }

      id = R.id.taskCardScanButton;
      Button taskCardScanButton = rootView.findViewById(id);
      if (taskCardScanButton == null) {
        break missingId;
      }

      id = R.id.taskCardStatusImageView;
      ImageView taskCardStatusImageView = rootView.findViewById(id);
      if (taskCardStatusImageView == null) {
        break missingId;
      }

      id = R.id.taskCardTaskNameLabelTextView;
      TextView taskCardTaskNameLabelTextView = rootView.findViewById(id);
      if (taskCardTaskNameLabelTextView == null) {
        break missingId;
      }

      id = R.id.taskCardTaskNameTextView;
      TextView taskCardTaskNameTextView = rootView.findViewById(id);
      if (taskCardTaskNameTextView == null) {
        break missingId;
      }

      id = R.id.taskCardUsernameTextView;
      TextView taskCardUsernameTextView = rootView.findViewById(id);
      if (taskCardUsernameTextView == null) {
        break missingId;
      }

      id = R.id.taskCardValidateButton;
      Button taskCardValidateButton = rootView.findViewById(id);
      if (taskCardValidateButton == null) {
        break missingId;
      }

      // This return is reached only when all 23 lookups returned views. rootView is passed both as
      // the root and, already cast, as root.
      return new LayoutTaskCardBinding((ConstraintLayout) rootView, root, taskCardBagCountLabelTextView, taskCardBagCountTextView, taskCardCallButton, taskCardCallDeliveryStandardButton, taskCardCancelButton, taskCardClientNotReachedButton, taskCardDeliverTimeTextView, taskCardExpandedContainer, taskCardExpressTextView, taskCardInfosContainer, taskCardLateWarningTextView, taskCardMealVoucherGroup, taskCardMealVoucherImageView, taskCardMealVoucherTextView, taskCardMealVouchersButton, taskCardNoticeImageView, taskCardNoticeTextView, taskCardScanButton, taskCardStatusImageView, taskCardTaskNameLabelTextView, taskCardTaskNameTextView, taskCardUsernameTextView, taskCardValidateButton);
    }
    // id still holds the ID assigned just before the break, which is the one whose lookup failed.
    // getResourceName turns it into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
