/*
 * Builds the driver bag collection screen by copying each field of the view model's state onto a
 * view, and by turning button clicks and bag row check toggles into view model actions.
 * onViewCreated wires the list, the state bindings, the click bindings and the event bindings in
 * that order, and onStart records the screen and asks for the bag list. Every subscription goes
 * into one shared CompositeDisposable, which is cleared when the view is destroyed. Each new bag
 * list is shown and then sent back as CheckValidationEnable. An OpenScanEvent opens a scanner
 * dialog, and any result from that dialog reloads the list.
 */
package com.obtador.delivery.features.driver.bagcollection.view

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.delivery.design.widget.extension.view.createPulseAnimation
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.BagSticker
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.view.BagStickersScannerDialogFragment
import com.obtador.delivery.features.driver.bagcollection.R
import com.obtador.delivery.features.driver.bagcollection.core.BagState
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionAction
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionState
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionViewModel
import com.obtador.delivery.features.driver.bagcollection.core.OpenScanEvent
import com.obtador.delivery.features.driver.bagcollection.databinding.FragmentDriverBagCollectionBinding
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionOpeningEvent
import com.obtador.delivery.tracker.bagcollection.BagCollectionScanActionEvent
import com.obtador.delivery.tracker.bagcollection.BagCollectionStartTourActionEvent
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverBagCollectionFragment : Fragment(R.layout.fragment_driver_bag_collection) {

    /**
     * Holds every subscription made in this fragment, including the adapter, the buttons, the
     * state, the events and the scanner dialog. It is cleared rather than disposed, so it stays
     * usable when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Obtained through Koin's viewModel delegate, so the instance is resolved on first access and
     * retained by that mechanism rather than created by this fragment.
     */
    private val viewModel: DriverBagCollectionViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()
    private val stateWorkerPublisher: StateWorkerPublisher by inject()
    private val tracker: Tracker by inject()

    private val bagsAdapter by lazy { BagCollectionAdapter() }
    private val binding: FragmentDriverBagCollectionBinding by FragmentViewBindingPropertyDelegate(
            this,
            FragmentDriverBagCollectionBinding::bind
    )

    /**
     * Built on first access from the scan button of the current binding, then reused by every
     * start and cancel call.
     */
    private val scanButtonAnimator: Animator by lazy {
        binding.driverBagCollectionScanButton.createPulseAnimation(
                PULSE_ANIMATION_SCALE_FACTOR,
                PULSE_ANIMATION_DURATION,
                PULSE_ANIMATION_START_DELAY
        )
    }
    /**
     * Same pulse settings as the scan button animator, applied to the start (validate) button.
     */
    private val validateButtonAnimator: Animator by lazy {
        binding.driverBagCollectionStartButton.createPulseAnimation(
                PULSE_ANIMATION_SCALE_FACTOR,
                PULSE_ANIMATION_DURATION,
                PULSE_ANIMATION_START_DELAY
        )
    }


    /**
     * The list is set up before the state bindings so that the adapter is attached when the first
     * bags state is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the title when the fragment is not attached to an activity.
        activity?.setTitle(R.string.driver_bag_collection_text_screen_title)

        setupRecyclerView()
        bindChanges()
        bindActions()
        bindEvents()
    }

    /**
     * Runs on every start, not only the first, so returning to the screen tracks the opening again
     * and fetches the bag list with the default retry flag.
     */
    override fun onStart() {
        super.onStart()

        tracker.trackScreen(BagCollectionOpeningEvent)
        viewModel.handle(DriverBagCollectionAction.GetListOfBag())
    }

    /**
     * Clearing here ends all subscriptions that write to views or animators, so no state emission
     * reaches the views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        compositeDisposable.clear()
    }

    private fun setupRecyclerView() {
        binding.driverBagCollectionBagsRecyclerView.run {
            layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
            )

            // A row toggle from the adapter carries the bag position, task name and new checked
            // value, and it becomes a CheckBag action delivered on the UI scheduler. The
            // subscription is made before the adapter is assigned, so the first toggle cannot be
            // missed.
            bagsAdapter
                .getBagRowCheckedChanges()
                .observeOn(schedulerProvider.ui())
                .subscribe { bagRowChecked ->
                    viewModel.handle(
                        DriverBagCollectionAction.CheckBag(
                            bagPosition = bagRowChecked.bagPosition,
                            taskName = bagRowChecked.taskName,
                            isChecked = bagRowChecked.isChecked
                        )
                    )
                }
                .addTo(compositeDisposable)
            adapter = bagsAdapter
        }
    }

    private fun bindChanges() {
        // Each getStateChanges call pairs one state property with one view update and hands over
        // the scheduler provider. The returned subscription joins the shared container.
        viewModel.getStateChanges(
                DriverBagCollectionState::isHeaderVisible,
                { headerVisible -> binding.driverBagCollectionHeaderGroup.isVisible = headerVisible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::headerIconRes,
                { iconRes ->
                    if (iconRes > 0) {
                        binding.driverBagCollectionImageView.setImageResource(iconRes)
                    }
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::headerTitle,
                { title -> binding.driverBagCollectionTitleTextView.text = title },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::headerDescription,
                { description -> binding.driverBagCollectionSubtitleTextView.text = description },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::textBagCount,
                { bagCount -> binding.driverBagCollectionBagsCountTextView.text = bagCount },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isBagsContainerVisible,
                { visible -> binding.driverBagCollectionBagsCardView.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::bags,
                { bags ->
                    displayBags(bags)
                    // The same list is sent back so the view model can work out again whether
                    // validation is allowed. For example, checking the last unchecked bag leads to
                    // a new bags state, which triggers this action, which may then enable the
                    // start button.
                    viewModel.handle(DriverBagCollectionAction.CheckValidationEnable(bags))
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isScanButtonVisible,
                { visible -> binding.driverBagCollectionScanButton.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isScanButtonAnimated,
                { animated ->
                    if (animated) {
                        // A true value restarts the pulse from the start delay. A false value
                        // cancels it.
                        scanButtonAnimator.start()
                    } else {
                        scanButtonAnimator.cancel()
                    }
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isValidationButtonEnabled,
                { enabled -> binding.driverBagCollectionStartButton.isEnabled = enabled },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
                DriverBagCollectionState::isValidationButtonVisible,
                { visible -> binding.driverBagCollectionStartButton.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isValidationButtonLoading,
                { loading -> binding.driverBagCollectionStartButton.isLoading = loading },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isValidated,
                {
                    if (it) {
                        // The publisher is invoked directly as a function. Restart is published
                        // each time this subscription receives true; false is ignored.
                        stateWorkerPublisher(StateWorkerAction.Restart)
                    }
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
                DriverBagCollectionState::isValidationButtonAnimated,
                { animated ->
                    if (animated) {
                        // Mirrors the scan button handling: start on true, cancel on false.
                        validateButtonAnimator.start()
                    } else {
                        validateButtonAnimator.cancel()
                    }
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
                DriverBagCollectionState::isLoadingBagsErrorVisible,
                { visible -> binding.driverBagCollectionBagsLoadingErrorTextView.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
                DriverBagCollectionState::isRetryButtonVisible,
                { visible -> binding.driverBagCollectionBagsRetryButton.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isRetryButtonEnabled,
                { enabled -> binding.driverBagCollectionBagsRetryButton.isEnabled = enabled },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isRetryButtonLoading,
                { loading -> binding.driverBagCollectionBagsRetryButton.isLoading = loading },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::error,
                { error ->
                    if (error.isNotEmpty()) {
                        // An empty string means there is no message to show. Any other value shows
                        // a long snackbar anchored in the dedicated container view.
                        Snackbar.make(
                                binding.driverBagCollectionSnackbarContainer,
                                error,
                                Snackbar.LENGTH_LONG
                        ).show()
                    }
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isLoading,
                { visible -> binding.driverBagCollectionLoadingView.isVisible = visible },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
                DriverBagCollectionState::pickingTime,
                { pickingTime -> binding.driverBagCollectionPickingTimeTextView.text = pickingTime },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
        viewModel.getStateChanges(
                DriverBagCollectionState::isPickingTimeBold,
                { isBold ->
                    binding.driverBagCollectionPickingTimeTextView.typeface =
                            if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                },
                schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    /**
     * Every button passes through throttleFirst with a 500 ms window, so only the first click in
     * each window goes through. For example, clicks at 0, 200 and 600 ms yield actions at 0 and
     * 600 ms.
     */
    private fun bindActions() {
        binding.driverBagCollectionBagsRetryButton
                .clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.handle(DriverBagCollectionAction.GetListOfBag(isRetry = true)) }
                .addTo(compositeDisposable)
        binding.driverBagCollectionStartButton
                .clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The tracking call comes before Validate, so the tap is recorded even if
                    // validation then fails.
                    tracker.trackAction(BagCollectionStartTourActionEvent)
                    viewModel.handle(DriverBagCollectionAction.Validate)
                }
                .addTo(compositeDisposable)
        binding.driverBagCollectionScanButton
                .clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .subscribe {
                    tracker.trackAction(BagCollectionScanActionEvent)
                    viewModel.handle(DriverBagCollectionAction.ScanBags)
                }
                .addTo(compositeDisposable)
    }

    /**
     * Events are observed on the UI scheduler because handling them creates and shows a dialog
     * fragment.
     */
    private fun bindEvents() {
        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // Only OpenScanEvent is handled here. Any other event type passes through with no
                // effect.
                when (it) {
                    is OpenScanEvent -> {
                        // Copies each bag to scan field by field into a BagSticker, including the
                        // verification code that the list rows do not carry. The result is
                        // collected into a concrete ArrayList, which is what gets passed to
                        // newInstance.
                        val bagStickers = it.bagsToScan.asSequence().map { bagToScan ->
                            BagSticker(
                                bagPosition = bagToScan.bagPosition,
                                isChecked = bagToScan.isChecked,
                                taskName = bagToScan.taskName,
                                aisle = bagToScan.aisle,
                                level = bagToScan.level,
                                position = bagToScan.position,
                                qrCode = bagToScan.qrCode,
                                verificationCode = bagToScan.verificationCode
                            )
                        }.toCollection(ArrayList())
                        // The dialog is shown in the child fragment manager under TAG_SCAN_BAGS
                        // and opens in COLLECT mode. Its scanResultChanges subscription joins the
                        // shared container, so it ends with this view.
                        BagStickersScannerDialogFragment.newInstance(
                            bagStickers = bagStickers,
                            scanMode = ScanMode.COLLECT
                        ).also { scannerDialog ->
                            scannerDialog
                                .scanResultChanges
                                .subscribe {
                                    // The emitted value is ignored. Any scan result triggers a
                                    // fresh fetch of the bag list, and the new bags state then
                                    // updates the rows and validation.
                                    viewModel.handle(DriverBagCollectionAction.GetListOfBag())
                                }
                                .addTo(compositeDisposable)
                        }.show(childFragmentManager, TAG_SCAN_BAGS)
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    private fun displayBags(bagsState: List<BagState>) {
        // Each state is converted to a row before submitList. The adapter then receives the whole
        // new list in place of the previous one.
        bagsAdapter.submitList(bagsState.map { it.toBagRow() })
    }

    /**
     * A one-to-one copy of the display fields. positionInTask, isRackVisible and
     * isSeparatorVisible come from the state unchanged.
     */
    private fun BagState.toBagRow(): BagRow =
            BagRow(
                    bagPosition = this.bagPosition,
                    isChecked = this.isChecked,
                    taskName = this.taskName,
                    positionInTask = this.positionInTask,
                    isRackVisible = this.isRackVisible,
                    aisle = this.aisle,
                    level = this.level,
                    position = this.position,
                    qrCode = this.qrCode,
                    isSeparatorVisible = this.isSeparatorVisible
            )

    companion object {

        // Used as milliseconds by the throttleFirst calls in bindActions.
        private const val THROTTLE_DELAY_LIMIT = 500L
        // These three values are passed to createPulseAnimation, and both buttons share them.
        private const val PULSE_ANIMATION_START_DELAY = 500L
        private const val PULSE_ANIMATION_DURATION = 200L
        private const val PULSE_ANIMATION_SCALE_FACTOR = 1.05F

        // Tag given to the scanner dialog in the child fragment manager.
        private const val TAG_SCAN_BAGS = "driver_bag_collection.tags.scan_bags"
    }
}
