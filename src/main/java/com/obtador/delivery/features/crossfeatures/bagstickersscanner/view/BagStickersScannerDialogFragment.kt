/*
 * A dialog screen that scans bag-sticker QR codes with an embedded barcode scanner view, forwards
 * each scan and button press to BagStickersScannerViewModel, and renders the state the view model
 * publishes. newInstance stores the sticker list and scan mode in the fragment arguments.
 * onViewCreated sets up the sticker list, subscribes to state and events, and then sends Configure
 * with those stickers. The scanner is registered in onStart and unregistered in onStop, with
 * camera permission handled through the scanner callback and onRequestPermissionsResult. A Close
 * event from the view model publishes its result on scanResultChanges and dismisses the dialog.
 * All subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.view

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.BagSticker
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.BagStickersScannerViewModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerAction
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerEvent
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.ScannedBagStickerState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding.FragmentDialogBagStickersScannerBinding
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding.LayoutDialogScanFinishedBinding
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.view.adapter.BagStickersAdapter
import com.obtador.delivery.features.crossfeatures.barcodescanner.BarcodeScannerCallback
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionScanCloseActionEvent
import com.obtador.delivery.tracker.bagcollection.BagCollectionVerificationCodeActionEvent
import com.jakewharton.rxbinding3.view.clicks
import com.littlemango.stacklayoutmanager.StackLayoutManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Hosts the scanner dialog; every user action that needs a scan mode reads it from the arguments
 * at the moment of use instead of caching it.
 */
