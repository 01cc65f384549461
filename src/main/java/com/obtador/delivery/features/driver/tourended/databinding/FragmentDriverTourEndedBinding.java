/*
 * Binds the tour-ended fragment layout to typed fields for its header, the label and value text
 * views of the tour counts, the summary text and group, the close button, and the loading and
 * error views. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind fetches each view by id in a fixed order and, only when all seventeen are found, calls the
 * private constructor with them and the root. Callers then read the public final fields directly,
 * and getRoot returns the root view. Any missing id ends in a NullPointerException naming that
 * resource.
 */
package com.obtador.delivery.features.driver.tourended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.design.widget.template.ErrorView;
import com.obtador.delivery.features.driver.tourended.R;

public final class FragmentDriverTourEndedBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding contract requires. It is the
     * same view object passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and set only by the constructor, which bind reaches only
     * after finding every view, so a binding never holds a null view.
     */
    @NonNull
    public final TextView driverTourEndedAddressesDeliveredLabelTextView;

    @NonNull
    public final TextView driverTourEndedAddressesDeliveredValueTextView;

    @NonNull
    public final Button driverTourEndedCloseButton;

    @NonNull
    public final ImageView driverTourEndedHeaderImageView;

    @NonNull
    public final TextView driverTourEndedHeaderSubtitleTextView;

    @NonNull
    public final TextView driverTourEndedHeaderTitleTextView;

    @NonNull
    public final ConstraintLayout driverTourEndedHeaderView;

    @NonNull
    public final ErrorView driverTourEndedLoadingErrorView;

    @NonNull
    public final ProgressBar driverTourEndedLoadingView;

    @NonNull
    public final TextView driverTourEndedOrdersDeliveredLabelTextView;

    @NonNull
    public final TextView driverTourEndedOrdersDeliveredValueTextView;

    @NonNull
    public final TextView driverTourEndedOrdersFailedLabelTextView;

    @NonNull
    public final TextView driverTourEndedOrdersFailedValueTextView;

    @NonNull
    public final TextView driverTourEndedOrdersMealVouchersLabelTextView;

    @NonNull
    public final TextView driverTourEndedOrdersMealVouchersValueTextView;

    @NonNull
    public final TextView driverTourEndedSummaryTextView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to the views the layout references
     * from it, so one call can show or hide them together.
     */
    @NonNull
    public final Group driverTourSummaryGroup;

    /**
     * Private so that only bind, after checking each lookup, can create a binding. The arguments
     * go straight into the fields with no further checks.
     */
    private FragmentDriverTourEndedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView driverTourEndedAddressesDeliveredLabelTextView,
            @NonNull TextView driverTourEndedAddressesDeliveredValueTextView,
            @NonNull Button driverTourEndedCloseButton,
            @NonNull ImageView driverTourEndedHeaderImageView,
            @NonNull TextView driverTourEndedHeaderSubtitleTextView,
            @NonNull TextView driverTourEndedHeaderTitleTextView,
            @NonNull ConstraintLayout driverTourEndedHeaderView,
            @NonNull ErrorView driverTourEndedLoadingErrorView,
            @NonNull ProgressBar driverTourEndedLoadingView,
            @NonNull TextView driverTourEndedOrdersDeliveredLabelTextView,
            @NonNull TextView driverTourEndedOrdersDeliveredValueTextView,
            @NonNull TextView driverTourEndedOrdersFailedLabelTextView,
            @NonNull TextView driverTourEndedOrdersFailedValueTextView,
            @NonNull TextView driverTourEndedOrdersMealVouchersLabelTextView,
            @NonNull TextView driverTourEndedOrdersMealVouchersValueTextView,
            @NonNull TextView driverTourEndedSummaryTextView, @NonNull Group driverTourSummaryGroup) {
        this.rootView = rootView;
        this.driverTourEndedAddressesDeliveredLabelTextView = driverTourEndedAddressesDeliveredLabelTextView;
        this.driverTourEndedAddressesDeliveredValueTextView = driverTourEndedAddressesDeliveredValueTextView;
        this.driverTourEndedCloseButton = driverTourEndedCloseButton;
        this.driverTourEndedHeaderImageView = driverTourEndedHeaderImageView;
        this.driverTourEndedHeaderSubtitleTextView = driverTourEndedHeaderSubtitleTextView;
        this.driverTourEndedHeaderTitleTextView = driverTourEndedHeaderTitleTextView;
        this.driverTourEndedHeaderView = driverTourEndedHeaderView;
        this.driverTourEndedLoadingErrorView = driverTourEndedLoadingErrorView;
        this.driverTourEndedLoadingView = driverTourEndedLoadingView;
        this.driverTourEndedOrdersDeliveredLabelTextView = driverTourEndedOrdersDeliveredLabelTextView;
        this.driverTourEndedOrdersDeliveredValueTextView = driverTourEndedOrdersDeliveredValueTextView;
        this.driverTourEndedOrdersFailedLabelTextView = driverTourEndedOrdersFailedLabelTextView;
        this.driverTourEndedOrdersFailedValueTextView = driverTourEndedOrdersFailedValueTextView;
        this.driverTourEndedOrdersMealVouchersLabelTextView = driverTourEndedOrdersMealVouchersLabelTextView;
        this.driverTourEndedOrdersMealVouchersValueTextView = driverTourEndedOrdersMealVouchersValueTextView;
        this.driverTourEndedSummaryTextView = driverTourEndedSummaryTextView;
        this.driverTourSummaryGroup = driverTourSummaryGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriverTourEndedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriverTourEndedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs. The parent, when given, still supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_driver_tour_ended, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverTourEndedBinding bind(@NonNull View rootView) {
        // id records the id of the lookup in progress. Breaking out of the labelled block leaves
        // it at the first view that was not found, and the code after the block turns it into the
        // error message.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are absent the first one checked
            // is reported. For example, with both the close button and the summary group missing,
            // the message names the close button.
            id = R.id.driverTourEndedAddressesDeliveredLabelTextView;
            // findViewById searches rootView and its descendants and casts the result to the
            // declared type. A view of the wrong class therefore throws ClassCastException on this
            // assignment instead of yielding null.
            TextView driverTourEndedAddressesDeliveredLabelTextView = rootView.findViewById(id);
            if (driverTourEndedAddressesDeliveredLabelTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedAddressesDeliveredValueTextView;
            TextView driverTourEndedAddressesDeliveredValueTextView = rootView.findViewById(id);
            if (driverTourEndedAddressesDeliveredValueTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedCloseButton;
            // The field is the imported Button class, not android.widget.Button, so the layout
            // must use that component for this id or the assignment's cast fails.
            Button driverTourEndedCloseButton = rootView.findViewById(id);
            if (driverTourEndedCloseButton == null) {
                break missingId;
            }
            id = R.id.driverTourEndedHeaderImageView;
            ImageView driverTourEndedHeaderImageView = rootView.findViewById(id);
            if (driverTourEndedHeaderImageView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedHeaderSubtitleTextView;
            TextView driverTourEndedHeaderSubtitleTextView = rootView.findViewById(id);
            if (driverTourEndedHeaderSubtitleTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedHeaderTitleTextView;
            TextView driverTourEndedHeaderTitleTextView = rootView.findViewById(id);
            if (driverTourEndedHeaderTitleTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedHeaderView;
            // The header view must be a ConstraintLayout in the layout; any other class fails the
            // implicit cast on this assignment rather than returning null.
            ConstraintLayout driverTourEndedHeaderView = rootView.findViewById(id);
            if (driverTourEndedHeaderView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedLoadingErrorView;
            ErrorView driverTourEndedLoadingErrorView = rootView.findViewById(id);
            if (driverTourEndedLoadingErrorView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedLoadingView;
            ProgressBar driverTourEndedLoadingView = rootView.findViewById(id);
            if (driverTourEndedLoadingView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersDeliveredLabelTextView;
            TextView driverTourEndedOrdersDeliveredLabelTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersDeliveredLabelTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersDeliveredValueTextView;
            TextView driverTourEndedOrdersDeliveredValueTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersDeliveredValueTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersFailedLabelTextView;
            TextView driverTourEndedOrdersFailedLabelTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersFailedLabelTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersFailedValueTextView;
            TextView driverTourEndedOrdersFailedValueTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersFailedValueTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersMealVouchersLabelTextView;
            TextView driverTourEndedOrdersMealVouchersLabelTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersMealVouchersLabelTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedOrdersMealVouchersValueTextView;
            TextView driverTourEndedOrdersMealVouchersValueTextView = rootView.findViewById(id);
            if (driverTourEndedOrdersMealVouchersValueTextView == null) {
                break missingId;
            }
            id = R.id.driverTourEndedSummaryTextView;
            TextView driverTourEndedSummaryTextView = rootView.findViewById(id);
            if (driverTourEndedSummaryTextView == null) {
                break missingId;
            }
            id = R.id.driverTourSummaryGroup;
            // The summary group is the last lookup, so it is reported only when all sixteen
            // earlier views were found.
            Group driverTourSummaryGroup = rootView.findViewById(id);
            if (driverTourSummaryGroup == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout here, so bind needs a root of that type. A root
            // of any other class fails with a ClassCastException, and only after every lookup has
            // succeeded.
            return new FragmentDriverTourEndedBinding((ConstraintLayout) rootView,
                    driverTourEndedAddressesDeliveredLabelTextView,
                    driverTourEndedAddressesDeliveredValueTextView, driverTourEndedCloseButton,
                    driverTourEndedHeaderImageView, driverTourEndedHeaderSubtitleTextView,
                    driverTourEndedHeaderTitleTextView, driverTourEndedHeaderView,
                    driverTourEndedLoadingErrorView, driverTourEndedLoadingView,
                    driverTourEndedOrdersDeliveredLabelTextView,
                    driverTourEndedOrdersDeliveredValueTextView,
                    driverTourEndedOrdersFailedLabelTextView,
                    driverTourEndedOrdersFailedValueTextView,
                    driverTourEndedOrdersMealVouchersLabelTextView,
                    driverTourEndedOrdersMealVouchersValueTextView,
                    driverTourEndedSummaryTextView, driverTourSummaryGroup);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view by its layout id. A NullPointerException is thrown even though no null was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
