/*
 * Checks a hub QR code, whether scanned or entered, and turns the result into tracking calls,
 * one-off events and the visibility of two messages. handle sends each action to checkQrCode or
 * hideMessages. checkQrCode verifies the code off the UI thread, reports the result to one of four
 * trackers, posts a sound event and sets the message flags so at most one message shows.
 * Subscriptions are collected in a composite disposable that onCleared clears.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.VerifyQrCodeInteractor
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.model.VerifyQrCodeResultModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.HubCodeScannerViewModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerAction
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerEvent
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerState
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackCodeFailureInteractor
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackCodeSuccessInteractor
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackScanFailureInteractor
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackScanSuccessInteractor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The initial state defaults to a new HubCodeScannerState and is handed to the base view model.
 */
class HubCodeScannerViewModelImpl(
    private val verifyQrCodeInteractor: VerifyQrCodeInteractor,
    private val trackCodeSuccessInteractor: TrackCodeSuccessInteractor,
    private val trackCodeFailureInteractor: TrackCodeFailureInteractor,
    private val trackScanSuccessInteractor: TrackScanSuccessInteractor,
    private val trackScanFailureInteractor: TrackScanFailureInteractor,
    private val schedulerProvider: SchedulerProvider,
    hubCodeScannerState: HubCodeScannerState = HubCodeScannerState()
) : HubCodeScannerViewModel(hubCodeScannerState) {

    private val compositeDisposable = CompositeDisposable()

    init {
        transform { it }
    }

    override fun onCleared() {
        // Clearing before the base cleanup disposes any pending verification, so its result cannot
        // post events or change state after the view model is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    override fun handle(action: HubCodeScannerAction) {
        when (action) {
            is HubCodeScannerAction.CheckQrCode -> checkQrCode(action.code, action.isScan, action.scanMode)
            is HubCodeScannerAction.HideMessages -> hideMessages()
        }
    }

    /**
     * isScan picks the scan trackers over the code trackers, and scanMode is passed unchanged to
     * whichever tracker runs.
     */
    fun checkQrCode(code: String, isScan: Boolean, scanMode: ScanMode) {
        // subscribeOn runs the verification on the io scheduler, and observeOn delivers the result
        // on the UI scheduler, where state and events are updated.
        verifyQrCodeInteractor.invoke(code)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                // Any result that is neither Success nor Failure has no effect.
                if (it is VerifyQrCodeResultModel.Success) {
                    if (isScan) {
                        trackScanSuccessInteractor(scanMode, it.hubId)
                    } else {
                        trackCodeSuccessInteractor(scanMode, it.hubId)
                    }

                    post(HubCodeScannerEvent.PlaySoundSuccess)
                    // Success also hides the failure message, so an earlier failed attempt's
                    // message is replaced.
                    transform { previousState -> previousState.copy(isBagScanSuccessMessageVisible = true, isBagScanFailureMessageVisible = false) }
                    // Close is posted last, after the sound and the state change, and carries the
                    // verified hubId.
                    post(HubCodeScannerEvent.Close(it.hubId))
                } else if (it is VerifyQrCodeResultModel.Failure) {
                    if (isScan) {
                        trackScanFailureInteractor(scanMode)
                    } else {
                        trackCodeFailureInteractor(scanMode)
                    }

                    post(HubCodeScannerEvent.PlaySoundFailure)
                    // Failure posts no Close, so the scanner stays open for another attempt.
                    transform { previousState -> previousState.copy(isBagScanSuccessMessageVisible = false, isBagScanFailureMessageVisible = true) }
                }
            }
            .addTo(compositeDisposable)
    }

    fun hideMessages() {
        // Clears both flags at once, whichever message is showing.
        transform { previousState -> previousState.copy(isBagScanSuccessMessageVisible = false, isBagScanFailureMessageVisible = false) }
    }
}
