/*
 * Drives a statistics screen: handle dispatches view actions, statistics are loaded through
 * GetStatisticsInteractor and mapped into a single StatisticsState with transform, and the detail
 * actions post one-shot StatisticsEvent values built from the state. The load runs the interactor
 * on the io scheduler and applies its result on the ui scheduler. The shifts booking path only
 * touches state when routing fails. The detail handlers read the reliability, availability and
 * fidelity values that, in this class, only a Success result writes into the state. Every
 * subscription goes into one CompositeDisposable that is cleared when the view model is cleared.
 */
package com.obtador.delivery.features.statistics.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.statistics.core.interactor.GetStatisticsInteractor
import com.obtador.delivery.features.statistics.core.interactor.RouteOpenShiftsBookingInteractor
import com.obtador.delivery.features.statistics.core.interactor.model.GetStatisticsError
import com.obtador.delivery.features.statistics.core.interactor.model.GetStatisticsResultModel
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingError
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingException
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsRangedCategoryModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsReliabilityModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsThresholdModel
import com.obtador.delivery.features.statistics.core.presentation.StatisticsResources
import com.obtador.delivery.features.statistics.core.presentation.StatisticsViewModel
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsAction
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsEvent
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsRangedCategoryState
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsReliabilityState
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsState
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsThresholdState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * initialState defaults to an empty StatisticsState and is handed straight to the base class, so
 * the class can start from any prepared state.
 */