class BagStickersScannerDialogFragment : DialogFragment() {

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDialogBagStickersScannerBinding::bind)

    private val bagStickersScannerViewModel by viewModel<BagStickersScannerViewModel>()

    private val router by inject<Router>()
    private val tracker by inject<Tracker>()

    /**
     * Collects every Rx subscription made by this fragment, including the close-button clicks from
     * the scan-finished dialog, so that they are all disposed together in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject delivers only results emitted after a caller subscribes, so callers must
     * subscribe to scanResultChanges before a Close event arrives.
     */
    private val scanResultSubject = PublishSubject.create<Boolean>()

    private lateinit var bagStickersAdapter: BagStickersAdapter

    private var scanFinishedDialog: AlertDialog? = null

    /**
     * Exposed as a plain Observable so callers can listen for the scan result without being able
     * to emit into it.
     */
    val scanResultChanges: Observable<Boolean>
        get() = scanResultSubject

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key is consumed so the dialog stays open until the Close event. save() is
        // requested once, on key up.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    save()
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    /**
     * Inflates with a null parent and attachToRoot false; the DialogFragment itself places the
     * returned view in the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(
        R.layout.fragment_dialog_bag_stickers_scanner,
        null,
        false
    )

    /**
     * The order matters: the list adapter and all state and event subscriptions exist before
     * Configure is sent, so whatever the view model emits in response has somewhere to go. If
     * arguments are missing or hold no sticker list, the view model is configured with an empty
     * list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindStateChanges()
        bindActions()
        bindEvents()
        val bagStickers = arguments?.let { getBagStickers(it) }.orEmpty()
        bagStickersScannerViewModel.handle(BagStickersScannerAction.Configure(bagStickers))
    }

    /**
     * Registering here pairs with unregister in onStop, so the camera callback is only attached
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        prepareScanner()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the camera request code is handled here; any other code is passed to the
        // superclass.
        when (requestCode) {
            PERMISSION_CAMERA_REQUEST_CODE -> {
                // An empty grantResults array gives null from firstOrNull, which falls to the else
                // branch and shows the warning, as a denial does.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> binding.bagStickersScannerView.startCamera()
                    else -> displayCameraPermissionWarning()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.bagStickersScannerView.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        scanFinishedDialog?.dismiss()
    }

    /**
     * Stickers are shown as a stack scrolling bottom to top in pager mode, with each item offset
     * by 20 from the one behind it.
     */
    private fun setupRecyclerView() {
        binding.bagStickersRecyclerView.apply {
            bagStickersAdapter = BagStickersAdapter()
            adapter = bagStickersAdapter
            suppressLayout(false)
            layoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP)
                .also {
                    it.itemOffset = 20
                    it.setPagerMode(true)
                }
        }
    }

    /**
     * Each state field is mapped and filtered with distinctUntilChanged in its own subscription,
     * so a view is touched only when its own value changes, not on every new state.
     */
    private fun bindStateChanges() {
        with(binding) {
            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::titleCountText)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersSubtitleTextView.text = it
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::bagStickerRowStates)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersAdapter.submitList(it)
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::isBagScanSuccessMessageVisible)
                .distinctUntilChanged()
                .subscribe {
                    // Making a message visible also schedules HideMessages after
                    // SCAN_MESSAGE_DISPLAY_DELAY_IN_MILLIS; see isTemporaryVisible.
                    bagStickersScanSuccessTextView.isTemporaryVisible(it)
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::bagScanSuccessMessage)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersScanSuccessTextView.text = it
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::isBagScanFailureMessageVisible)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersScanFailureTextView.isTemporaryVisible(it)
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::bagScanFailureMessage)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersScanFailureTextView.text = it
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::scannedBagStickerState)
                .distinctUntilChanged()
                .subscribe {
                    bindScannedBagStickerState(it)
                }
                .addTo(compositeDisposable)

            bagStickersScannerViewModel.getStateChanges()
                .map(BagStickersScannerState::isScannedBagStickerVisible)
                .distinctUntilChanged()
                .subscribe {
                    bagStickersScannedView.root.isVisible = it
                }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Wires the back and verification-code buttons; tracking events are sent only when the scan
     * mode is COLLECT.
     */
    private fun bindActions() {
        with(binding) {
            bagStickersBackButton
                .clicks()
                .doOnNext {
                    // Null arguments give a null scan mode and skip tracking, but arguments
                    // without a valid scan mode make getScanMode throw.
                    val scanMode = arguments?.let(::getScanMode)
                    if (scanMode == ScanMode.COLLECT) {
                        tracker.trackAction(BagCollectionScanCloseActionEvent)
                    }
                }.subscribe {
                    save()
                }
                .addTo(compositeDisposable)

            bagStickersVerificationCodeButton
                .clicks()
                .doOnNext {
                    val scanMode = arguments?.let(::getScanMode)
                    if (scanMode == ScanMode.COLLECT) {
                        tracker.trackAction(BagCollectionVerificationCodeActionEvent)
                    }
                }
                .flatMap {
                    context?.let {
                        BagStickersVerificationCodeDialog(it)
                            .apply { show() }
                            .getInputtedVerificationCode()
                    } ?: Observable.empty()
                }
                .subscribe {
                    // A code entered while arguments are null is dropped, because
                    // CheckVerificationCode needs a scan mode.
                    val scanMode = arguments?.let(::getScanMode)
                    if (scanMode != null) {
                        bagStickersScannerViewModel.handle(
                            BagStickersScannerAction.CheckVerificationCode(
                                it,
                                scanMode
                            )
                        )
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Maps each one-shot event from the view model to a sound, the scan-finished dialog, or
     * closing with a result.
     */
    private fun bindEvents() {
        with(binding) {
            bagStickersScannerViewModel.getEventChanges()
                .subscribe { event ->
                    when (event) {
                        is BagStickersScannerEvent.PlaySoundSuccess -> {
                            bagStickersScannerView.playSoundSuccess()
                        }
                        is BagStickersScannerEvent.PlaySoundFailure -> {
                            bagStickersScannerView.playSoundFailure()
                        }
                        is BagStickersScannerEvent.ShowFinishScan -> {
                            showFinishScan()
                        }
                        is BagStickersScannerEvent.Close -> {
                            close(result = event.result)
                        }
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Throws IllegalStateException when the scan-mode extra is absent or is not a ScanMode, so
     * each caller that passes non-null arguments depends on newInstance having set it.
     */
    private fun getScanMode(args: Bundle): ScanMode {
        return (args.getSerializable(EXTRA_SCAN_MODE) as? ScanMode)
            ?: throw IllegalStateException()
    }

    /**
     * A missing sticker list becomes an empty list rather than null.
     */
    private fun getBagStickers(args: Bundle): List<BagSticker> {
        return args.getParcelableArrayList<BagSticker>(EXTRA_BAG_STICKERS)?.toList().orEmpty()
    }

    private fun prepareScanner() {
        binding.bagStickersScannerView.register(object : BarcodeScannerCallback {
            override fun onCreated() {
                // do nothing
            }

            // Every decoded value is sent as CheckQrCode with the current scan mode; the view
            // model decides whether it matches a sticker.
            override fun onScanned(value: String) {
                val scanMode = arguments?.let { getScanMode(it) }
                if (scanMode != null) {
                    bagStickersScannerViewModel.handle(
                        BagStickersScannerAction.CheckQrCode(value, scanMode)
                    )
                }
            }

            // If the system says a rationale should be shown, the rationale dialog asks first and
            // requests the permission from its button; otherwise the permission is requested
            // directly.
            override fun onCameraPermissionRequested() {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    displayCameraPermissionRationale()
                } else {
                    requestCameraPermission()
                }
            }

            override fun onStopped() {
                // do nothing
            }

            override fun onReleased() {
                // do nothing
            }
        })
    }

    /**
     * Copies the scanned sticker's fields into the included item layout; isInvisible hides the
     * rack group but keeps its space, so the row layout does not shift.
     */
    private fun bindScannedBagStickerState(scannedBagStickerState: ScannedBagStickerState) {
        binding.bagStickersScannedView.apply {
            itemBagStickerCheckbox.isChecked = scannedBagStickerState.isChecked
            itemBagStickerTaskNameTextView.text = scannedBagStickerState.taskName
            itemBagStickerAisleTextView.text = scannedBagStickerState.aisle
            itemBagStickerLevelTextView.text = scannedBagStickerState.level
            itemBagStickerPositionTextView.text = scannedBagStickerState.position
            itemBagStickerRackGroup.isInvisible = !scannedBagStickerState.isRackVisible
        }
    }

    /**
     * Builds a non-cancelable dialog whose close button calls save(); if there is no context,
     * nothing is shown. The reference is kept so that close() and onDestroy can dismiss it.
     */
    private fun showFinishScan() {
        val binding = LayoutDialogScanFinishedBinding.inflate(layoutInflater)
        val scanDialog = context?.let { context ->
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(binding.root)
                .create()
        } ?: return
        binding.scanFinishedCloseButton
            .clicks()
            .subscribe {
                save()
            }
            .addTo(compositeDisposable)
        scanFinishedDialog = scanDialog
        scanDialog.show()
    }

    /**
     * The result is emitted before dismissing, so subscribers receive it while the fragment still
     * exists; dismissAllowingStateLoss also works after the host's state has been saved.
     */
    private fun close(result: Boolean) {
        scanResultSubject.onNext(result)
        scanFinishedDialog?.dismiss()
        dismissAllowingStateLoss()
    }

    private fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_REQUEST_CODE)
    }

    /**
     * Non-cancelable, so the user can leave only through the button, which dismisses and then
     * requests the camera permission again.
     */
    private fun displayCameraPermissionRationale() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(R.string.bag_stickers_message_camera_permission_rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.bag_stickers_message_camera_permission_rationale_action) { dialog, _ ->
                    dialog.dismiss()
                    requestCameraPermission()
                }
                .show()
        }
    }

    /**
     * Shown after a denial; the positive button opens the app settings, and the negative button
     * closes the scanner without emitting anything on scanResultChanges.
     */
    private fun displayCameraPermissionWarning() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(R.string.bag_stickers_message_camera_permission_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.bag_stickers_message_camera_permission_warning_positive_action) { dialog, _ ->
                    dialog.dismiss()
                    router.openAppSettings()
                }
                .setNegativeButton(R.string.bag_stickers_message_camera_permission_warning_negative_action) { dialog, _ ->
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }
                .show()
        }
    }

    /**
     * Sets visibility and, only when showing, posts HideMessages to the view model after the
     * delay; for example, a failure message becoming visible leads to HideMessages 1000 ms later.
     * Hiding the view is then left to the state that follows.
     */
    private fun TextView.isTemporaryVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        if (isVisible) {
            // A Handler created without a Looper uses the Looper of the current thread, which here
            // is the thread delivering state updates.
            Handler().postDelayed({
                bagStickersScannerViewModel.handle(BagStickersScannerAction.HideMessages)
            }, SCAN_MESSAGE_DISPLAY_DELAY_IN_MILLIS)
        }
    }

    /**
     * Sends Save with the scan mode from the arguments; with null arguments it does nothing. It is
     * reached from the back key, the back button and the scan-finished close button.
     */
    private fun save() {
        val scanMode = arguments?.let { args -> getScanMode(args) }
        if (scanMode != null) {
            bagStickersScannerViewModel.handle(
                BagStickersScannerAction.Save(scanMode)
            )
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the getters; both sides must use the same
         * string.
         */
        private const val EXTRA_BAG_STICKERS = "bag_stickers.extras.stickers_list"
        private const val EXTRA_SCAN_MODE = "bag_stickers.extras.scan_mode"

        /**
         * Any request code works as long as requestCameraPermission and onRequestPermissionsResult
         * use the same one.
         */
        private const val PERMISSION_CAMERA_REQUEST_CODE = 10012

        private const val SCAN_MESSAGE_DISPLAY_DELAY_IN_MILLIS = 1000L

        /**
         * Passes the stickers and scan mode through arguments rather than constructor parameters,
         * so they survive when the system recreates the fragment.
         */
        fun newInstance(
            bagStickers: ArrayList<BagSticker>,
            scanMode: ScanMode
        ): BagStickersScannerDialogFragment {
            return BagStickersScannerDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(EXTRA_BAG_STICKERS, bagStickers)
                        putSerializable(EXTRA_SCAN_MODE, scanMode)
                    }
                }
        }
    }
}
