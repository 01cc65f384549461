/*
 * Binds the driver switch-on-duty fragment layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up the snack container and the
 * validate button by id and stores them with the root. A binding exists only once both views are
 * found, so callers can use the public fields without null checks. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.obtador.delivery.features.driver.switchduty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.canopy.components.atoms.button.Button;
import com.obtador.delivery.features.driver.switchduty.R;

public final class FragmentDriverSwitchOnDutyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout driverSwitchOnDutySnackContainer;

    @NonNull
    public final Button driverSwitchOnDutyValidateButton;

    private FragmentDriverSwitchOnDutyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout driverSwitchOnDutySnackContainer,
            @NonNull Button driverSwitchOnDutyValidateButton) {
        this.rootView = rootView;
        this.driverSwitchOnDutySnackContainer = driverSwitchOnDutySnackContainer;
        this.driverSwitchOnDutyValidateButton = driverSwitchOnDutyValidateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriverSwitchOnDutyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriverSwitchOnDutyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned root as
        // the layout's own view rather than the parent. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_driver_switch_on_duty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverSwitchOnDutyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of the block reports the first
        // missing view.
        missingId: {
            id = R.id.driverSwitchOnDutySnackContainer;
            FrameLayout driverSwitchOnDutySnackContainer = rootView.findViewById(id);
            if (driverSwitchOnDutySnackContainer == null) {
                break missingId;
            }
            id = R.id.driverSwitchOnDutyValidateButton;
            Button driverSwitchOnDutyValidateButton = rootView.findViewById(id);
            if (driverSwitchOnDutyValidateButton == null) {
                break missingId;
            }
            return new FragmentDriverSwitchOnDutyBinding((ConstraintLayout) rootView,
                    driverSwitchOnDutySnackContainer, driverSwitchOnDutyValidateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
