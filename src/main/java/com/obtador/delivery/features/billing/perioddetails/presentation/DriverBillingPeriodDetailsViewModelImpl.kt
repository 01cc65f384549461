/*
 * Drives the billing period details screen: each action reaching handle ends in transform calls
 * that build a new DriverBillingPeriodDetailsState from the previous one. Loading a period by year
 * and number zips two newest/oldest id lookups with the period details request, then turns the
 * results into display strings, colors and shift rows through the private extension helpers.
 * Jumping to the newest or oldest period first reads the year and period from the first state
 * emission, resolves the target id, then re-enters handle with a LoadPeriod action. Every
 * subscription goes into one CompositeDisposable that is cleared in onCleared, and a new period
 * load disposes the previous one.
 */
package com.obtador.delivery.features.billing.perioddetails.presentation

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsState
import com.obtador.delivery.features.billing.perioddetails.core.interactor.GetBillingPeriodInteractor
import com.obtador.delivery.features.billing.perioddetails.core.interactor.GetNewestOrOldestBillingPeriodIdInteractor
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodDetailsModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodDetailsResultModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodIdResultModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingShiftModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.GetNewestOrOldestBillingPeriodIdOperator
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.GetNewestOrOldestBillingPeriodIdOperator.NEWEST
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.GetNewestOrOldestBillingPeriodIdOperator.OLDEST
import com.obtador.delivery.features.billing.perioddetails.core.presentation.DriverBillingPeriodDetailsResources
import com.obtador.delivery.features.billing.perioddetails.core.presentation.DriverBillingPeriodDetailsViewModel
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.BillingShiftState
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.DriverBillingPeriodDetailsAction
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.DriverBillingPeriodDetailsState
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.thot.core.Logger
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The injected locale is applied to all four date formatters, and thot receives a warning for
 * every shift that cannot be mapped.
 */
