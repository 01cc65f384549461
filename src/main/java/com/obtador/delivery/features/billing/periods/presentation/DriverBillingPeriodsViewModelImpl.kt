/*
 * Loads billing periods through the interactor on the io scheduler and folds each result into
 * screen state via transform. A Success holding a current period or past periods becomes one flat
 * list in which each group header comes before its rows. A Success with neither shows an alert
 * message instead, and any error or Failure sets an error text. Date, money, time and distance
 * strings come from resources, with date patterns applied in the injected locale. Subscriptions go
 * into a composite disposable that onCleared clears.
 */
package com.obtador.delivery.features.billing.periods.presentation

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsState
import com.obtador.delivery.features.billing.periods.core.interactor.GetPeriodsInteractor
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodModel
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodsResultModel
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodsResultModel.Failure
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsAction
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsResources
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsViewModel
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.CurrentPeriodState
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.GroupState
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.PastPeriodState
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodsState
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class DriverBillingPeriodsViewModelImpl(
    private val getPeriodsInteractor: GetPeriodsInteractor,
    private val resources: DriverBillingPeriodsResources,
    private val schedulerProvider: SchedulerProvider,
    private val locale: Locale,
    initialState: DriverBillingPeriodsState = DriverBillingPeriodsState()
) : DriverBillingPeriodsViewModel(initialState) {

    /**
     * Every loadPeriods call adds its subscription here, so repeated loads all stay alive until
     * onCleared.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Formats only the start of a period range, while dateFormatter formats the end, so the two
     * ends can use different patterns.
     */
    private val dayFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedDayFormat)
            .withLocale(locale)
    }
    private val dateFormatter by lazy {
        DateTimeFormatter.ofPattern(resources.localizedDateFormat)
            .withLocale(locale)
    }

    init {
        transform { it }
    }

    override fun onCleared() {
        // clear disposes the pending loads before the base class tears down, so a late result
        // cannot call transform on a cleared view model.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * LoadPeriods is the only action handled here, so every other screen event must be added to
     * this when.
     */
    override fun handle(action: DriverBillingPeriodsAction) {
        when (action) {
            is DriverBillingPeriodsAction.LoadPeriods -> loadPeriods()
        }
    }

    internal fun loadPeriods() {
        // doOnSubscribe shows the loader and empties the previous error before the request runs.
        // onErrorReturn turns any thrown error into Failure, so the subscriber below only ever
        // sees a result and never onError.
        getPeriodsInteractor()
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { transform { state -> state.copy(isLoadingViewVisible = true, error = "") } }
            .onErrorReturn { Failure() }
            .subscribe { result ->
                when (result) {
                    is BillingPeriodsResultModel.Success -> transform { state ->
                        if (!result.hasPeriods()) {
                            // Items are reset to empty so rows from an earlier load do not stay on
                            // screen under the alert.
                            state.copy(
                                isLoadingViewVisible = false,
                                isAlertMessageVisible = true,
                                alertMessage = resources.getEmptyPeriodsMessage,
                                items = emptyList()
                            )
                        } else {
                            // The error is not touched here because doOnSubscribe already emptied
                            // it at the start of this load.
                            state.copy(
                                isLoadingViewVisible = false,
                                isAlertMessageVisible = false,
                                items = result.toDriverBillingPeriodItems()
                            )
                        }
                    }
                    is Failure -> transform { state ->
                        state.copy(
                            isLoadingViewVisible = false,
                            error = resources.getPeriodsErrorMessage
                        )
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * The first date is formatted with the day pattern and the second with the date pattern, and
     * resources joins the two strings into one range text.
     */
    private fun Pair<LocalDateTime, LocalDateTime>.toPeriodRangeDescription(): String =
        resources.localizedDateRange(
            from = this.first.format(dayFormatter),
            to = this.second.format(dateFormatter)
        )

    /**
     * Only the current period carries details, and the shift and order counts are shown as plain
     * numbers through toString.
     */
    private fun BillingPeriodModel.toDriverBillingCurrentPeriodState() =
        CurrentPeriodState(
            year = this.year,
            period = this.period,
            name = resources.periodName(this.period),
            description = (this.from to this.to).toPeriodRangeDescription(),
            remuneration = this.globalRemuneration.toRemunerationWithCurrency(),
            detailsState = BillingPeriodDetailsState(
                shiftCount = shiftsCount.toString(),
                workedTime = this.getWorkedTime(),
                orderCount = ordersCount.toString(),
                distance = this.getDistance()
            )
        )

    private fun BillingPeriodModel.toDriverBillingPastPeriodState() =
        PastPeriodState(
            year = this.year,
            period = this.period,
            name = resources.periodName(this.period),
            description = (this.from to this.to).toPeriodRangeDescription(),
            remuneration = this.globalRemuneration.toRemunerationWithCurrency()
        )

    /**
     * Items follow a fixed order: the current header, the current row, then the past header and
     * the past rows in the order given. For example, one current period and two past periods give
     * five items. A group with no periods gets no header.
     */
    private fun BillingPeriodsResultModel.Success.toDriverBillingPeriodItems(): List<DriverBillingPeriodItem> {
        val items = mutableListOf<DriverBillingPeriodItem>()

        currentPeriod?.let { period ->
            items += GroupState(
                name = resources.groupCurrentPeriodTitle,
                color = resources.groupCurrentPeriodColor
            )
            items += period.toDriverBillingCurrentPeriodState()
        }

        if (pastPeriods.isNotEmpty()) {
            items += GroupState(
                name = resources.groupPastPeriodsTitle,
                color = resources.groupPastPeriodsColor
            )
            pastPeriods.forEach { period -> items += period.toDriverBillingPastPeriodState() }
        }

        return items
    }

    /**
     * The amount is already expressed in euros and is formatted as is, so 12.5 is shown as 12.5.
     */
    private fun Float.toRemunerationWithCurrency(): String =
        resources.remunerationWithCurrency(this)

    /**
     * Picks a text by sign. 2 h 30 min uses hours and minutes, 2 h 0 min uses hours only, 0 h 45
     * min uses minutes only, and 0 h 0 min still uses minutes and gives the zero-minute text. Only
     * zero or negative hours together with negative minutes give an empty string.
     */
    internal fun BillingPeriodModel.getWorkedTime() = when {
        workedHours > 0 && workedMinutes > 0 -> resources.workedHoursAndMinutes(
            workedHours = workedHours,
            workedMinutes = workedMinutes
        )
        workedHours > 0 -> resources.workedHours(workedHours)
        workedMinutes >= 0 -> resources.workedMinutes(workedMinutes)
        else -> ""
    }

    private fun BillingPeriodModel.getDistance(): String = resources.distance(this.totalDistance)

    /**
     * The same test picks between the alert and the list in loadPeriods, so a Success with no
     * periods never reaches toDriverBillingPeriodItems.
     */
    private fun BillingPeriodsResultModel.Success.hasPeriods() =
        currentPeriod != null || pastPeriods.isNotEmpty()
}
