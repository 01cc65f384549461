/*
 * Drives a bag-sticker scanning screen: each incoming action is routed through handle to a method
 * that either rewrites the screen state with transform or posts a one-off event with post. The
 * QR-code and verification-code checks share one pipeline. Each takes the current row list from
 * getStateChanges, turns it into status models for an interactor, and on the UI scheduler applies
 * the verdict by marking the row checked, re-sorting, updating the count title and tracking the
 * outcome. Saving turns every row into a collected or dropped-off model and either closes with the
 * interactor's flag or stores an error. configure is expected to run first, since the checks and
 * saves read only the rows it puts into state.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerQrCodeInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerVerificationCodeInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.SaveBagStickersCollectedInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.SaveBagStickersDroppedOffInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerCollected
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerDroppedOff
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerQrCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerVerificationCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerQrCodeResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerVerificationCodeResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersCollectedResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersDroppedOffResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.BagSticker
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.BagStickersScannerResources
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.BagStickersScannerViewModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickerRowState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerAction
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerEvent
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.ScannedBagStickerState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackScanFailureInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackScanSuccessInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackVerificationCodeFailureInteractor
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackVerificationCodeSuccessInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The optional state argument is handed straight to the base view model as its initial state, so
 * the default gives an empty starting state unless the caller supplies one.
 */
