/*
 * Drives the upcoming-shift screen: handle sends each action to init, switchOnDuty or
 * routeNavigation, and each of these runs an interactor on the io scheduler and writes its outcome
 * into the state through transform on the ui scheduler. init loads the shift and then stays
 * subscribed to the countdown stream, which updateCountdown turns into time labels, a background
 * color and the switch-on-duty button state. The button's enabled flag depends on both the
 * countdown and isSwitchOnDutyLoading, which switchOnDuty sets, so the two flows meet in the
 * shared state. Subscriptions live in two composite disposables, both cleared in onCleared.
 */
package com.obtador.delivery.features.driver.upcomingshift.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.CountdownShiftStarterInteractor
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.GetUpcomingShiftInteractor
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.RouteNavigationInteractor
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.SwitchOnDutyInteractor
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterResultModel
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.GetUpcomingShiftResultModel
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.SwitchOnDutyError
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.SwitchOnDutyResultModel
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingLogResources
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingResources
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingShiftViewModel
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.DriverUpcomingShiftAction
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.DriverUpcomingShiftState
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.LocationState
import com.obtador.thot.core.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class DriverUpcomingShiftViewModelImpl(
    private val getUpcomingShiftInteractor: GetUpcomingShiftInteractor,
    private val countdownShiftStarterInteractor: CountdownShiftStarterInteractor,
    private val routeNavigationInteractor: RouteNavigationInteractor,
    private val switchOnDutyInteractor: SwitchOnDutyInteractor,
    private val resources: DriverUpcomingResources,
    private val logResources: DriverUpcomingLogResources,
    private val schedulerProvider: SchedulerProvider,
    private val logger: Logger,
    initialState: DriverUpcomingShiftState = DriverUpcomingShiftState()
) : DriverUpcomingShiftViewModel(initialState) {

    /**
     * Holds the shift loading and its countdown, restarted on every Init.
     */
    private val initDisposable = CompositeDisposable()
    /**
     * Holds the switch-on-duty and route navigation calls and the one-off state read after a
     * successful switch; init never clears it, so these calls keep running across a reload.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the running countdown, so no tick writes state once the view model is
        // gone.
        initDisposable.clear()
        disposable.clear()
    }

    override fun handle(action: DriverUpcomingShiftAction) {
        when (action) {
            is DriverUpcomingShiftAction.Init -> init()
            is DriverUpcomingShiftAction.SwitchOnDuty -> switchOnDuty(action.hubId)
            is DriverUpcomingShiftAction.RouteNavigation -> routeNavigation()
        }
    }

    /**
     * Loads the shift, shows the hub, then counts down to the shift start; the switch-on-duty
     * button is enabled once the pre-start window is reached.
     */
    fun init() {
        // Disposing the previous load and countdown first keeps a repeated Init from running two
        // countdowns that would both write the labels.
        initDisposable.clear()
        getUpcomingShiftInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { transform { it.copy(isLoading = true, error = "") } }
            .flatMapObservable { result ->
                when (result) {
                    is GetUpcomingShiftResultModel.Success -> {
                        // The pre-start time arrives in milliseconds and is truncated to whole
                        // seconds, e.g. 900000 ms gives 900 s; both the countdown interactor and
                        // the duty info text take seconds.
                        val preStartTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(result.preStartTime)
                        // This is written before the countdown starts, so the card, label and
                        // button show the time values already in the state until the first tick
                        // arrives; hubLocation falls back to LocationState() when the result has
                        // none.
                        transform {
                            it.copy(
                                isLoading = false,
                                isMapVisible = result.hasLocation,
                                hubLocation = result.hubLocation
                                    ?.let { location -> LocationState(location.latitude, location.longitude) }
                                    ?: LocationState(),
                                isCountdownCardVisible = true,
                                isCountdownLabelVisible = true,
                                isSwitchOnDutyVisible = true,
                                isSwitchOnDutyInfoVisible = true
                            )
                        }
                        // The countdown observable takes the place of the single result, so the
                        // outer subscription lives as long as the countdown emits.
                        countdownShiftStarterInteractor(result.shift.startsAt, preStartTimeInSeconds)
                            .observeOn(schedulerProvider.ui())
                            .doOnNext { countdown -> updateCountdown(countdown, preStartTimeInSeconds) }
                    }
                    is GetUpcomingShiftResultModel.Failure -> {
                        // A failed load logs the error, stops the spinner, shows the default error
                        // and completes without any countdown.
                        logger.error(logResources.upcomingShiftError(result.error.toString()))
                        transform { it.copy(isLoading = false, error = resources.getDefaultError()) }
                        Observable.empty()
                    }
                }
            }
            .subscribe()
            .addTo(initDisposable)
    }

    private fun updateCountdown(result: CountdownShiftStarterResultModel, preStartTimeInSeconds: Long) {
        when (result) {
            is CountdownShiftStarterResultModel.Success -> transform {
                // Each unit is narrowed from Long to Int before formatting, and the hours value
                // and label hide together when hasHours is false. The button is enabled only while
                // no switch request is loading, so a tick cannot re-enable it during switchOnDuty.
                it.copy(
                    isCountDownFinished = false,
                    isCountdownBackgroundColorId = if (result.isShiftEnabled) {
                        resources.getEnabledBackgroundColorId()
                    } else {
                        resources.getDefaultBackgroundColorId()
                    },
                    countdownFormattedHours = resources.formattedTimeAttribute(result.hours.toInt()),
                    isCountdownHoursValueVisible = result.hasHours,
                    isCountdownHoursLabelVisible = result.hasHours,
                    countdownFormattedMinutes = resources.formattedTimeAttribute(result.minutes.toInt()),
                    countdownFormattedSeconds = resources.formattedTimeAttribute(result.seconds.toInt()),
                    isSwitchOnDutyEnabled = result.isShiftEnabled && !it.isSwitchOnDutyLoading,
                    isSwitchOnDutyAnimated = result.isShiftEnabled,
                    switchOnDutyInfo = if (result.isShiftEnabled) {
                        resources.getDutyReadyInfo()
                    } else {
                        // Before the window opens, the info text gives the window length in whole
                        // minutes, e.g. 900 s gives 15 and 90 s gives 1, because toMinutes
                        // truncates.
                        resources.formattedDutyInfo(
                            resources.formattedMinutes(TimeUnit.SECONDS.toMinutes(preStartTimeInSeconds).toInt())
                        )
                    }
                )
            }
            is CountdownShiftStarterResultModel.Failure -> {
                // The shift start has passed (or the countdown failed): switching on duty is open.
                logger.error(logResources.upcomingShiftCountdownError(result.error.toString()))
                // switchOnDuty reads isCountDownFinished to tell an on-time switch from an early
                // one.
                transform {
                    it.copy(
                        isCountDownFinished = true,
                        isCountdownCardVisible = false,
                        isCountdownLabelVisible = false,
                        isSwitchOnDutyEnabled = !it.isSwitchOnDutyLoading,
                        isSwitchOnDutyAnimated = true,
                        switchOnDutyInfo = resources.getDutyReadyInfo()
                    )
                }
            }
        }
    }

    /**
     * On subscribe the button turns to loading and is disabled, and this also stops countdown
     * ticks from enabling it. A success leaves the loading state in place and reads only the first
     * state getStateChanges emits. If isCountDownFinished is still false there, the switch came
     * before the start, and the remaining hours, minutes and seconds are logged with the hub id.
     */
    fun switchOnDuty(hubId: Int) {
        switchOnDutyInteractor(hubId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                transform { it.copy(isSwitchOnDutyLoading = true, isSwitchOnDutyEnabled = false, error = "") }
            }
            .subscribe { result ->
                when (result) {
                    is SwitchOnDutyResultModel.Success -> {
                        // The button keeps loading until the next state poll opens the hub screen.
                        getStateChanges().firstElement().subscribe { state ->
                            if (!state.isCountDownFinished) {
                                logger.info(
                                    logResources.switchOnDutyEarlierInfo(
                                        hubId,
                                        state.countdownFormattedHours,
                                        state.countdownFormattedMinutes,
                                        state.countdownFormattedSeconds
                                    )
                                )
                            }
                        }.addTo(disposable)
                    }
                    is SwitchOnDutyResultModel.Failure -> {
                        // A failure restores the button and shows a dedicated text for WRONG_HUB
                        // and a general one for any other error.
                        logger.error(logResources.switchOnDutyError(hubId, result.error.toString()))
                        transform {
                            it.copy(
                                isSwitchOnDutyLoading = false,
                                isSwitchOnDutyEnabled = true,
                                error = if (result.error == SwitchOnDutyError.WRONG_HUB) {
                                    resources.getWrongHubError()
                                } else {
                                    resources.getSwitchOnDutyError()
                                }
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * The interactor is run only for its side effect: success changes no state. A failure logs the
     * throwable's message, or "unknown" when it has none, and shows the navigation error. Any
     * earlier error is cleared on subscribe.
     */
    fun routeNavigation() {
        routeNavigationInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { transform { it.copy(error = "") } }
            .subscribe({}, { throwable ->
                logger.error(logResources.routeNavigationError(throwable.message ?: "unknown"))
                transform { it.copy(error = resources.getNavigationError()) }
            })
            .addTo(disposable)
    }
}
