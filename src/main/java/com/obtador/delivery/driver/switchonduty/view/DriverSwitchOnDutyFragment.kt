/*
 * Shows the driver's get-on-duty screen. It draws the view model's state onto a validate button
 * and a snackbar container, and starts a hub-code scan when the button is tapped. onViewCreated
 * sets up the state streams and click handling in one CompositeDisposable, which onDestroyView
 * clears, so each subscription lasts only as long as the view. A tap records a tracking action,
 * opens the scanner dialog in ON_DUTY mode, and sends the scanned hub id to the view model as
 * SwitchOnDuty. When the state then reports on-duty, the state worker is restarted.
 */
package com.obtador.delivery.driver.switchonduty.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyAction
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyViewModel
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.hubcodescanner.view.HubCodeScannerDialogFragment
import com.obtador.delivery.features.driver.switchduty.R
import com.obtador.delivery.features.driver.switchduty.databinding.FragmentDriverSwitchOnDutyBinding
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.getonduty.GetOnDutyActionEvent
import com.obtador.delivery.tracker.getonduty.GetOnDutyOpeningEvent
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DriverSwitchOnDutyFragment :
    Fragment(R.layout.fragment_driver_switch_on_duty) {

    companion object {
        /**
         * Tag under which the scanner dialog is added to childFragmentManager.
         */
        private const val TAG_SCAN_HUB_CODE = "hub_code_scanner.tags.hub_id"
    }

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverSwitchOnDutyBinding::bind)
    /**
     * Holds every view-scoped subscription, including the ones made inside each scanner dialog.
     */
    private val disposable = CompositeDisposable()
    private val viewModel: DriverSwitchOnDutyViewModel by viewModel()
    private val stateWorkerPublisher by inject<StateWorkerPublisher>()
    private val tracker by inject<Tracker>()

    /* Overrides */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.driverswitchonduty_text_title)
        bindStateChanges()
        bindAction()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen from the background records another
        // opening event.
        tracker.trackScreen(GetOnDutyOpeningEvent)
    }

    override fun onDestroyView() {
        // clear() is used rather than dispose(), so the same container accepts new subscriptions
        // if the view is created again for this fragment instance.
        disposable.clear()
        super.onDestroyView()
    }

    /* Private */

    private fun bindStateChanges() {
        with(binding) {
            // Each state field gets its own subscription, and distinctUntilChanged skips repeated
            // values, so a view property is set only when its field changes.
            viewModel.getStateChanges()
                .map { it.isSwitchOnDutyLoading }
                .distinctUntilChanged()
                .subscribe { driverSwitchOnDutyValidateButton.isLoading = it }
                .addTo(disposable)

            viewModel.getStateChanges()
                .map { it.isSwitchOnDutyEnabled }
                .distinctUntilChanged()
                .subscribe { driverSwitchOnDutyValidateButton.isEnabled = it }
                .addTo(disposable)

            // Restart is sent only on a change to true. For example, the sequence false, false,
            // true, true sends exactly one Restart.
            viewModel.getStateChanges()
                .map { it.isOnDuty }
                .distinctUntilChanged()
                .subscribe { state ->
                    if (state) {
                        stateWorkerPublisher(StateWorkerAction.Restart)
                    }
                }
                .addTo(disposable)

            viewModel.getStateChanges()
                .map { it.error }
                .subscribe {
                    // The error stream has no distinctUntilChanged, so every emitted state with a
                    // non-empty error shows a snackbar. An empty error shows nothing.
                    if (it.isNotEmpty()) {
                        Snackbar.make(
                            driverSwitchOnDutySnackContainer,
                            it,
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                .addTo(disposable)
        }
    }

    private fun bindAction() {
        with(binding) {
            driverSwitchOnDutyValidateButton.clicks()
                .subscribe {
                    // Each tap is tracked and opens a new scanner dialog instance.
                    tracker.trackAction(GetOnDutyActionEvent)
                    HubCodeScannerDialogFragment
                        .newInstance(scanMode = ScanMode.ON_DUTY)
                        .apply {
                            // Subscribed before show so the scanned hub id is forwarded as
                            // SwitchOnDuty; kept in the fragment's disposable, so it is disposed
                            // in onDestroyView.
                            scanHubIdResultChanges
                                .subscribe { viewModel.handle(DriverSwitchOnDutyAction.SwitchOnDuty(hubId = it)) }
                                .addTo(disposable)
                        }
                        .show(childFragmentManager, TAG_SCAN_HUB_CODE)
                }
                .addTo(disposable)
        }
    }
}