internal class BagStickersScannerViewModelImpl(
    private val checkBagStickerQrCodeInteractor: CheckBagStickerQrCodeInteractor,
    private val checkBagStickerVerificationCodeInteractor: CheckBagStickerVerificationCodeInteractor,
    private val saveBagStickersCollectedInteractor: SaveBagStickersCollectedInteractor,
    private val saveBagStickersDroppedOffInteractor: SaveBagStickersDroppedOffInteractor,
    private val trackScanSuccessInteractor: TrackScanSuccessInteractor,
    private val trackScanFailureInteractor: TrackScanFailureInteractor,
    private val trackVerificationCodeSuccessInteractor: TrackVerificationCodeSuccessInteractor,
    private val trackVerificationCodeFailureInteractor: TrackVerificationCodeFailureInteractor,
    private val bagStickersScannerResources: BagStickersScannerResources,
    private val schedulerProvider: SchedulerProvider,
    bagStickersScannerState: BagStickersScannerState = BagStickersScannerState()
) : BagStickersScannerViewModel(bagStickersScannerState) {

    /**
     * Holds every subscription started by the check and save methods, so that clearing it in
     * onCleared stops pending interactor results from being applied to this view model.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Cleared before calling super so that in-flight check or save results are dropped before
        // the base class finishes its own teardown.
        compositeDisposable.clear()

        super.onCleared()
    }

    override fun handle(action: BagStickersScannerAction) {
        // Each of the five action types maps to exactly one method, and the scan mode carried by
        // the action is passed through unchanged for tracking or for choosing the save target.
        when (action) {
            is BagStickersScannerAction.Configure -> configure(bagStickers = action.bagStickers)
            is BagStickersScannerAction.CheckQrCode -> checkQrCode(qrCode = action.qrCode, scanMode = action.scanMode)
            is BagStickersScannerAction.CheckVerificationCode -> checkVerificationCode(
                action.verificationCode,
                action.scanMode
            )
            is BagStickersScannerAction.HideMessages -> hideMessages()
            is BagStickersScannerAction.Save -> save(scanMode = action.scanMode)
        }
    }

    /**
     * Replaces only the title text and the rows, leaving message flags, the scanned sticker and
     * any error as they were. sortedBy on a Boolean is stable and puts false first, so unchecked
     * rows come first in their original order. For example, three stickers with only the first one
     * checked give scannedBagCount(1, 3) and the order second, third, first.
     */
    fun configure(bagStickers: List<BagSticker>) {
        transform {
            val count = bagStickers.count { bagSticker: BagSticker -> bagSticker.isChecked }

            it.copy(
                titleCountText = bagStickersScannerResources.scannedBagCount(
                    count,
                    bagStickers.size
                ),
                bagStickerRowStates = bagStickers.map { bagSticker: BagSticker ->
                    bagSticker.toBagStickerRow()
                }.sortedBy { rowState -> rowState.isChecked }
            )
        }
    }

    /**
     * Only the checked flag and QR code of each row are sent to the interactor, which decides
     * between Success, AlreadyChecked and Failure. firstElement means only the first result is
     * handled, after which the subscription ends.
     */
    fun checkQrCode(qrCode: String, scanMode: ScanMode) {
        getStateChanges()
            .map { state: BagStickersScannerState -> state.bagStickerRowStates }
            .flatMap { bagStickerRows: List<BagStickerRowState> ->
                checkBagStickerQrCodeInteractor(
                    qrCode,
                    bagStickerRows.map { rowState: BagStickerRowState -> rowState.toBagStickerQrCodeStatus() }
                )
            }
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { result: CheckBagStickerQrCodeResultModel ->
                when (result) {
                    is CheckBagStickerQrCodeResultModel.Success -> {
                        // The success sound is posted before the state change, so it plays even
                        // though the row list is rebuilt afterwards.
                        post(BagStickersScannerEvent.PlaySoundSuccess)
                        transform {
                            // The count is taken from a re-marked copy of the rows, so it already
                            // includes the row just scanned. With 4 rows of which 2 are checked,
                            // scanning an unchecked row gives count 3, and scanning the last
                            // unchecked row gives 4, which equals size and triggers
                            // ShowFinishScan.
                            it.bagStickerRowStates.let { bagStickerRowStates: List<BagStickerRowState> ->
                                val count = bagStickerRowStates
                                    .toResortByQrCode(qrCode)
                                    .count { rowState: BagStickerRowState -> rowState.isChecked }
                                val size = it.bagStickerRowStates.size

                                // Posted from inside the transform block, so the finish event goes
                                // out before the updated state with the final count is returned.
                                if (count == size) post(BagStickersScannerEvent.ShowFinishScan)

                                // Looks the row up in the rows before re-marking. The bag position
                                // and task name of the first match are tracked, and nothing is
                                // tracked if no row has this code.
                                it.bagStickerRowStates
                                    .firstOrNull { stickerRow: BagStickerRowState -> stickerRow.qrCode == qrCode }
                                    ?.let { stickerRow: BagStickerRowState ->
                                        trackScanSuccessInteractor(
                                            scanMode = scanMode,
                                            scannedBagId = stickerRow.bagPosition,
                                            taskName = stickerRow.taskName
                                        )
                                    }

                                // The scanned-sticker panel, the re-sorted rows and the count
                                // title are all rebuilt from the same pre-update rows. Showing the
                                // success message also hides any failure message left over from a
                                // previous scan.
                                it.copy(
                                    titleCountText = bagStickersScannerResources.scannedBagCount(
                                        count,
                                        size
                                    ),
                                    scannedBagStickerState = it.bagStickerRowStates.toScannedBagStickerByQrCode(
                                        qrCode
                                    ),
                                    bagStickerRowStates = it.bagStickerRowStates.toResortByQrCode(
                                        qrCode
                                    ),
                                    isScannedBagStickerVisible = true,
                                    isBagScanSuccessMessageVisible = true,
                                    isBagScanFailureMessageVisible = false,
                                    bagScanSuccessMessage = bagStickersScannerResources.getBagScanSuccessMessage()
                                )
                            }
                        }
                    }
                    is CheckBagStickerQrCodeResultModel.AlreadyChecked -> {
                        // AlreadyChecked and Failure are tracked the same way and differ only in
                        // the message shown through handleFailure.
                        trackScanFailureInteractor(scanMode)
                        handleFailure(message = bagStickersScannerResources.getBagAlreadyScannedMessage())
                    }
                    is CheckBagStickerQrCodeResultModel.Failure -> {
                        trackScanFailureInteractor(scanMode)
                        handleFailure(message = bagStickersScannerResources.getBagScanFailureMessage())
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Follows the same flow as checkQrCode, but matches rows by verification code. It uses the
     * verification-code tracker, which also receives the entered code, and shows the input-code
     * messages.
     */
    fun checkVerificationCode(verificationCode: String, scanMode: ScanMode) {
        getStateChanges()
            .map { state: BagStickersScannerState -> state.bagStickerRowStates }
            .flatMap { bagStickerRows: List<BagStickerRowState> ->
                checkBagStickerVerificationCodeInteractor(
                    verificationCode,
                    bagStickerRows.map { rowState: BagStickerRowState -> rowState.toBagStickerVerificationCodeStatus() })
            }
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { result: CheckBagStickerVerificationCodeResultModel ->
                when (result) {
                    is CheckBagStickerVerificationCodeResultModel.Success -> {
                        // As with QR codes, the success sound is posted before the rows are
                        // re-marked.
                        post(BagStickersScannerEvent.PlaySoundSuccess)
                        transform {
                            // With 5 rows of which 4 are checked, entering the code of the
                            // remaining row gives count 5, which equals size 5, so ShowFinishScan
                            // is posted before the new state is returned.
                            it.bagStickerRowStates.let { bagStickerRowStates: List<BagStickerRowState> ->
                                val count = bagStickerRowStates
                                    .toResortByVerificationCode(verificationCode)
                                    .count { rowState: BagStickerRowState -> rowState.isChecked }
                                val size = it.bagStickerRowStates.size

                                if (count == size) post(BagStickersScannerEvent.ShowFinishScan)

                                // The first row whose verificationCode equals the input is
                                // tracked, together with the entered code. If no row matches,
                                // nothing is tracked.
                                it.bagStickerRowStates
                                    .firstOrNull { stickerRow: BagStickerRowState -> stickerRow.verificationCode == verificationCode }
                                    ?.let { stickerRow: BagStickerRowState ->
                                        trackVerificationCodeSuccessInteractor(
                                            scanMode = scanMode,
                                            scannedBagId = stickerRow.bagPosition,
                                            taskName = stickerRow.taskName,
                                            verificationCode = verificationCode
                                        )
                                    }

                                // The success text here comes from getBagInputCodeSuccessMessage
                                // rather than the scan message, so the user sees wording specific
                                // to code entry.
                                it.copy(
                                    titleCountText = bagStickersScannerResources.scannedBagCount(
                                        count,
                                        size
                                    ),
                                    scannedBagStickerState = it.bagStickerRowStates.toScannedBagStickerByVerificationCode(
                                        verificationCode
                                    ),
                                    bagStickerRowStates = it.bagStickerRowStates.toResortByVerificationCode(
                                        verificationCode
                                    ),
                                    isScannedBagStickerVisible = true,
                                    isBagScanSuccessMessageVisible = true,
                                    isBagScanFailureMessageVisible = false,
                                    bagScanSuccessMessage = bagStickersScannerResources.getBagInputCodeSuccessMessage()
                                )
                            }
                        }
                    }
                    is CheckBagStickerVerificationCodeResultModel.AlreadyChecked -> {
                        // Both failure kinds go through the verification-code failure tracker, and
                        // only the resource message differs.
                        trackVerificationCodeFailureInteractor(scanMode)
                        handleFailure(message = bagStickersScannerResources.getBagCodeAlreadyInputtedMessage())
                    }
                    is CheckBagStickerVerificationCodeResultModel.Failure -> {
                        trackVerificationCodeFailureInteractor(scanMode)
                        handleFailure(message = bagStickersScannerResources.getBagInputCodeFailureMessage())
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Only the visibility flags are reset. The message texts and the scanned-sticker panel stay in
     * state, so showing a flag again later would show the previous text.
     */
    fun hideMessages() {
        transform {
            it.copy(
                isBagScanSuccessMessageVisible = false,
                isBagScanFailureMessageVisible = false
            )
        }
    }

    fun save(scanMode: ScanMode) {
        // Only COLLECT and DROP_OFF start a save. Any other scan mode leaves state and events
        // untouched.
        when (scanMode) {
            ScanMode.COLLECT -> saveBagStickersCollected()
            ScanMode.DROP_OFF -> saveBagStickersDroppedOff()
            else -> {
            }
        }
    }

    /**
     * Sends every row, checked or not, with isCollected copied from isChecked, so the interactor
     * receives the full list of bags. As with the checks, only the first result is handled.
     */
    private fun saveBagStickersCollected() {
        getStateChanges()
            .map { state: BagStickersScannerState -> state.bagStickerRowStates }
            .flatMap { bagStickerRows: List<BagStickerRowState> ->
                saveBagStickersCollectedInteractor(bagStickerRows.map { it.toBagStickerCollected() })
            }
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { result: SaveBagStickersCollectedResultModel ->
                when (result) {
                    is SaveBagStickersCollectedResultModel.Success -> post(
                        BagStickersScannerEvent.Close(
                            result = result.isAllCollected
                        )
                    )
                    is SaveBagStickersCollectedResultModel.Failure -> transform {
                        // Falls back to the generic unknown-error text when the failure carries no
                        // message, so error is always set to a non-null string on failure.
                        it.copy(
                            error = result.message ?: bagStickersScannerResources.getUnknownError()
                        )
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Mirrors saveBagStickersCollected, with isDroppedOff taken from each row's isChecked. On
     * success it closes with the interactor's isAllDroppedOff flag.
     */
    private fun saveBagStickersDroppedOff() {
        getStateChanges()
            .map { state: BagStickersScannerState -> state.bagStickerRowStates }
            .flatMap { bagStickerRows: List<BagStickerRowState> ->
                saveBagStickersDroppedOffInteractor(bagStickerRows.map { it.toBagStickerDroppedOff() })
            }
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { result: SaveBagStickersDroppedOffResultModel ->
                when (result) {
                    is SaveBagStickersDroppedOffResultModel.Success -> post(
                        BagStickersScannerEvent.Close(
                            result = result.isAllDroppedOff
                        )
                    )
                    is SaveBagStickersDroppedOffResultModel.Failure -> transform {
                        it.copy(
                            error = result.message ?: bagStickersScannerResources.getUnknownError()
                        )
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * The state change happens before the failure sound is posted. The scanned-sticker panel and
     * the rows are left as they were, so a failed scan does not alter progress.
     */
    private fun handleFailure(message: String) {
        transform {
            it.copy(
                isBagScanSuccessMessageVisible = false,
                isBagScanFailureMessageVisible = true,
                bagScanFailureMessage = message
            )
        }
        post(BagStickersScannerEvent.PlaySoundFailure)
    }

    /**
     * New rows always start with isCheckEnabled set to false. The location is shown only when
     * aisle, level and position are all non-null.
     */
    private fun BagSticker.toBagStickerRow(): BagStickerRowState = BagStickerRowState(
        bagPosition = bagPosition,
        isChecked = isChecked,
        isCheckEnabled = false,
        taskName = taskName,
        aisle = aisle,
        level = level,
        position = position,
        isRackVisible = aisle != null && level != null && position != null,
        qrCode = qrCode,
        verificationCode = verificationCode
    )

    /**
     * Unchecked rows are still converted, with isCollected false, so the save covers the whole
     * list.
     */
    private fun BagStickerRowState.toBagStickerCollected() =
        BagStickerCollected(bagPosition = bagPosition, taskName = taskName, isCollected = isChecked)

    private fun BagStickerRowState.toBagStickerDroppedOff() =
        BagStickerDroppedOff(bagPosition = bagPosition, taskName = taskName, isDroppedOff = isChecked)

    /**
     * The interactor sees only these two fields, so the AlreadyChecked and Failure verdicts can
     * depend only on the checked flag and the QR code of each row.
     */
    private fun BagStickerRowState.toBagStickerQrCodeStatus(): BagStickerQrCodeStatus =
        BagStickerQrCodeStatus(isChecked = isChecked, qrCode = qrCode)

    private fun BagStickerRowState.toBagStickerVerificationCodeStatus(): BagStickerVerificationCodeStatus =
        BagStickerVerificationCodeStatus(isChecked = isChecked, verificationCode = verificationCode)

    /**
     * Expects a row with this QR code to exist, because first throws NoSuchElementException
     * otherwise. Null aisle, level and position become empty strings, and isChecked is always true
     * because the panel shows the bag that was just accepted.
     */
    private fun List<BagStickerRowState>.toScannedBagStickerByQrCode(qrCode: String): ScannedBagStickerState =
        first { bagStickerRow: BagStickerRowState -> bagStickerRow.qrCode == qrCode }
            .let { bagStickerRow: BagStickerRowState ->
                ScannedBagStickerState(
                    isChecked = true,
                    taskName = bagStickerRow.taskName,
                    aisle = bagStickerRow.aisle.orEmpty(),
                    level = bagStickerRow.level.orEmpty(),
                    position = bagStickerRow.position.orEmpty(),
                    isRackVisible = bagStickerRow.isRackVisible
                )
            }

    /**
     * Same as the QR-code variant, but matched on verificationCode. The same precondition applies:
     * at least one row must carry the entered code, or first throws.
     */
    private fun List<BagStickerRowState>.toScannedBagStickerByVerificationCode(verificationCode: String): ScannedBagStickerState =
        first { bagStickerRow: BagStickerRowState -> bagStickerRow.verificationCode == verificationCode }
            .let { bagStickerRow: BagStickerRowState ->
                ScannedBagStickerState(
                    isChecked = true,
                    taskName = bagStickerRow.taskName,
                    aisle = bagStickerRow.aisle.orEmpty(),
                    level = bagStickerRow.level.orEmpty(),
                    position = bagStickerRow.position.orEmpty(),
                    isRackVisible = bagStickerRow.isRackVisible
                )
            }

    /**
     * Rows are only ever switched to checked, never unchecked, and every row sharing the code is
     * marked. The stable sort then moves checked rows to the end. Rows [A unchecked, B unchecked,
     * C checked] scanned with A's code become [B, A, C].
     */
    private fun List<BagStickerRowState>.toResortByQrCode(qrCode: String): List<BagStickerRowState> =
        map { bagStickerRow: BagStickerRowState ->
            bagStickerRow.copy(
                isChecked = bagStickerRow.isChecked || bagStickerRow.qrCode == qrCode
            )
        }.sortedBy { bagStickerRow: BagStickerRowState -> bagStickerRow.isChecked }

    /**
     * Works the same way with verification codes: [A unchecked, B checked, C unchecked] with C's
     * code becomes [A, B, C], where only A stays unchecked at the top.
     */
    private fun List<BagStickerRowState>.toResortByVerificationCode(verificationCode: String): List<BagStickerRowState> =
        map { bagStickerRow: BagStickerRowState ->
            bagStickerRow.copy(
                isChecked = bagStickerRow.isChecked || bagStickerRow.verificationCode == verificationCode
            )
        }.sortedBy { bagStickerRow: BagStickerRowState -> bagStickerRow.isChecked }
}
