/*
 * Drives the driver's waiting-for-tour screen by polling two interactors and folding their results
 * into a shared DriverWaitingTourState through transform, with one-off alerts sent through post.
 * Duty status is fetched again 30 seconds after each fetch ends, and tour metadata 10 seconds
 * after each fetch ends; both run on the io scheduler and apply their results on the ui scheduler.
 * The tour poll writes isTourAssigned, and the duty poll reads it to decide whether the
 * finish-duty controls and the end-of-duty time may be shown. The two off-duty actions each make a
 * single request that sets a loading flag first and updates the flags again when the result
 * arrives.
 */
package com.obtador.delivery.features.driver.waitingtour.presentation

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusError
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusResultModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractor
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.GetOffDutyInteractor
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.model.GetOffDutyResultModel
import com.obtador.delivery.features.driver.waitingtour.core.interactor.GetCurrentTourMetadataInteractor
import com.obtador.delivery.features.driver.waitingtour.core.interactor.model.CurrentTourMetadataError
import com.obtador.delivery.features.driver.waitingtour.core.interactor.model.CurrentTourMetadataResultModel
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourLogResources
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourResources
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourViewModel
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourAction
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourDetailsState
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourEvent
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourState
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.HubLocationState
import com.obtador.thot.core.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The initial state defaults to an empty DriverWaitingTourState, so callers can pass a different
 * starting state.
 */
