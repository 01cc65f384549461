/*
 * Drives the tour-ended screen: handle routes each view action either to loading the tour summary
 * or to summarizing the tour, and each runs as an RxJava chain that works on the io scheduler and
 * delivers results on the ui scheduler. Every outcome is logged through the log resources and
 * turned into a new screen state with transform, which receives the current state and returns a
 * modified copy. All subscriptions share one CompositeDisposable, which is released when the view
 * model is cleared.
 */
package com.obtador.delivery.features.driver.tourended.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.tourended.core.interactor.ClearTourInteractor
import com.obtador.delivery.features.driver.tourended.core.interactor.GetTourSummaryInteractor
import com.obtador.delivery.features.driver.tourended.core.interactor.SummarizeTourInteractor
import com.obtador.delivery.features.driver.tourended.core.interactor.model.ClearTourResultModel
import com.obtador.delivery.features.driver.tourended.core.interactor.model.GetTourSummaryResultModel
import com.obtador.delivery.features.driver.tourended.core.interactor.model.SummarizeTourResultModel
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedAction
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedLogResources
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedResources
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedViewModel
import com.obtador.thot.core.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class DriverTourEndedViewModelImpl(
    private val getTourSummaryInteractor: GetTourSummaryInteractor,
    private val summarizeTourInteractor: SummarizeTourInteractor,
    private val clearTourInteractor: ClearTourInteractor,
    private val driverTourEndedResources: DriverTourEndedResources,
    private val driverTourEndedLogResources: DriverTourEndedLogResources,
    private val thot: Logger,
    private val schedulerProvider: SchedulerProvider
) : DriverTourEndedViewModel() {

    /**
     * Collects the chains started by getTourSummary and summarize so onCleared can drop them
     * together.
     */
    private val disposable = CompositeDisposable()

    init {
        // Push the initial state unchanged
        transform { it }
    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes every held subscription, so results arriving after the screen is gone
        // never reach transform, and the container stays usable afterwards.
        disposable.clear()
    }

    override fun handle(action: DriverTourEndedAction) {
        when (action) {
            is DriverTourEndedAction.GetSummary -> getTourSummary(action.isRetry)
            is DriverTourEndedAction.Summarize -> summarize()
        }
    }

    /**
     * isRetry chooses the indicator: a first load (false) shows the full-screen loading and leaves
     * the retry button idle, while a retry (true) hides the full-screen loading and spins the
     * retry button instead.
     */
    fun getTourSummary(isRetry: Boolean) {
        getTourSummaryInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // doOnSubscribe sits below observeOn, so this runs on the caller's thread at
                // subscription, before the interactor starts; it also disables retry and clears
                // the previous error.
                transform { state ->
                    state.copy(
                        isLoadingVisible = !isRetry,
                        isRetryButtonLoading = isRetry,
                        isRetryButtonEnabled = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is GetTourSummaryResultModel.Success -> {
                        thot.info(driverTourEndedLogResources.gettingTourSummarySuccessfully(isRetry = isRetry))

                        transform { state ->
                            result.tourSummary.let {
                                // Counts become text with toString, so 12 delivered orders shows
                                // as "12", while the meal-voucher amount goes through the resource
                                // amount format.
                                state.copy(
                                    isTourSummaryVisible = true,
                                    isSummarizeTourEnabled = true,
                                    addressesDeliveredCount = it.summary.addressesDelivered.toString(),
                                    ordersDeliveredCount = it.summary.ordersDelivered.toString(),
                                    ordersFailedCount = it.summary.ordersFailed.toString(),
                                    mealVouchersToReturnCount = driverTourEndedResources.formattedAmount(it.summary.mealVouchersToReturn),
                                    isLoadingVisible = false,
                                    isLoadingErrorVisible = false,
                                    isRetryButtonLoading = false
                                )
                            }
                        }
                    }
                    is GetTourSummaryResultModel.Failure -> {
                        // The log falls back to "unknown" when the failure has no throwable or the
                        // throwable has no message.
                        thot.error(
                            driverTourEndedLogResources.gettingTourSummaryFailure(
                                message = result.throwable?.message ?: "unknown",
                                isRetry = isRetry
                            )
                        )

                        // Shows the load error and re-enables retry, stopping both loading
                        // indicators whichever path started them.
                        transform { state ->
                            state.copy(
                                isLoadingVisible = false,
                                isLoadingErrorVisible = true,
                                isRetryButtonEnabled = true,
                                isRetryButtonLoading = false
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Clears the tour first and summarizes only after a successful clear; both steps end in a
     * SummarizeTourResultModel, so a single subscriber handles them.
     */
    fun summarize() {
        clearTourInteractor()
            .toObservable()
            .flatMap { result ->
                when (result) {
                    // The tour is summarized only once it has been cleared
                    is ClearTourResultModel.Success -> summarizeTourInteractor()
                    is ClearTourResultModel.Failure -> {
                        // A failed clear skips summarizeTourInteractor and is rewrapped as a
                        // summarize failure carrying the clear's message.
                        Observable.just(
                            SummarizeTourResultModel.Failure(result.message)
                        )
                    }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // Runs on the subscribing thread before the clear starts, so the summarize control
                // shows as disabled while the chain runs.
                transform { state ->
                    state.copy(
                        isSummarizeTourLoading = true,
                        isSummarizeTourEnabled = false
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is SummarizeTourResultModel.Success -> {
                        thot.info(driverTourEndedLogResources.summarizingSuccessfully)

                        // Marks the tour as summarized and clears any earlier error, keeping the
                        // summarize control disabled.
                        transform { state ->
                            state.copy(
                                isTourSummarized = true,
                                isSummarizeTourLoading = true,
                                isSummarizeTourEnabled = false,
                                error = ""
                            )
                        }
                    }
                    is SummarizeTourResultModel.Failure -> {
                        thot.error(
                            driverTourEndedLogResources.summarizingFailure(
                                message = result.message ?: "unkwown"
                            )
                        )

                        // Re-enables summarizing for another attempt; the displayed error is the
                        // failure message, or empty when there is none.
                        transform { state ->
                            state.copy(
                                isTourSummarized = false,
                                isSummarizeTourLoading = false,
                                isSummarizeTourEnabled = true,
                                error = result.message ?: ""
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }
}