class StatisticsViewModelImpl(
    private val getStatisticsInteractor: GetStatisticsInteractor,
    private val routeOpenShiftsBookingInteractor: RouteOpenShiftsBookingInteractor,
    private val statisticsResources: StatisticsResources,
    private val schedulerProvider: SchedulerProvider,
    initialState: StatisticsState = StatisticsState()
) : StatisticsViewModel(initialState) {

    /**
     * Holds every subscription this class opens, from loading, the three detail handlers and
     * booking, so the single clear in onCleared ends them all.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Applies a transform that returns the current state unchanged; it sets no field.
        transform { it }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared and disposes pending subscriptions so no result is applied
        // afterwards; clear, unlike dispose, leaves the container usable.
        compositeDisposable.clear()
    }

    override fun handle(action: StatisticsAction) {
        // Retry and GetStatistics share one handler, so a retry reruns the full load including the
        // loading flag; each detail action only reads state and posts an event.
        when (action) {
            is StatisticsAction.GetStatistics -> getStatistics()
            is StatisticsAction.Retry -> getStatistics()
            is StatisticsAction.GetReliabilityDetails -> getReliabilityDetails()
            is StatisticsAction.GetAvailabilityDetails -> getAvailabilityDetails()
            is StatisticsAction.GetFidelityDetails -> getFidelityDetails()
            is StatisticsAction.OpenShiftsBooking -> openShiftsBooking()
        }
    }

    /**
     * Each call starts a new load without disposing an earlier one, so if two are running both
     * results are applied in the order they arrive.
     */
    fun getStatistics() {
        // observeOn ui makes the result handler run on the ui scheduler while subscribeOn io moves
        // the interactor work off it; doOnSubscribe clears any earlier error and empty text and
        // turns loading on as soon as subscription starts.
        getStatisticsInteractor()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { transform { it.copy(error = "", isEmptyTextVisible = false, isLoading = true) } }
            .subscribe { result ->
                when (result) {
                    is GetStatisticsResultModel.Success -> {
                        // A Success result shows the header and all three sections and clears
                        // loading and error, so a retry after a failure replaces the error message
                        // with the data.
                        transform {
                            val statistics = result.statistics
                            it.copy(
                                isEmptyTextVisible = false,
                                isHeaderVisible = true,
                                level = statisticsResources.formattedLevel(statistics.level),
                                demand = statistics.obtadorDemand,
                                isReliabilityVisible = true,
                                isAvailabilityVisible = true,
                                isFidelityVisible = true,
                                reliability = statistics.reliability.toStatisticsReliabilityState(),
                                availability = statistics.availability.toStatisticsAvailabilityRangedCategoryState(),
                                fidelity = statistics.fidelity.toStatisticsFidelityRangedCategoryState(),
                                isShiftsBookingTextVisible = statistics.shiftBooking.hasBookableShifts,
                                shiftsBookingText = if (statistics.shiftBooking.canBook) {
                                    // The booking text depends only on canBook: with canBook true
                                    // it joins the deadline text with the formatted shift count,
                                    // otherwise it is the closed description. Example:
                                    // hasBookableShifts true and canBook false shows the text with
                                    // the closed description but hides the button, which needs
                                    // both flags true.
                                    statisticsResources.formattedShiftsBookingDescription(
                                        statistics.shiftBooking.deadlineText,
                                        statisticsResources.formattedShiftCount(statistics.shiftBooking.shiftCount)
                                    )
                                } else {
                                    statisticsResources.shiftsBookingClosedDescription
                                },
                                isShiftsBookingButtonVisible = statistics.shiftBooking.hasBookableShifts && statistics.shiftBooking.canBook,
                                isLoading = false,
                                error = ""
                            )
                        }
                    }
                    is GetStatisticsResultModel.Failure -> {
                        // Both handled error kinds end loading, but only WORKER_STATS_NOT_FOUND
                        // changes visibility.
                        when (result.error) {
                            // With no worker stats, the header, reliability and booking text are
                            // hidden and the empty text is shown. The availability and fidelity
                            // sections and the booking button are hidden as well.
                            GetStatisticsError.WORKER_STATS_NOT_FOUND -> {
                                transform {
                                    it.copy(
                                        isEmptyTextVisible = true,
                                        isHeaderVisible = false,
                                        isReliabilityVisible = false,
                                        isAvailabilityVisible = false,
                                        isFidelityVisible = false,
                                        isShiftsBookingTextVisible = false,
                                        isShiftsBookingButtonVisible = false,
                                        isLoading = false,
                                        error = ""
                                    )
                                }
                            }
                            // A DEFAULT failure changes only loading and error, so sections and
                            // flags from an earlier success stay as they were while the error
                            // message is shown.
                            GetStatisticsError.DEFAULT -> {
                                transform {
                                    it.copy(
                                        isLoading = false,
                                        error = statisticsResources.errorMessage
                                    )
                                }
                            }
                        }
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    fun getReliabilityDetails() {
        // Takes only the first state that getStateChanges emits and then stops listening, so a
        // later state change posts no second event.
        getStateChanges().firstOrError()
            .map {
                // The rain bonus percentage was copied into the state by
                // toStatisticsReliabilityState, so this reads the value from the last Success
                // mapping.
                it.reliability.rainBonusPercentage
            }.subscribe { rainBonusPercentage ->
                post(
                    StatisticsEvent.DisplayReliabilityDetails(
                        statisticsResources.formattedReliabilityBonusDescription(rainBonusPercentage)
                    )
                )
            }.addTo(compositeDisposable)
    }

    fun getAvailabilityDetails() {
        getStateChanges().firstOrError()
            .map {
                // Only the first two thresholds go into the description, each formatted with the
                // same availability label formatter used for the bar thresholds.
                it.availability.thresholds
            }.subscribe { thresholds ->
                post(
                    StatisticsEvent.DisplayAvailabilityDetails(
                        statisticsResources.formattedAvailabilityBonusDescription(
                            statisticsResources.formattedAvailabilityThresholdLabel(thresholds[0].value),
                            statisticsResources.formattedAvailabilityThresholdLabel(thresholds[1].value)
                        )
                    )
                )
            }.addTo(compositeDisposable)
    }

    fun getFidelityDetails() {
        getStateChanges().firstOrError()
            .map {
                // Unlike availability, the labels here come from
                // formattedFidelityBonusThresholdLabel, not the formattedFidelityThresholdLabel
                // used for the bar thresholds in toStatisticsFidelityRangedCategoryState.
                it.fidelity.thresholds
            }.subscribe { thresholds ->
                post(
                    StatisticsEvent.DisplayFidelityDetails(
                        statisticsResources.formattedFidelityBonusDescription(
                            statisticsResources.formattedFidelityBonusThresholdLabel(thresholds[0].value),
                            statisticsResources.formattedFidelityBonusThresholdLabel(thresholds[1].value)
                        )
                    )
                )
            }.addTo(compositeDisposable)
    }

    fun openShiftsBooking() {
        // subscribeBy sets only onError, so a successful result leaves the state untouched.
        routeOpenShiftsBookingInteractor().subscribeBy(
            onError = { throwable ->
                transform {
                    // A RouteOpenShiftsBookingException maps its error code to a specific message;
                    // any other throwable falls back to the general booking error, the same text
                    // the DEFAULT code gives.
                    val message = if (throwable is RouteOpenShiftsBookingException) {
                        when (throwable.error) {
                            RouteOpenShiftsBookingError.OPEN_WEB_APP -> statisticsResources.openShiftsBookingOpenWebAppError
                            RouteOpenShiftsBookingError.GET_FORM_URL -> statisticsResources.openShiftsBookingGetFormUrlError
                            RouteOpenShiftsBookingError.GET_PROFILE -> statisticsResources.openShiftsBookingGetProfileError
                            RouteOpenShiftsBookingError.DEFAULT -> statisticsResources.openShiftsBookingError
                        }
                    } else {
                        statisticsResources.openShiftsBookingError
                    }
                    // Only error changes; loading and visibility flags are kept as they were.
                    it.copy(error = message)
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Each raindrop turns on once rainDropsCount reaches its level: a count of 2 activates the
     * first and second drops and leaves the third off, and a count of 0 activates none.
     */
    private fun StatisticsReliabilityModel.toStatisticsReliabilityState(): StatisticsReliabilityState {
        // The single threshold is shown as an image label (isTextual false) spanning minValue to
        // maxValue, and its label and the progression use the same percentage formatter.
        return StatisticsReliabilityState(
            isFirstRainDropActivated = rainDropsCount >= RAINDROP_LEVEL_1,
            isSecondRainDropActivated = rainDropsCount >= RAINDROP_LEVEL_2,
            isThirdRainDropActivated = rainDropsCount >= RAINDROP_LEVEL_3,
            progressionPercentage = statisticsResources.formattedReliabilityPercentage(progressionPercentage),
            progressFirstValue = withoutRainPercentage,
            progressSecondValue = withRainPercentage,
            descriptionAsHtml = statisticsResources.formattedReliabilityDescription(threshold.value),
            rainBonusPercentage = rainBonusPercentage,
            thresholds = listOf(
                threshold.toStatisticsThresholdState(
                    minValue,
                    maxValue,
                    false,
                    statisticsResources.formattedReliabilityPercentage(threshold.value)
                )
            )
        )
    }

    /**
     * Mirrors the fidelity mapping and differs only in title, progression color and threshold
     * label formatter; all thresholds are kept, each as a text label spanning the category's
     * minValue to maxValue.
     */
    private fun StatisticsRangedCategoryModel.toStatisticsAvailabilityRangedCategoryState(): StatisticsRangedCategoryState {
        // displayedProgression is the raw progression as text, while progressValue takes
        // progressionPercentage for the bar.
        return StatisticsRangedCategoryState(
            categoryTitle = statisticsResources.availabilityTitle,
            displayedProgression = progression.toString(),
            progressValue = progressionPercentage,
            progressionColorId = statisticsResources.availabilityColorId,
            backgroundColorId = statisticsResources.defaultColorId,
            thresholds = thresholds.map {
                it.toStatisticsThresholdState(
                    minValue,
                    maxValue,
                    true,
                    statisticsResources.formattedAvailabilityThresholdLabel(it.value)
                )
            }
        )
    }

    /**
     * Same mapping as availability, with the fidelity title, fidelity color and fidelity threshold
     * labels; the background color is the shared default.
     */
    private fun StatisticsRangedCategoryModel.toStatisticsFidelityRangedCategoryState(): StatisticsRangedCategoryState {
        return StatisticsRangedCategoryState(
            categoryTitle = statisticsResources.fidelityTitle,
            displayedProgression = progression.toString(),
            progressValue = progressionPercentage,
            progressionColorId = statisticsResources.fidelityColorId,
            backgroundColorId = statisticsResources.defaultColorId,
            thresholds = thresholds.map {
                it.toStatisticsThresholdState(
                    minValue,
                    maxValue,
                    true,
                    statisticsResources.formattedFidelityThresholdLabel(it.value)
                )
            }
        )
    }

    /**
     * isLabelImageVisible is always the inverse of isTextual, so a threshold shows either its text or
     * its image, never both.
     */
    private fun StatisticsThresholdModel.toStatisticsThresholdState(
        minValue: Int,
        maxValue: Int,
        isTextual: Boolean,
        formattedLabel: String
    ): StatisticsThresholdState {
        // startValue and endValue come from the owning category, so every threshold in one
        // category shares a single range; formattedValue is built from level, not from value.
        return StatisticsThresholdState(
            startValue = minValue,
            endValue = maxValue,
            value = value,
            label = formattedLabel,
            formattedValue = statisticsResources.formattedThresholdLevel(level),
            isLabelTextVisible = isTextual,
            isLabelImageVisible = !isTextual,
            isExceeded = isExceeded
        )
    }

    /**
     * The counts at which the first, second and third raindrops switch on; the checks use >=, so
     * counts above 3 still show three drops.
     */
    companion object {
        private const val RAINDROP_LEVEL_1 = 1

        private const val RAINDROP_LEVEL_2 = 2

        private const val RAINDROP_LEVEL_3 = 3
    }
}