class DriverWaitingTourViewModelImpl(
    private val getCurrentTourMetadataInteractor: GetCurrentTourMetadataInteractor,
    private val getDutyStatusInteractor: GetDutyStatusInteractor,
    private val getOffDutyInteractor: GetOffDutyInteractor,
    private val driverWaitingTourResources: DriverWaitingTourResources,
    private val driverWaitingTourLogResources: DriverWaitingTourLogResources,
    private val thot: Logger,
    private val locale: Locale,
    private val schedulerProvider: SchedulerProvider,
    initialState: DriverWaitingTourState = DriverWaitingTourState()
) : DriverWaitingTourViewModel(initialState) {

    /**
     * Holds every subscription made here, so that onCleared can stop both polling loops and any
     * off-duty request still running.
     */
    private val disposable = CompositeDisposable()

    /**
     * Clearing the disposable stops the repeatWhen loops. Without it they would keep polling after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Each action starts a new subscription. Sending Init twice starts a second pair of polling
     * loops beside the first.
     */
    override fun handle(action: DriverWaitingTourAction) {
        when (action) {
            is DriverWaitingTourAction.Init -> init()
            is DriverWaitingTourAction.GetOffDuty -> getOffDuty()
            is DriverWaitingTourAction.ForceOffDuty -> forceOffDuty()
        }
    }

    /**
     * Counts every duty-status result, both successes and failures. It is never reset, so once it
     * reaches REPEAT_COUNT_VISIBILITY it stays reached.
     */
    private var currentRepeatCount: Int = 0

    /**
     * Starts both polling loops. They run on their own and share state only through the view model
     * state.
     */
    fun init() {
        observeDutyStatus()
        observeCurrentTourMetadata()
    }

    /**
     * repeatWhen subscribes to the interactor again 30 seconds after each run completes. Because
     * onErrorReturnItem comes after the repeat, an error from the interactor is turned into one
     * Failure result and the whole stream then completes, which ends the polling.
     */
    fun observeDutyStatus() {
        getDutyStatusInteractor()
            .repeatWhen { it.delay(REPEAT_TIME_IN_MILLIS, TimeUnit.MILLISECONDS) }
            .subscribeOn(
                schedulerProvider.io()
            )
            .observeOn(
                schedulerProvider.ui()
            )
            .onErrorReturnItem(
                GetDutyStatusResultModel.Failure(
                    GetDutyStatusError.DEFAULT
                )
            )
            .subscribe { result ->
                currentRepeatCount++
                val isCountReached = currentRepeatCount >= REPEAT_COUNT_VISIBILITY

                // Both branches run on the ui scheduler because of observeOn, so the counter and
                // the state are only changed from that thread.
                when (result) {
                    is GetDutyStatusResultModel.Success ->

                        with(result.dutyStatus) {
                            thot.info(
                                driverWaitingTourLogResources.gettingDutyStatusSuccessfullyAtRepetition(
                                    currentRepeatCount
                                )
                            )
                            // Finish-duty controls need three things: no tour assigned, the shift
                            // ended, and at least two results received. For example, the first
                            // poll gives count 1, so the button stays hidden, and the poll about
                            // 30 seconds later gives count 2, so it can appear.
                            transform { previousState ->
                                previousState.copy(
                                    isFinishDutyVisible = !previousState.isTourAssigned && isShiftEnded && isCountReached,
                                    isFinishDutyEnabled = !previousState.isTourAssigned && isShiftEnded && isCountReached,
                                    isEndDateOfDutyVisible = !previousState.isTourAssigned && !isShiftEnded,
                                    endDateOfDutyText = shiftEndedAt?.let {
                                        // Formats only hours and minutes, for example 17:05. With
                                        // no shiftEndedAt the text is empty.
                                        driverWaitingTourResources.endOfDutyText(
                                            it.format(
                                                DateTimeFormatter.ofPattern("HH:mm").withLocale(locale)
                                            )
                                        )
                                    } ?: "",
                                    isMapVisible = hasLocation,
                                    hubLocationState = hubLocation?.toHubLocationState()
                                        ?: HubLocationState()
                                )
                            }
                            // This check runs again on every successful poll, so the alert is
                            // posted again every 30 seconds while hasUpcomingShift is true.
                            // toMinutes truncates, so 900000 ms gives 15 and 90000 ms gives 1.
                            if (hasUpcomingShift) {
                                post(
                                    DriverWaitingTourEvent.EndOfDutyAlert(
                                        message = driverWaitingTourResources.formattedEndOfDutyAlert(
                                            text = driverWaitingTourResources.formattedMinutes(
                                                TimeUnit.MILLISECONDS.toMinutes(preStartTimeInMillis).toInt()
                                            )
                                        ),
                                        action = driverWaitingTourResources.endOfDutyAlertAction
                                    )
                                )
                            }
                        }

                    is GetDutyStatusResultModel.Failure ->
                        run {
                            thot.error(
                                driverWaitingTourLogResources.gettingDutyStatusFailure(
                                    currentRepeatCount,
                                    result.error.toString()
                                )
                            )
                            // Only the error text changes, and the visibility flags keep their
                            // previous values.
                            transform { previousState ->
                                previousState.copy(
                                    error = driverWaitingTourResources.getOnDutyStatusError
                                )
                            }
                        }
                }
            }.addTo(disposable)
    }

    /**
     * The repeat delay runs on the computation scheduler, and the next fetch starts 10 seconds
     * after the previous one completes. A Failure result is still a normal item, so it does not
     * stop the repeat.
     */
    fun observeCurrentTourMetadata() {
        getCurrentTourMetadataInteractor()
            .repeatWhen {
                it.delay(
                    CURRENT_TOUR_METADATA_REPEAT_TIME_IN_MILLIS,
                    TimeUnit.MILLISECONDS,
                    schedulerProvider.computation()
                )
            }
            .subscribeOn(
                schedulerProvider.io()
            )
            .observeOn(
                schedulerProvider.ui()
            )
            .subscribe { result ->
                transform { previousState ->
                    when (result) {
                        is CurrentTourMetadataResultModel.NoTourAssigned ->
                            previousState.copy(
                                isTourAssigned = false,
                                isTourDefaultVisible = true,
                                isTourDetailsVisible = false,
                                error = ""
                            )

                        is CurrentTourMetadataResultModel.TourAssigned ->
                            previousState.copy(
                                isTourAssigned = true,
                                isFinishDutyVisible = false,
                                isFinishDutyEnabled = false,
                                isEndDateOfDutyVisible = false,
                                isTourDefaultVisible = false,
                                isTourDetailsVisible = true,
                                tourDetailsState = DriverWaitingTourDetailsState(
                                    isExpressVisible = result.isExpress,
                                    addressesCount = result.addressesCount.toString(),
                                    ordersCount = result.ordersCount.toString(),
                                    preparedBagsPercent = result.preparedBagsPercent,
                                    preparedBagsPercentText =
                                    driverWaitingTourResources.preparedBagsPercentText(
                                        result.preparedBagsPercent
                                    )
                                ),
                                error = ""
                            )

                        is CurrentTourMetadataResultModel.Failure -> {
                            // The when has one branch, for CurrentTourMetadataError.Default. It
                            // falls back to "unknown" when that error has no message.
                            thot.error(
                                when (result.error) {
                                    is CurrentTourMetadataError.Default -> {
                                        driverWaitingTourLogResources.gettingCurrentTourMetadataFailure(
                                            result.error.message ?: "unknown"
                                        )
                                    }
                                }
                            )
                            previousState.copy(
                                error = driverWaitingTourResources.getCurrentTourMetadataError
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * doOnSubscribe runs as soon as subscribe is called, before the io work begins, so the button
     * shows loading and is disabled while the request is running.
     */
    fun getOffDuty() {
        getOffDutyInteractor()
            .subscribeOn(
                schedulerProvider.io()
            )
            .observeOn(
                schedulerProvider.ui()
            )
            .doOnSubscribe {
                transform { previousState ->
                    previousState.copy(
                        isFinishDutyLoading = true,
                        isFinishDutyEnabled = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is GetOffDutyResultModel.Success -> {
                        thot.info(
                            driverWaitingTourLogResources.switchingOffDutySuccessfully
                        )
                        // On success, loading stays true and the button is hidden.
                        // isFinishDutyValidated marks that the switch to off duty succeeded.
                        transform { previousState ->
                            previousState.copy(
                                isFinishDutyLoading = true,
                                isFinishDutyEnabled = false,
                                isFinishDutyVisible = false,
                                isFinishDutyValidated = true,
                                error = ""
                            )
                        }
                    }

                    is GetOffDutyResultModel.Failure -> {
                        thot.error(
                            driverWaitingTourLogResources.switchingOffDutyFailure(
                                result.message.toString()
                            )
                        )
                        // On failure, this undoes the loading state set in doOnSubscribe, so the
                        // button is visible and enabled again for a retry.
                        transform { previousState ->
                            previousState.copy(
                                isFinishDutyLoading = false,
                                isFinishDutyEnabled = true,
                                isFinishDutyVisible = true,
                                isFinishDutyValidated = false,
                                error = driverWaitingTourResources.switchOffDutyError
                            )
                        }
                    }
                }
            }.addTo(disposable)
    }

    /**
     * Uses the same interactor as getOffDuty but changes isForceOffDutyLoading instead of
     * isFinishDutyLoading. It does not change visibility or isFinishDutyValidated.
     */
    fun forceOffDuty() {
        getOffDutyInteractor()
            .subscribeOn(
                schedulerProvider.io()
            )
            .observeOn(
                schedulerProvider.ui()
            )
            .doOnSubscribe {
                transform { previousState ->
                    previousState.copy(
                        isForceOffDutyLoading = true,
                        isFinishDutyEnabled = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is GetOffDutyResultModel.Success -> {
                        thot.info(
                            driverWaitingTourLogResources.forcingOffDutySuccessfully
                        )
                        // On success, the force loading flag stays true. The only visible change
                        // from doOnSubscribe is that the error is cleared again.
                        transform { previousState ->
                            previousState.copy(
                                isForceOffDutyLoading = true,
                                isFinishDutyEnabled = false,
                                error = ""
                            )
                        }
                    }

                    is GetOffDutyResultModel.Failure -> {
                        thot.error(
                            driverWaitingTourLogResources.forcingOffDutyFailure(
                                result.message.toString()
                            )
                        )
                        // On failure, this clears the force loading flag and enables the
                        // finish-duty button again.
                        transform { previousState ->
                            previousState.copy(
                                isForceOffDutyLoading = false,
                                isFinishDutyEnabled = true,
                                error = driverWaitingTourResources.switchOffDutyError
                            )
                        }
                    }
                }
            }.addTo(disposable)
    }

    /**
     * Copies only latitude and longitude. When the hub location is null, the caller uses an empty
     * HubLocationState instead.
     */
    private fun LocationModel.toHubLocationState() =
        HubLocationState(
            latitude = latitude,
            longitude = longitude
        )

    companion object {
        // The pause between the end of one duty-status fetch and the start of the next.
        private const val REPEAT_TIME_IN_MILLIS =
            30_000L

        // The number of duty-status results that must arrive before the finish-duty controls may
        // be shown.
        private const val REPEAT_COUNT_VISIBILITY = 2

        // The pause between the end of one tour-metadata fetch and the start of the next.
        private const val CURRENT_TOUR_METADATA_REPEAT_TIME_IN_MILLIS =
            10_000L
    }
}