class DriverBillingPeriodDetailsViewModelImpl(
    private val getBillingPeriodInteractor: GetBillingPeriodInteractor,
    private val getNewestOrOldestBillingPeriodIdInteractor: GetNewestOrOldestBillingPeriodIdInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val resources: DriverBillingPeriodDetailsResources,
    private val locale: Locale,
    private val thot: Logger,
    initialState: DriverBillingPeriodDetailsState = DriverBillingPeriodDetailsState()
) : DriverBillingPeriodDetailsViewModel(initialState) {

    companion object {
        /**
         * Divisor for raw remuneration values before currency formatting, so 1250F is passed to
         * remunerationWithCurrency as 12.5.
         */
        private const val REMUNERATION_DIVIDER = 100F
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Holds the running period load so that the next loadPeriod(year, period) can drop it from the
     * composite before it starts a new one.
     */
    private var periodDisposable: Disposable? = null

    /**
     * The formatters are built on first use from patterns supplied by resources, each bound to the
     * injected locale. The day and full-date formatters format the period range, and the date and
     * time formatters format the shift rows.
     */
    private val dayFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedDayFormat).withLocale(locale)
    }

    private val fullDateFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedFullDateFormat).withLocale(locale)
    }

    private val dateFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedDateFormat).withLocale(locale)
    }

    private val timeFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedTimeFormat).withLocale(locale)
    }

    init {
        // Identity transform: the initial state passes through unchanged.
        transform { it }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every tracked subscription, including any period load still in progress.
        compositeDisposable.clear()
    }

    override fun handle(action: DriverBillingPeriodDetailsAction) {
        when (action) {
            is DriverBillingPeriodDetailsAction.LoadPeriod -> loadPeriod(action.year, action.period)
            is DriverBillingPeriodDetailsAction.LoadOldestPeriod -> loadPeriod(OLDEST)
            is DriverBillingPeriodDetailsAction.LoadNewestPeriod -> loadPeriod(NEWEST)
            is DriverBillingPeriodDetailsAction.SelectShift -> selectShift(action.index)
        }
    }

    /**
     * Takes only the first state emission to read the current year and period, then asks for the
     * newest or oldest period id from there. onErrorReturn turns a thrown error into Failure, so
     * both outcomes reach the subscribe lambda.
     */
    internal fun loadPeriod(operator: GetNewestOrOldestBillingPeriodIdOperator) {
        getStateChanges()
            .firstElement()
            .map { it.year to it.period }
            .flatMapSingle { (year, period) ->
                getNewestOrOldestBillingPeriodIdInteractor(year, period, operator)
                    .onErrorReturn { BillingPeriodIdResultModel.Failure(it.message) }
            }
            .subscribe {
                // A Success re-enters handle, so the resolved period loads through
                // loadPeriod(year, period). A Failure only sets an error text chosen by the
                // operator and leaves the rest of the state as it was.
                when (it) {
                    is BillingPeriodIdResultModel.Success -> handle(DriverBillingPeriodDetailsAction.LoadPeriod(it.year, it.period))
                    is BillingPeriodIdResultModel.Failure -> transform { previousState ->
                        previousState.copy(
                            error = when (operator) {
                                NEWEST -> resources.getNewestPeriodErrorMessage
                                OLDEST -> resources.getOldestPeriodErrorMessage
                            }
                        )
                    }
                }
            }.addTo(compositeDisposable)
    }

    internal fun loadPeriod(year: Int, period: Int) {
        // CompositeDisposable.remove also disposes the removed subscription. A slower response for
        // the previously requested period therefore cannot overwrite the state of the period
        // requested now.
        periodDisposable?.let { compositeDisposable.remove(it) }
        // Each id lookup swallows its error into Failure, so a failed lookup does not abort the
        // zip. It only hides the matching navigation button, because a button is shown only for a
        // Success. getBillingPeriodInteractor is flat-mapped as an Observable, so each of its
        // emissions becomes a separate state update carrying the same pair of lookup results.
        periodDisposable = Single.zip(
            getNewestOrOldestBillingPeriodIdInteractor(year, period, NEWEST)
                .onErrorReturn { BillingPeriodIdResultModel.Failure(it.message) },
            getNewestOrOldestBillingPeriodIdInteractor(year, period, OLDEST)
                .onErrorReturn { BillingPeriodIdResultModel.Failure(it.message) },
            BiFunction { newestPeriodResult: BillingPeriodIdResultModel, oldestPeriodResult: BillingPeriodIdResultModel -> Pair(newestPeriodResult, oldestPeriodResult) })
            .flatMapObservable { newestAndOldestPeriodResults ->
                getBillingPeriodInteractor(year, period)
                    .onErrorReturn { BillingPeriodDetailsResultModel.Failure(it.message) }
                    .map { periodResult ->
                        Triple(periodResult, newestAndOldestPeriodResults.first, newestAndOldestPeriodResults.second)
                    }
            }
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                // Because doOnSubscribe sits below subscribeOn, the loading state (shift header
                // and loader visible, error cleared) is applied on the calling thread before the
                // work moves to the io scheduler. A later details Failure hides both again and
                // sets the period error message.
                transform { previousState ->
                    previousState.copy(
                        isShiftsHeaderVisible = true,
                        isShiftsLoadingVisible = true,
                        error = ""
                    )
                }
            }
            .subscribe { newPeriodResult ->
                when (newPeriodResult.first) {
                    is BillingPeriodDetailsResultModel.Success -> transform { previousState ->
                        previousState.fromBillingPeriodDetailsModel(
                            (newPeriodResult.first as BillingPeriodDetailsResultModel.Success).period,
                            newPeriodResult.second,
                            newPeriodResult.third
                        )
                    }
                    is BillingPeriodDetailsResultModel.Failure -> transform { previousState ->
                        previousState.copy(
                            isShiftsHeaderVisible = false,
                            isShiftsLoadingVisible = false,
                            error = resources.getPeriodErrorMessage
                        )
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * Toggles the row at list position index only if that row is expandable. Absent shifts are
     * never expandable, and an index outside the list changes nothing.
     */
    internal fun selectShift(index: Int) {
        transform { previousState ->
            val newShiftsState = previousState.shiftsState
                .mapIndexed { i, billingShiftState ->
                    if (i == index && billingShiftState.isExpandable) {
                        val isExpanded = !billingShiftState.isExpanded
                        billingShiftState.copy(
                            iconResId = when {
                                // The icon shows the action that is now available: an expanded row
                                // shows the collapse icon.
                                isExpanded -> resources.collapseIconResId
                                else -> resources.expandIconResId
                            },
                            isExpanded = isExpanded
                        )
                    } else billingShiftState
                }
            previousState.copy(shiftsState = newShiftsState)
        }
    }

    /**
     * Builds the loaded-period state from the details model and from the two id lookup results.
     * The shift rows are derived from period.shifts.
     */
    private fun DriverBillingPeriodDetailsState.fromBillingPeriodDetailsModel(
        period: BillingPeriodDetailsModel,
        newestPeriodResult: BillingPeriodIdResultModel,
        oldestPeriodResult: BillingPeriodIdResultModel
    ): DriverBillingPeriodDetailsState {
        val isShiftsNull = period.shifts == null
        // A null shift list means the shifts are still pending: the header and loader stay visible
        // and the row list is empty. An empty list hides both, and a non-empty list shows the
        // header without the loader.
        val hasShifts = isShiftsNull || period.shifts.isNotEmpty()
        // Shifts that fail to map are logged and skipped
        val mappedShiftsState = period.shifts
            ?.mapIndexedNotNull { index, model ->
                try {
                    // index is the position in period.shifts counted before failed shifts are
                    // dropped, so the row indexes can skip numbers.
                    model.toBillingShiftState(index)
                } catch (e: IllegalArgumentException) {
                    // Only IllegalArgumentException is caught here, such as a non-absent shift
                    // with no startsAt or endsAt. The shift is dropped and the other rows are
                    // still shown.
                    thot.warning(resources.thotBillingShiftModelMappingError(e.message ?: "unknown"))
                    null
                }
            }
        return copy(
            year = period.year,
            period = period.period,
            isNewestPeriodButtonVisible = newestPeriodResult is BillingPeriodIdResultModel.Success,
            isOldestPeriodButtonVisible = oldestPeriodResult is BillingPeriodIdResultModel.Success,
            isPeriodDetailsVisible = true,
            periodName = resources.periodName(period.period),
            periodColor = when {
                period.isCurrentPeriod -> resources.currentPeriodColorResId
                else -> resources.pastPeriodColorResId
            },
            periodDescription = (period.from to period.to).toPeriodDescription(),
            remuneration = period.globalRemuneration.toRemunerationWithCurrency(),
            periodDetailsState = BillingPeriodDetailsState(
                shiftCount = period.shiftsCount.toString(),
                workedTime = period.getWorkedTime(),
                orderCount = period.ordersCount.toString(),
                distance = period.totalDistance.getDistance()
            ),
            isShiftsHeaderVisible = hasShifts,
            isShiftsLoadingVisible = isShiftsNull,
            shiftsState = mappedShiftsState.orEmpty()
        )
    }

    /**
     * For an absent shift, the remuneration shows resources.periodAbsent, the icon is hidden and
     * the row is not expandable. Its durations, order count and distance are empty strings.
     */
    private fun BillingShiftModel.toBillingShiftState(index: Int) = BillingShiftState(
        index = index,
        name = theoreticalStartsAt.format(dateFormatter),
        description = resources.localizedTimeRange(
            theoreticalStartsAt.format(timeFormatter),
            theoreticalEndsAt.format(timeFormatter)
        ),
        remuneration = getRemuneration(this),
        iconResId = resources.expandIconResId,
        isIconInvisible = this.absence,
        isExpandable = !absence,
        theoreticalDuration = getTheoreticalDuration(this),
        realDuration = getRealDuration(this),
        orderCount = getOrdersCount(this),
        distance = getDistance(this)
    )

    /**
     * Scales the raw amount by REMUNERATION_DIVIDER before the currency text is formatted by
     * resources.
     */
    private fun Float.toRemunerationWithCurrency() = resources.remunerationWithCurrency(this / REMUNERATION_DIVIDER)

    private fun BillingPeriodDetailsModel.getWorkedTime() = getDuration(workedHours, workedMinutes)

    /**
     * Picks the wording from the signs of the values. 2 h 30 min uses both parts, 2 h 0 min uses
     * hours only, and 0 h 45 min or 0 h 0 min uses minutes only. Negative minutes with no positive
     * hours give an empty string.
     */
    internal fun getDuration(hours: Int, minutes: Int): String = when {
        hours > 0 && minutes > 0 -> resources.workedHoursAndMinutes(hours, minutes)
        hours > 0 -> resources.workedHours(hours)
        minutes >= 0 -> resources.workedMinutes(minutes)
        else -> ""
    }

    private fun Float.getDistance() = resources.distance(this)

    /**
     * The start is formatted as a day only and the end as a full date, and resources joins them
     * into one range text.
     */
    private fun Pair<LocalDateTime, LocalDateTime>.toPeriodDescription() =
        resources.localizedDateRange(
            first.format(dayFormatter),
            second.format(fullDateFormatter)
        )

    /**
     * Absent shifts get an empty theoretical duration instead of a computed span.
     */
    private fun getTheoreticalDuration(shift: BillingShiftModel) = if (shift.absence) "" else (shift.theoreticalStartsAt to shift.theoreticalEndsAt).toDuration()
    private fun getRemuneration(shift: BillingShiftModel) = if (shift.absence) resources.periodAbsent else shift.globalRemuneration.toRemunerationWithCurrency()
    private fun getDistance(shift: BillingShiftModel) = when {
        shift.absence -> ""
        else -> shift.totalDistance.getDistance()
    }

    private fun getOrdersCount(shift: BillingShiftModel) = when {
        shift.absence -> ""
        else -> shift.ordersCount.toString()
    }

    /**
     * The real times may be null. For a non-absent shift, a missing value throws
     * IllegalArgumentException, which fromBillingPeriodDetailsModel catches and logs.
     */
    private fun getRealDuration(shift: BillingShiftModel) =
        if (shift.absence) "" else (
                (shift.startsAt ?: throw IllegalArgumentException("missing 'startsAt' value"))
                        to (shift.endsAt ?: throw IllegalArgumentException("missing 'endsAt' value"))
                ).toDuration()

    private fun Pair<LocalDateTime, LocalDateTime>.toDuration(): String {
        // until truncates toward zero, so 08:00 to 10:35 gives 2 hours, and 155 minus 120 leaves
        // 35 minutes. An end before the start gives a negative or zero hour count and negative
        // minutes, which getDuration renders as an empty string.
        val hours = first.until(second, ChronoUnit.HOURS)
        return getDuration(
            hours.toInt(),
            (first.until(second, ChronoUnit.MINUTES) - hours * 60).toInt()
        )
    }

}
