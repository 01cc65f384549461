/*
 * Drives the driver-state screen by polling a state interactor and folding each result into an
 * immutable view state through transform. A Start or Restart action subscribes a chain that
 * fetches once and then fetches again after the threshold carried by the last success. Failures
 * arrive as values, so polling keeps going. Connectivity changes toggle a banner and, on
 * reconnection, restart polling at once. Polling and connectivity subscriptions share
 * compositeDisposable, which onCleared empties, while getStateDisposable tracks only the current
 * poll so that clear can stop it alone.
 */
package com.obtador.delivery.features.driver.state.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.connectivity.BadUnregisteringException
import com.obtador.delivery.features.crossfeatures.connectivity.ConnectivityMonitor
import com.obtador.delivery.features.driver.state.core.interactor.GetStateInteractor
import com.obtador.delivery.features.driver.state.core.interactor.model.StateModel
import com.obtador.delivery.features.driver.state.core.interactor.model.StateResultModel
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateLogResources
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateResources
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewAction
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewModel
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewState
import com.obtador.thot.core.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class DriverStateViewModelImpl(
        private val getStateInteractor: GetStateInteractor,
        private val driverStateResources: DriverStateResources,
        private val driverStateLogResources: DriverStateLogResources,
        private val schedulerProvider: SchedulerProvider,
        private val connectivityMonitor: ConnectivityMonitor,
        private val thot: Logger,
        initialState: DriverStateViewState = DriverStateViewState()
) : DriverStateViewModel(initialState) {

    companion object {
        /**
         * The wait between polls until the first success supplies a threshold: 5000 means a
         * five-second gap.
         */
        private const val DEFAULT_DELAY_IN_MILLIS = 5000L
        /**
         * These are labels for the connectivity log template, because the monitor emits only a
         * Boolean.
         */
        private const val LOGGER_CONNECTIVITY_CONNECTED = "CONNECTED"
        private const val LOGGER_CONNECTIVITY_DISCONNECTED = "DISCONNECTED"
    }

    /**
     * The active polling chain, kept apart so that clear can cancel it without touching the
     * connectivity subscription.
     */
    private var getStateDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read again at each repeat, so a threshold from a success applies from the next wait onward.
     */
    private var delayInMillis = DEFAULT_DELAY_IN_MILLIS

    override fun onCleared() {
        super.onCleared()
        getStateDisposable = null
        // Disposes every subscription added so far, both polling and connectivity, and leaves the
        // container reusable.
        compositeDisposable.clear()
    }

    override fun handle(action: DriverStateViewAction) {
        when (action) {
            is DriverStateViewAction.Start ->
                getState()
            is DriverStateViewAction.Restart ->
                clearAndGetState(action.isRetry)
            is DriverStateViewAction.RegisterConnectivityChecking ->
                registerConnectivityChecking()
            is DriverStateViewAction.UnregisterConnectivityChecking ->
                unregisterConnectivityChecking()
        }
    }

    /**
     * Two subscriptions without clear would run two independent polling loops, so Restart and
     * reconnection go through clearAndGetState.
     */
    fun getState(isRetry: Boolean = false) {
        val disposable = getStateInteractor.invoke()
                .toObservable()
                // Polls the state again after the last received threshold
                .repeatWhen { completely ->
                    completely.flatMap {
                        // flatMap reads delayInMillis on each completion. For example, a success
                        // with thresholdInMillis 30000 schedules the next fetch 30 seconds after
                        // that fetch completes.
                        Observable.timer(delayInMillis, TimeUnit.MILLISECONDS)
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // This sits after repeatWhen, so it runs once per getState call and not once
                    // per poll. A first start shows the full loader (isLoading true), while a
                    // retry shows only the button spinner.
                    transform { previousState ->
                        previousState.copy(
                                isLoading = !isRetry,
                                isRetryButtonEnabled = false,
                                isRetryButtonLoading = isRetry,
                                error = "")
                    }
                }
                .subscribe { result ->
                    when (result) {
                        is StateResultModel.Success -> {
                            thot.info(driverStateLogResources
                                    .gettingStateSuccessfully(
                                            result.state.toString(),
                                            result.thresholdInMillis
                                    )
                            )
                            // Stores the threshold for the next repeat along with the state
                            // update.
                            transform { previousState ->
                                delayInMillis = result.thresholdInMillis
                                // At most one state flag becomes true, since each is an equality
                                // test against the same result.state. hasLoadedState set here is
                                // never reset afterwards.
                                previousState.copy(
                                        hasLoadedState = true,
                                        isNotShifted = result.state == StateModel.NOT_SHIFTED,
                                        isShiftedNotOnDuty = result.state == StateModel.SHIFTED_NOT_ON_DUTY,
                                        isOnDutyNotAssignable = result.state == StateModel.ON_DUTY_NOT_ASSIGNABLE,
                                        isUpcomingShift = result.state == StateModel.UPCOMING_SHIFT,
                                        isBagCollection = result.state == StateModel.BAG_COLLECTION,
                                        isWaitingForTour = result.state == StateModel.WAITING_FOR_TOUR,
                                        isTouring = result.state == StateModel.TOURING,
                                        isTourEnded = result.state == StateModel.TOUR_ENDED,
                                        isLoading = false,
                                        isScreenKeptOn = result.state.shouldKeepScreenOn(),
                                        isRetryButtonEnabled = false,
                                        isRetryButtonLoading = false,
                                        isFirstLoadingStateErrorVisible = false,
                                        error = "")
                            }
                        }

                        is StateResultModel.Failure -> {
                            thot.error(
                                    driverStateLogResources
                                            .gettingStateFailure(result.error.toString())
                            )
                            // Clears every state flag but keeps hasLoadedState, so the first-load
                            // distinction below reflects whether any success has ever arrived.
                            transform { previousState ->
                                previousState.copy(
                                        isNotShifted = false,
                                        isShiftedNotOnDuty = false,
                                        isOnDutyNotAssignable = false,
                                        isUpcomingShift = false,
                                        isBagCollection = false,
                                        isWaitingForTour = false,
                                        isTouring = false,
                                        isTourEnded = false,
                                        isLoading = false,
                                        isRetryButtonEnabled = true,
                                        isRetryButtonLoading = false,
                                        isFirstLoadingStateErrorVisible = !previousState.hasLoadedState,
                                        error = if (previousState.hasLoadedState) {
                                            // Before any success, the dedicated first-load error
                                            // view shows and the text error stays empty; after
                                            // one, the generic error message appears instead.
                                            driverStateResources.errorMessage
                                        } else ""
                                )
                            }
                        }
                    }
                }
        // The same disposable is held twice: in the composite for teardown and in the field for
        // targeted cancellation.
        getStateDisposable = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * Stops the current loop before starting a new one; isRetry only changes which loading
     * indicator appears.
     */
    fun clearAndGetState(isRetry: Boolean = false) {
        clear()
        getState(isRetry)
    }

    fun clear() {
        // An already-disposed chain is not disposed again, and a null field after an earlier clear
        // makes this a no-op.
        getStateDisposable?.let { if (!it.isDisposed) it.dispose() }
        getStateDisposable = null
    }

    fun registerConnectivityChecking() {
        // The monitor is told to start before its stream is observed.
        connectivityMonitor.subscribe()
        connectivityMonitor.observe()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe { connected ->
                    thot.info(
                            driverStateLogResources
                                    .checkingConnectivityChanges(
                                            if (connected) LOGGER_CONNECTIVITY_CONNECTED else LOGGER_CONNECTIVITY_DISCONNECTED
                                    )
                    )
                    // The banner text follows the last received state: the not-shifted wording,
                    // the touring wording, or otherwise the not-on-duty wording. The banner shows
                    // only while disconnected.
                    transform { previousState ->
                        previousState.copy(
                                connectivityBannerDescription =
                                when {
                                    previousState.isNotShifted -> driverStateResources
                                            .connectivityBannerNotShiftedDescription
                                    previousState.isTouring -> driverStateResources
                                            .connectivityBannerTouringDescription
                                    else -> driverStateResources
                                            .connectivityBannerNotOnDutyDescription
                                },
                                isConnectivityBannerVisible = !connected
                        )
                    }
                    if (connected) {
                        // Fetches again at once on reconnection instead of waiting out the
                        // remaining delay, and shows the full loader because isRetry defaults to
                        // false.
                        clearAndGetState()
                    }
                }
                .addTo(compositeDisposable)
    }

    fun unregisterConnectivityChecking() {
        try {
            // Only BadUnregisteringException is caught and logged, with "unknown" when it has no
            // message; any other exception propagates.
            connectivityMonitor.dispose()
        } catch (exception: BadUnregisteringException) {
            thot.error(driverStateLogResources
                    .badConnectivityMonitorUnregistering(exception.message ?: "unknown"))
        }
    }

    /**
     * The screen stays on for these four working states, while not shifted, shifted not on duty,
     * upcoming shift and tour ended let it sleep.
     */
    private fun StateModel.shouldKeepScreenOn() =
            this == StateModel.ON_DUTY_NOT_ASSIGNABLE ||
                    this == StateModel.WAITING_FOR_TOUR ||
                    this == StateModel.BAG_COLLECTION ||
                    this == StateModel.TOURING
}
