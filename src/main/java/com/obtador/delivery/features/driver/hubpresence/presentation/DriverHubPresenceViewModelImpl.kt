/*
 * Runs the driver's hub-presence screen. Each action becomes an Rx chain that calls an interactor
 * on the io scheduler and observes on the ui scheduler. Loading flags are set in doOnSubscribe,
 * and each result is folded into the immutable state with transform; one-off alerts go out through
 * post. All subscriptions share one CompositeDisposable, cleared in onCleared. Duty status is
 * polled repeatedly, and a shared counter holds back the finish-duty button until the second
 * response. Routing to the hub reads the current state, so it only acts after a duty-status
 * success has set hasHubLocation and hubLocation.
 */
package com.obtador.delivery.features.driver.hubpresence.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractor
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusError
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusResultModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.GetOffDutyInteractor
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.model.GetOffDutyResultModel
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceInteractor
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceLogResources
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceResources
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceResultModel
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceViewModel
import com.obtador.delivery.features.driver.hubpresence.core.RouteToHubNavigationInteractor
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceEvent
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceState
import com.obtador.delivery.features.driver.hubpresence.core.model.LocationState
import com.obtador.delivery.features.driver.hubpresence.core.model.RouteToHubError
import com.obtador.delivery.features.driver.hubpresence.core.model.RouteToHubException
import com.obtador.thot.core.Logger

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every collaborator comes in through the constructor, and initialState defaults to a fresh
 * DriverHubPresenceState. Tests can therefore start the screen from any state.
 */
