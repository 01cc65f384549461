/*
 * Scans a hub QR code with the camera or takes a typed code, sends each code to the view model
 * together with the scan mode stored in the arguments, and dismisses itself when the view model
 * asks it to close. onViewCreated subscribes to view model state, button clicks and view model
 * events. onStart registers the scanner callback and onStop unregisters it. Camera permission goes
 * through a rationale dialog, the system request and a settings warning. A hub id carried by a
 * close event is pushed to scanHubIdResultChanges before the dialog is dismissed.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.barcodescanner.BarcodeScannerCallback
import com.obtador.delivery.features.crossfeatures.hubcodescanner.R
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.HubCodeScannerViewModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerAction
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerEvent
import com.obtador.delivery.features.crossfeatures.hubcodescanner.databinding.FragmentDialogHubCodeScannerBinding
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.tracker.ActionEvent
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.getonduty.GetOnDutyCodeButtonActionEvent
import com.obtador.delivery.tracker.getonduty.GetOnDutyScanCloseActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceCodeButtonActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceScanCloseActionEvent
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class HubCodeScannerDialogFragment : DialogFragment() {

    private val binding: FragmentDialogHubCodeScannerBinding by FragmentViewBindingPropertyDelegate(
        this,
        FragmentDialogHubCodeScannerBinding::bind
    )

    private val hubCodeScannerViewModel: HubCodeScannerViewModel by viewModel()
    private val router: Router by inject()
    private val tracker: Tracker by inject()

    /**
     * Holds every subscription made in onViewCreated and is cleared only in onDestroy, so those
     * subscriptions stay active until the fragment itself is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only the close path emits here, and only when the close carries a hub id. Being a
     * PublishSubject, it gives a subscriber only the ids emitted after it subscribed.
     */
    private val scanHubIdResultSubject = PublishSubject.create<Int>()
    val scanHubIdResultChanges: Observable<Int> = scanHubIdResultSubject

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, not with the inflater passed
     * in.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layoutInflater.inflate(R.layout.fragment_dialog_hub_code_scanner, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State, action and event streams are all bound once per view creation, before onStart
        // registers the scanner.
        bindStateChanges()
        bindActions()
        bindEvents()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the scanner callback is registered only between
        // onStart and onStop.
        prepareScanner()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            // An empty grantResults array gives null from firstOrNull and is therefore handled the
            // same as a denial.
            if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                displayCameraPermissionWarning()
            } else {
                binding.hubCodeScannerView.startCamera()
            }
        } else {
            // Results for other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.hubCodeScannerView.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    private fun bindStateChanges() {
        with(binding) {
            // Success and failure visibility come from two separate subscriptions to the same
            // state stream. distinctUntilChanged stops a repeated equal value from showing the
            // text again and posting a second hide request.
            hubCodeScannerViewModel.getStateChanges()
                .map { it.isBagScanSuccessMessageVisible }
                .distinctUntilChanged()
                .subscribe { isVisible ->
                    hubCodeScanSuccessTextView.isTemporaryVisible(isVisible)
                }
                .addTo(compositeDisposable)

            hubCodeScannerViewModel.getStateChanges()
                .map { it.isBagScanFailureMessageVisible }
                .distinctUntilChanged()
                .subscribe { isVisible ->
                    hubCodeScanFailureTextView.isTemporaryVisible(isVisible)
                }
                .addTo(compositeDisposable)
        }
    }

    private fun bindActions() {
        with(binding) {
            hubCodeBackButton.clicks()
                .subscribe {
                    close()
                }
                .addTo(compositeDisposable)

            // Each click opens a new verification code dialog, and flatMap forwards whatever code
            // that dialog emits.
            hubCodeVerificationInputButton.clicks()
                .flatMap {
                    context?.let {
                        HubVerificationCodeDialog(it).apply { this.show() }.getInputtedVerificationCode()
                    }
                }
                .subscribe { code ->
                    trackAction(tracker, GetOnDutyCodeButtonActionEvent, HubPresenceCodeButtonActionEvent)
                    arguments?.let {
                        val scanMode = getScanMode(it)
                        // Typed codes pass false as the second argument, while camera scans in
                        // onScanned pass true.
                        hubCodeScannerViewModel.handle(HubCodeScannerAction.CheckQrCode(code, false, scanMode))
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    private fun bindEvents() {
        with(binding) {
            hubCodeScannerViewModel.getEventChanges()
                .subscribe { event ->
                    when (event) {
                        is HubCodeScannerEvent.PlaySoundSuccess -> hubCodeScannerView.playSoundSuccess()
                        is HubCodeScannerEvent.PlaySoundFailure -> hubCodeScannerView.playSoundFailure()
                        is HubCodeScannerEvent.Close -> close(event.hubId)
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    private fun prepareScanner() {
        binding.hubCodeScannerView.register(
            object : BarcodeScannerCallback {
                override fun onCreated() {}

                override fun onScanned(value: String) {
                    arguments?.let {
                        val mode = getScanMode(it)
                        // Reads the scan mode again on every scan, so missing arguments make
                        // getScanMode throw at that point.
                        hubCodeScannerViewModel.handle(HubCodeScannerAction.CheckQrCode(value, true, mode))
                    }
                }

                override fun onCameraPermissionRequested() {
                    // Shows the explanation first when the system asks for one, and requests the
                    // permission directly otherwise.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        displayCameraPermissionRationale()
                    } else {
                        requestCameraPermission()
                    }
                }

                override fun onReleased() {}

                override fun onStopped() {}
            }
        )
    }

    private fun close(hubId: Int? = null) {
        // The id is emitted before dismissal so a subscriber gets it while the fragment is still
        // attached. The back button passes no id, so nothing is emitted for it.
        hubId?.let { scanHubIdResultSubject.onNext(it) }
        // Both the back button and view model closes record the same close event for the current
        // mode.
        trackAction(tracker, GetOnDutyScanCloseActionEvent, HubPresenceScanCloseActionEvent)
        dismissAllowingStateLoss()
    }

    private fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_REQUEST_CODE)
    }

    private fun displayCameraPermissionRationale() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.hub_code_message_camera_permission_rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.hub_code_message_camera_permission_rationale_action) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so the only way forward is to request the
                    // permission again.
                    requestCameraPermission()
                }
                .show()
        }
    }

    private fun displayCameraPermissionWarning() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.hub_code_message_camera_permission_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.hub_code_message_camera_permission_warning_positive_action) { dialog, _ ->
                    dialog.dismiss()
                    // Leaves the scanner open while the user goes to app settings. The negative
                    // action below dismisses the scanner instead.
                    router.openAppSettings()
                }
                .setNegativeButton(R.string.hub_code_message_camera_permission_warning_negative_action) { dialog, _ ->
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }
                .show()
        }
    }

    // Shows the message, then asks the view model to hide messages after a short delay.
    private fun TextView.isTemporaryVisible(isVisible: Boolean) {
        // For example, a success value of true makes the text VISIBLE and, 1000 ms later, sends
        // HideMessages. A later state with false makes it GONE.
        visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            // The no-argument Handler uses the calling thread's looper, and every true value posts
            // its own delayed hide.
            Handler().postDelayed(
                {
                    hubCodeScannerViewModel.handle(HubCodeScannerAction.HideMessages)
                },
                SCAN_MESSAGE_DISPLAY_DELAY_IN_MILLIS
            )
        }
    }

    private fun getScanMode(bundle: Bundle): ScanMode {
        // A missing extra, or one of another type, becomes null through the safe cast and ends in
        // an IllegalStateException with no message.
        val mode: ScanMode? = bundle.getSerializable(EXTRA_SCAN_MODE) as? ScanMode
        if (mode == null) {
            throw IllegalStateException()
        } else {
            return mode
        }
    }

    private fun trackAction(tracker: Tracker, getOnDutyActionEvent: ActionEvent, hubPresenceActionEvent: ActionEvent) {
        // With null arguments nothing is tracked and no exception is thrown.
        arguments?.let {
            val scanMode = getScanMode(it)
            // This when is used as a value and has no else branch, so ON_DUTY and HUB_LOCATION are
            // the only ScanMode values.
            val actionEvent = when (scanMode) {
                ScanMode.ON_DUTY -> getOnDutyActionEvent
                ScanMode.HUB_LOCATION -> hubPresenceActionEvent
            }
            tracker.trackAction(actionEvent)
        }
    }

    companion object {
        /**
         * Lets onRequestPermissionsResult tell this fragment's camera request apart from other
         * requests.
         */
        private const val PERMISSION_CAMERA_REQUEST_CODE = 10012

        private const val SCAN_MESSAGE_DISPLAY_DELAY_IN_MILLIS = 1000L
        /**
         * Written by newInstance and read by getScanMode, so fragments built any other way have no
         * scan mode.
         */
        private const val EXTRA_SCAN_MODE = "bag_stickers.extras.scan_mode"

        /**
         * Stores the scan mode as a serializable extra, which every scan, typed code and tracking
         * call relies on.
         */
        fun newInstance(scanMode: ScanMode): HubCodeScannerDialogFragment {
            return HubCodeScannerDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_SCAN_MODE to scanMode
                )
            }
        }
    }
}
