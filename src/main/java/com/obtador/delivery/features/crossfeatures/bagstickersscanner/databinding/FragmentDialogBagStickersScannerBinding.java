/*
 * Binds a layout rooted in a ConstraintLayout. It exposes a floating back button, a RecyclerView,
 * a barcode scanner view, four text views, a button and one nested binding for an included card.
 * inflate produces the root view and hands it to bind. bind looks up each view by ID, passes the
 * included card to LayoutItemBagStickerBinding.bind, and builds this binding only when every
 * lookup succeeds. A view missing anywhere, including inside the included card, ends in a
 * NullPointerException rather than a partly filled binding.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R;
import com.obtador.delivery.features.crossfeatures.barcodescanner.BarcodeScannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDialogBagStickersScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton bagStickersBackButton;

  @NonNull
  public final RecyclerView bagStickersRecyclerView;

  @NonNull
  public final TextView bagStickersScanFailureTextView;

  @NonNull
  public final TextView bagStickersScanSuccessTextView;

  /**
   * Holds a whole child binding rather than a View, so the card's own views are reached through
   * it; for example, bagStickersScannedView.getRoot() returns the card itself.
   */
  @NonNull
  public final LayoutItemBagStickerBinding bagStickersScannedView;

  @NonNull
  public final BarcodeScannerView bagStickersScannerView;

  @NonNull
  public final TextView bagStickersSubtitleTextView;

  @NonNull
  public final TextView bagStickersTitleTextView;

  /**
   * Button is the class imported from the canopy components package, not android.widget.Button, so
   * the view under this ID must be of that class.
   */
  @NonNull
  public final Button bagStickersVerificationCodeButton;

  private FragmentDialogBagStickersScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton bagStickersBackButton,
      @NonNull RecyclerView bagStickersRecyclerView,
      @NonNull TextView bagStickersScanFailureTextView,
      @NonNull TextView bagStickersScanSuccessTextView,
      @NonNull LayoutItemBagStickerBinding bagStickersScannedView,
      @NonNull BarcodeScannerView bagStickersScannerView,
      @NonNull TextView bagStickersSubtitleTextView, @NonNull TextView bagStickersTitleTextView,
      @NonNull Button bagStickersVerificationCodeButton) {
    this.rootView = rootView;
    this.bagStickersBackButton = bagStickersBackButton;
    this.bagStickersRecyclerView = bagStickersRecyclerView;
    this.bagStickersScanFailureTextView = bagStickersScanFailureTextView;
    this.bagStickersScanSuccessTextView = bagStickersScanSuccessTextView;
    this.bagStickersScannedView = bagStickersScannedView;
    this.bagStickersScannerView = bagStickersScannerView;
    this.bagStickersSubtitleTextView = bagStickersSubtitleTextView;
    this.bagStickersTitleTextView = bagStickersTitleTextView;
    this.bagStickersVerificationCodeButton = bagStickersVerificationCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBagStickersScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentDialogBagStickersScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root LayoutParams from parent while
    // still returning the root, which bind needs as the ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_bag_stickers_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBagStickersScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bagStickersBackButton;
      FloatingActionButton bagStickersBackButton = rootView.findViewById(id);
      if (bagStickersBackButton == null) {
        break missingId;
      }

      id = R.id.bagStickersRecyclerView;
      RecyclerView bagStickersRecyclerView = rootView.findViewById(id);
      if (bagStickersRecyclerView == null) {
        break missingId;
      }

      id = R.id.bagStickersScanFailureTextView;
      TextView bagStickersScanFailureTextView = rootView.findViewById(id);
      if (bagStickersScanFailureTextView == null) {
        break missingId;
      }

      id = R.id.bagStickersScanSuccessTextView;
      TextView bagStickersScanSuccessTextView = rootView.findViewById(id);
      if (bagStickersScanSuccessTextView == null) {
        break missingId;
      }

      id = R.id.bagStickersScannedView;
      // Only checked as a plain View here; its type and its children are checked by the nested
      // bind below.
      View bagStickersScannedView = rootView.findViewById(id);
      if (bagStickersScannedView == null) {
        break missingId;
      }
      // This runs before the later lookups, so a view missing inside the included card throws
      // first, naming that inner ID, even if views further down such as the scanner or title are
      // also missing. The included root must also be a CardView to pass that binding's cast.
      LayoutItemBagStickerBinding bagStickersScannedViewBinding = LayoutItemBagStickerBinding.bind(bagStickersScannedView);

      id = R.id.bagStickersScannerView;
      BarcodeScannerView bagStickersScannerView = rootView.findViewById(id);
      if (bagStickersScannerView == null) {
        break missingId;
      }

      id = R.id.bagStickersSubtitleTextView;
      TextView bagStickersSubtitleTextView = rootView.findViewById(id);
      if (bagStickersSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.bagStickersTitleTextView;
      TextView bagStickersTitleTextView = rootView.findViewById(id);
      if (bagStickersTitleTextView == null) {
        break missingId;
      }

      id = R.id.bagStickersVerificationCodeButton;
      Button bagStickersVerificationCodeButton = rootView.findViewById(id);
      if (bagStickersVerificationCodeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; by this point all nine lookups
      // and the nested binding have succeeded.
      return new FragmentDialogBagStickersScannerBinding((ConstraintLayout) rootView,
          bagStickersBackButton, bagStickersRecyclerView, bagStickersScanFailureTextView,
          bagStickersScanSuccessTextView, bagStickersScannedViewBinding, bagStickersScannerView,
          bagStickersSubtitleTextView, bagStickersTitleTextView, bagStickersVerificationCodeButton);
    }
    // The ID left in id is the last one tried, which is the missing one; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