class DriverHubPresenceViewModelImpl(
    private val driverHubPresenceInteractor: DriverHubPresenceInteractor,
    private val getDutyStatusInteractor: GetDutyStatusInteractor,
    private val getOffDutyInteractor: GetOffDutyInteractor,
    private val routeToHubNavigationInteractor: RouteToHubNavigationInteractor,
    private val driverHubPresenceResources: DriverHubPresenceResources,
    private val driverHubPresenceLogResources: DriverHubPresenceLogResources,
    private val thot: Logger,
    private val locale: Locale,
    private val schedulerProvider: SchedulerProvider,
    initialState: DriverHubPresenceState = DriverHubPresenceState()
) : DriverHubPresenceViewModel(initialState) {

    /**
     * Counts duty-status results received since the last subscription of getDutyStatus, failures
     * included. There is one counter per view model, so two overlapping getDutyStatus
     * subscriptions would both reset and advance the same value.
     */
    private var currentRepeatCount = 0

    /**
     * Owns every subscription made below, including the endless duty-status poll, so all of them
     * stop together.
     */
    private val disposable = CompositeDisposable()

    init {
        // The identity lambda applies the initial state without changing any field.
        transform { it }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the polling loop and any pending requests, so no transform or post
        // runs after the view model is gone. The container stays usable afterwards.
        disposable.clear()
    }

    /**
     * Each action maps to exactly one method, with the action's payload passed as a named
     * argument. The when is used as an expression, so adding a new action subtype requires a
     * branch here.
     */
    override fun handle(action: DriverHubPresenceAction) = when (action) {
        is DriverHubPresenceAction.LocateAtHub -> locateAtHub(hubId = action.hubId)
        is DriverHubPresenceAction.GetDutyStatus -> getDutyStatus()
        is DriverHubPresenceAction.GetOffDuty -> getOffDuty()
        is DriverHubPresenceAction.ForceOffDuty -> forceOffDuty()
        is DriverHubPresenceAction.RouteToHubNavigation -> routeToHubNavigation()
    }

    fun locateAtHub(hubId: Int) {
        // The button is disabled and loading is shown before any result arrives. On success the
        // state is set to the same disabled, loading values; only a failure re-enables the button
        // and turns the animation back on.
        driverHubPresenceInteractor(hubId = hubId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                transform {
                    it.copy(
                        isLocateAtHubEnabled = false,
                        isLocateAtHubLoading = true,
                        isLocateAtHubAnimated = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is DriverHubPresenceResultModel.Success -> {
                        thot.info(driverHubPresenceLogResources.locatingAtHubSuccessfully)

                        transform {
                            it.copy(
                                isLocateAtHubEnabled = false,
                                isLocateAtHubLoading = true,
                                isLocateAtHubAnimated = false,
                                error = ""
                            )
                        }
                    }

                    is DriverHubPresenceResultModel.Failure -> {
                        // A null failure message is logged as "unknown". It also falls back to the
                        // generic errorMessage rather than going through toErrorMessage.
                        thot.error(driverHubPresenceLogResources.locatingAtHubFailure(result.message ?: "unknown"))

                        transform {
                            it.copy(
                                isLocateAtHubEnabled = true,
                                isLocateAtHubLoading = false,
                                isLocateAtHubAnimated = true,
                                error = result.message?.toErrorMessage() ?: driverHubPresenceResources.errorMessage,
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    fun getDutyStatus() {
        // After each call completes, repeatWhen waits REPEAT_TIME_IN_MILLIS and runs the
        // interactor again. The delay is counted from completion, so the real period is 30 seconds
        // plus the call time. onErrorReturnItem sits after repeatWhen, so an error ends the whole
        // loop: one DEFAULT failure is emitted, then the stream completes and polling stops.
        getDutyStatusInteractor()
            .repeatWhen { it.delay(REPEAT_TIME_IN_MILLIS, TimeUnit.MILLISECONDS) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // The reset happens on every new subscription, so the finish-duty gate starts
                // again whenever the status is requested anew.
                currentRepeatCount = 0
                transform {
                    it.copy(
                        isLoading = true,
                        isLocateAtHubEnabled = false,
                        error = ""
                    )
                }
            }
            .onErrorReturnItem(GetDutyStatusResultModel.Failure(GetDutyStatusError.DEFAULT))
            .subscribe { result ->
                currentRepeatCount++
                val isCountReached = currentRepeatCount >= REPEAT_COUNT_VISIBILITY


                // isCountReached uses the count after increment. The first result gives 1 and
                // false, and the second, about 30 seconds later, gives 2 and true. Finish duty
                // therefore never appears on the first poll, even if the shift has already ended.
                when (result) {
                    is GetDutyStatusResultModel.Success -> {
                        thot.info(
                            driverHubPresenceLogResources.gettingDutyStatusSuccessfullyAtRepetition(
                                repetition = currentRepeatCount
                            )
                        )

                        // Inside this block, isShiftEnded, shiftEndedAt, hasUpcomingShift and
                        // preStartTimeInMillis all come from result.dutyStatus.
                        with(result.dutyStatus) {
                            // The end time is formatted as 24-hour "HH:mm" in the injected locale,
                            // so a shift ending at 17:05 yields "17:05" passed to endOfDutyText. A
                            // null shiftEndedAt gives an empty text. A missing hubLocation becomes
                            // a default LocationState, while the map and hasHubLocation follow
                            // hasLocation.
                            transform {
                                it.copy(
                                    isLoading = false,
                                    isLocateAtHubEnabled = true,
                                    isFinishDutyVisible = isShiftEnded && isCountReached,
                                    isFinishDutyEnabled = isShiftEnded && isCountReached,
                                    isEndDateOfDutyVisible = !isShiftEnded,
                                    endDateOfDutyText = shiftEndedAt?.let { endedAt ->
                                        driverHubPresenceResources.endOfDutyText(
                                            endedAt.format(
                                                DateTimeFormatter
                                                    .ofPattern("HH:mm").withLocale(locale)
                                            )
                                        )
                                    } ?: "",
                                    isMapVisible = result.dutyStatus.hasLocation,
                                    hasHubLocation = result.dutyStatus.hasLocation,
                                    hubLocation = result.dutyStatus.hubLocation?.toHubMarkerLocation()
                                        ?: LocationState(),
                                    error = ""
                                )
                            }


                            // This check runs on every successful poll, so the alert is posted
                            // again every cycle while hasUpcomingShift stays true. toMinutes
                            // truncates: 900000 ms gives 15 minutes, and 90000 ms gives 1.
                            if (hasUpcomingShift) {
                                post(
                                    DriverHubPresenceEvent.EndOfDutyAlert(
                                        message = driverHubPresenceResources.formattedEndOfDutyAlert(
                                            text = driverHubPresenceResources.formattedMinutes(
                                                value = TimeUnit.MILLISECONDS.toMinutes(
                                                    preStartTimeInMillis
                                                ).toInt()
                                            )
                                        ),
                                        action = driverHubPresenceResources.endOfDutyAlertAction
                                    )
                                )
                            }
                        }
                    }

                    is GetDutyStatusResultModel.Failure -> {
                        // The error enum's toString is logged together with the repetition number
                        // that was just counted.
                        thot.error(
                            driverHubPresenceLogResources.gettingDutyStatusFailure(
                                repetition = currentRepeatCount,
                                error = result.error.toString()
                            )
                        )

                        // Only loading, the locate button and the error text change. Map, hub
                        // location and finish-duty fields keep the values from the last success.
                        transform {
                            it.copy(
                                isLoading = false,
                                isLocateAtHubEnabled = true,
                                error = driverHubPresenceResources.getOnDutyStatusError
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Starts a normal off-duty request. While it runs, both the finish-duty and locate buttons are
     * disabled.
     */
    fun getOffDuty() {
        getOffDutyInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                transform {
                    it.copy(
                        isFinishDutyLoading = true,
                        isFinishDutyEnabled = false,
                        isLocateAtHubEnabled = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->

                when (result) {
                    is GetOffDutyResultModel.Success -> {
                        thot.info(
                            driverHubPresenceLogResources.switchingOffDutySuccessfully
                        )

                        // Success hides the finish-duty button and marks it validated, but the
                        // loading flag is left true and the buttons stay disabled.
                        transform {
                            it.copy(
                                isFinishDutyLoading = true,
                                isFinishDutyEnabled = false,
                                isFinishDutyVisible = false,
                                isFinishDutyValidated = true,
                                isLocateAtHubEnabled = false,
                                error = ""
                            )
                        }
                    }

                    is GetOffDutyResultModel.Failure -> {
                        thot.error(
                            driverHubPresenceLogResources.switchingOffDutyFailure(
                                message = result.message.toString()
                            )
                        )

                        // Failure undoes the subscription-time changes: loading stops, both
                        // buttons are re-enabled and visible, validation is cleared, and
                        // switchOffDutyError is shown.
                        transform {
                            it.copy(
                                isFinishDutyLoading = false,
                                isFinishDutyEnabled = true,
                                isFinishDutyVisible = true,
                                isFinishDutyValidated = false,
                                isLocateAtHubEnabled = true,
                                error = driverHubPresenceResources.switchOffDutyError
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Calls the same interactor as getOffDuty but drives isForceOffDutyLoading instead. It does
     * not change isFinishDutyVisible or isFinishDutyValidated.
     */
    fun forceOffDuty() {
        getOffDutyInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                transform {
                    it.copy(
                        isForceOffDutyLoading = true,
                        isFinishDutyEnabled = false,
                        isLocateAtHubEnabled = false,
                        error = ""
                    )
                }
            }.subscribe { result ->

                when (result) {
                    is GetOffDutyResultModel.Success -> {
                        thot.info(
                            driverHubPresenceLogResources.forcingOffDutySuccessfully
                        )

                        // On success the state repeats the subscription-time values, so the
                        // force-loading indicator stays on.
                        transform {
                            it.copy(
                                isForceOffDutyLoading = true,
                                isFinishDutyEnabled = false,
                                isLocateAtHubEnabled = false,
                                error = ""
                            )
                        }
                    }

                    is GetOffDutyResultModel.Failure -> {
                        thot.error(
                            driverHubPresenceLogResources.forcingOffDutyFailure(
                                message = result.message.toString()
                            )
                        )

                        // Failure reuses switchOffDutyError, the same text shown when getOffDuty
                        // fails.
                        transform {
                            it.copy(
                                isForceOffDutyLoading = false,
                                isFinishDutyEnabled = true,
                                isLocateAtHubEnabled = true,
                                error = driverHubPresenceResources.switchOffDutyError
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    internal fun routeToHubNavigation() {
        // Takes only the first state that getStateChanges emits. If hasHubLocation is false,
        // Single.never means no navigation, no log and no error ever happen, and the subscription
        // stays in disposable until onCleared.
        getStateChanges()
            .firstOrError()
            .flatMap { state ->
                if (state.hasHubLocation) {
                    Single.just(state.hubLocation)
                } else {
                    Single.never()
                }
            }
            .flatMapCompletable { location ->
                routeToHubNavigationInteractor(location.latitude, location.longitude)
                    .doOnComplete {
                        thot.info(
                            driverHubPresenceLogResources.routingNavigationSuccessfully(
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        )
                    }
            }.subscribeBy(
                onError = { throwable ->
                    thot.error(
                        driverHubPresenceLogResources.routingNavigationFailure(
                            if (throwable is RouteToHubException) {
                                // For a RouteToHubException, the name of its RouteToHubError value
                                // is logged. Any other throwable logs its message, or "unknown"
                                // when there is none.
                                throwable.error.toString()
                            } else {
                                throwable.message ?: "unknown"
                            }
                        )
                    )

                    transform {
                        // Only OPEN_NAVIGATION_ERROR maps to errorOpenNavigationApp. Every other
                        // RouteToHubError and every non-RouteToHubException gets errorRouteToHub.
                        // Only the error field changes.
                        it.copy(
                            error = if (throwable is RouteToHubException && throwable.error ==
                                RouteToHubError.OPEN_NAVIGATION_ERROR
                            ) {
                                driverHubPresenceResources.errorOpenNavigationApp
                            } else {
                                driverHubPresenceResources.errorRouteToHub
                            }
                        )
                    }
                }
            ).addTo(disposable)
    }

    /**
     * Copies just latitude and longitude into the UI model used for the map marker and for
     * routing.
     */
    private fun LocationModel.toHubMarkerLocation() = LocationState(
        latitude = latitude,
        longitude = longitude
    )

    private fun String.toErrorMessage(): String {
        // The comparison is exact and case-sensitive. Any other backend message, including a
        // differently cased one, falls back to the generic errorMessage.
        return if (this == "WORKER_TRIED_TO_LOCATE_AT_WRONG_HUB") {
            driverHubPresenceResources.errorBadHubLocationMessage
        } else {
            driverHubPresenceResources.errorMessage
        }
    }

    companion object {
        /**
         * The number of duty-status results that must be received before finish duty can be shown.
         * With 2, the earliest point is the second poll.
         */
        private const val REPEAT_COUNT_VISIBILITY = 2
        /**
         * The pause between the end of one duty-status call and the start of the next.
         */
        private const val REPEAT_TIME_IN_MILLIS = 30000L
    }
}
