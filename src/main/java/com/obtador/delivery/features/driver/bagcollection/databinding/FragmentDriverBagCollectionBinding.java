/*
 * Holds typed references to the views of the fragment_driver_bag_collection layout so callers can
 * use them without their own lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind finds each required child by id in a fixed order and
 * passes them all to the private constructor. If any lookup yields null, bind stops at that id and
 * throws a NullPointerException naming it, so no partial object is ever built. Every field is
 * final and set once, so the references stay tied to the tree that bind received.
 */
package com.obtador.delivery.features.driver.bagcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.canopy.components.atoms.text.UnderlineTextView;
import com.obtador.delivery.features.driver.bagcollection.R;

/**
 * Instances exist only through bind, since the constructor is private; each one wraps exactly one
 * inflated tree and keeps no other state.
 */
public final class FragmentDriverBagCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView driverBagCollectionBagsCardView;

  @NonNull
  public final View driverBagCollectionBagsCountSeparatorView;

  @NonNull
  public final TextView driverBagCollectionBagsCountTextView;

  @NonNull
  public final TextView driverBagCollectionBagsLoadingErrorTextView;

  @NonNull
  public final RecyclerView driverBagCollectionBagsRecyclerView;

  @NonNull
  public final Button driverBagCollectionBagsRetryButton;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references in the
   * layout rather than to a view of its own.
   */
  @NonNull
  public final Group driverBagCollectionHeaderGroup;

  @NonNull
  public final ImageView driverBagCollectionImageView;

  @NonNull
  public final ProgressBar driverBagCollectionLoadingView;

  @NonNull
  public final TextView driverBagCollectionPickingTimeTextView;

  @NonNull
  public final Button driverBagCollectionScanButton;

  @NonNull
  public final FrameLayout driverBagCollectionSnackbarContainer;

  @NonNull
  public final Button driverBagCollectionStartButton;

  @NonNull
  public final TextView driverBagCollectionSubtitleTextView;

  @NonNull
  public final UnderlineTextView driverBagCollectionTitleTextView;

  /**
   * Takes views that bind has already checked for null, so no argument here is null when reached
   * through bind.
   */
  private FragmentDriverBagCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView driverBagCollectionBagsCardView,
      @NonNull View driverBagCollectionBagsCountSeparatorView,
      @NonNull TextView driverBagCollectionBagsCountTextView,
      @NonNull TextView driverBagCollectionBagsLoadingErrorTextView,
      @NonNull RecyclerView driverBagCollectionBagsRecyclerView,
      @NonNull Button driverBagCollectionBagsRetryButton,
      @NonNull Group driverBagCollectionHeaderGroup, @NonNull ImageView driverBagCollectionImageView,
      @NonNull ProgressBar driverBagCollectionLoadingView,
      @NonNull TextView driverBagCollectionPickingTimeTextView,
      @NonNull Button driverBagCollectionScanButton,
      @NonNull FrameLayout driverBagCollectionSnackbarContainer,
      @NonNull Button driverBagCollectionStartButton,
      @NonNull TextView driverBagCollectionSubtitleTextView,
      @NonNull UnderlineTextView driverBagCollectionTitleTextView) {
    this.rootView = rootView;
    this.driverBagCollectionBagsCardView = driverBagCollectionBagsCardView;
    this.driverBagCollectionBagsCountSeparatorView = driverBagCollectionBagsCountSeparatorView;
    this.driverBagCollectionBagsCountTextView = driverBagCollectionBagsCountTextView;
    this.driverBagCollectionBagsLoadingErrorTextView = driverBagCollectionBagsLoadingErrorTextView;
    this.driverBagCollectionBagsRecyclerView = driverBagCollectionBagsRecyclerView;
    this.driverBagCollectionBagsRetryButton = driverBagCollectionBagsRetryButton;
    this.driverBagCollectionHeaderGroup = driverBagCollectionHeaderGroup;
    this.driverBagCollectionImageView = driverBagCollectionImageView;
    this.driverBagCollectionLoadingView = driverBagCollectionLoadingView;
    this.driverBagCollectionPickingTimeTextView = driverBagCollectionPickingTimeTextView;
    this.driverBagCollectionScanButton = driverBagCollectionScanButton;
    this.driverBagCollectionSnackbarContainer = driverBagCollectionSnackbarContainer;
    this.driverBagCollectionStartButton = driverBagCollectionStartButton;
    this.driverBagCollectionSubtitleTextView = driverBagCollectionSubtitleTextView;
    this.driverBagCollectionTitleTextView = driverBagCollectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBagCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the root element are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBagCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true: the parent still supplies layout
    // parameters, and the attach happens in the next step, so inflate returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_driver_bag_collection, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required id fails only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBagCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps past the return at the end of the block straight to the error
    // path below, leaving id holding the id of the first view that was not found.
    missingId: {
      id = R.id.driverBagCollectionBagsCardView;
      // findViewById searches rootView and its descendants; the assignment casts the result to
      // CardView, so a view of another type under this id throws ClassCastException rather than
      // reaching the null check.
      CardView driverBagCollectionBagsCardView = rootView.findViewById(id);
      if (driverBagCollectionBagsCardView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionBagsCountSeparatorView;
      View driverBagCollectionBagsCountSeparatorView = rootView.findViewById(id);
      if (driverBagCollectionBagsCountSeparatorView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionBagsCountTextView;
      TextView driverBagCollectionBagsCountTextView = rootView.findViewById(id);
      if (driverBagCollectionBagsCountTextView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionBagsLoadingErrorTextView;
      TextView driverBagCollectionBagsLoadingErrorTextView = rootView.findViewById(id);
      if (driverBagCollectionBagsLoadingErrorTextView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionBagsRecyclerView;
      RecyclerView driverBagCollectionBagsRecyclerView = rootView.findViewById(id);
      if (driverBagCollectionBagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionBagsRetryButton;
      Button driverBagCollectionBagsRetryButton = rootView.findViewById(id);
      if (driverBagCollectionBagsRetryButton == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionHeaderGroup;
      Group driverBagCollectionHeaderGroup = rootView.findViewById(id);
      if (driverBagCollectionHeaderGroup == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionImageView;
      ImageView driverBagCollectionImageView = rootView.findViewById(id);
      if (driverBagCollectionImageView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionLoadingView;
      ProgressBar driverBagCollectionLoadingView = rootView.findViewById(id);
      if (driverBagCollectionLoadingView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionPickingTimeTextView;
      TextView driverBagCollectionPickingTimeTextView = rootView.findViewById(id);
      if (driverBagCollectionPickingTimeTextView == null) {
        break missingId;
      }

      // Example of the ordering: if only the scan button is missing, the ten lookups above
      // succeed, id is set to R.id.driverBagCollectionScanButton, the check breaks out, and the
      // exception names that id; the start, subtitle and title lookups never run.
      id = R.id.driverBagCollectionScanButton;
      Button driverBagCollectionScanButton = rootView.findViewById(id);
      if (driverBagCollectionScanButton == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionSnackbarContainer;
      FrameLayout driverBagCollectionSnackbarContainer = rootView.findViewById(id);
      if (driverBagCollectionSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionStartButton;
      Button driverBagCollectionStartButton = rootView.findViewById(id);
      if (driverBagCollectionStartButton == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionSubtitleTextView;
      TextView driverBagCollectionSubtitleTextView = rootView.findViewById(id);
      if (driverBagCollectionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.driverBagCollectionTitleTextView;
      UnderlineTextView driverBagCollectionTitleTextView = rootView.findViewById(id);
      if (driverBagCollectionTitleTextView == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast requires the root itself to be a
      // ConstraintLayout, otherwise this throws ClassCastException even though every child was
      // present.
      return new FragmentDriverBagCollectionBinding((ConstraintLayout) rootView,
          driverBagCollectionBagsCardView, driverBagCollectionBagsCountSeparatorView,
          driverBagCollectionBagsCountTextView, driverBagCollectionBagsLoadingErrorTextView,
          driverBagCollectionBagsRecyclerView, driverBagCollectionBagsRetryButton,
          driverBagCollectionHeaderGroup, driverBagCollectionImageView,
          driverBagCollectionLoadingView, driverBagCollectionPickingTimeTextView,
          driverBagCollectionScanButton, driverBagCollectionSnackbarContainer,
          driverBagCollectionStartButton, driverBagCollectionSubtitleTextView,
          driverBagCollectionTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every returned binding fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
