/*
 * Splits the repository's billing periods into one current period and a list of past ones, judged
 * against the injected clock's current time. invoke maps the repository's Single through
 * isCurrentPeriod and isPastPeriod, and converts each match with zero defaults for null fields.
 * Any error is reported as a Failure result rather than as an error signal.
 */
package com.obtador.delivery.features.billing.periods.interactor

import com.obtador.delivery.features.billing.periods.core.interactor.GetPeriodsInteractor
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodModel
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodsResultModel
import com.obtador.delivery.features.billing.periods.core.repository.GetBillingPeriodsRepository
import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodDataModel
import io.reactivex.Single
import java.time.Clock
import java.time.LocalDateTime

internal class GetBillingPeriodsInteractorImpl(
    private val repository: GetBillingPeriodsRepository,
    private val clock: Clock
) : GetPeriodsInteractor {

    override fun invoke(): Single<BillingPeriodsResultModel> {
        return repository.getPeriods()
            .map { periodsResponse ->
                val currentPeriod = periodsResponse.periods
                    .firstOrNull { isCurrentPeriod(it) }
                    ?.toBillingPeriodModel()

                // A period ending exactly at now passes both checks, so it is both the current
                // period and one of the past periods.
                val pastPeriods = periodsResponse.periods
                    .filter { isPastPeriod(it) }
                    .map { it.toBillingPeriodModel() }

                BillingPeriodsResultModel.Success(
                    currentPeriod = currentPeriod,
                    pastPeriods = pastPeriods
                )
            }
            .cast(BillingPeriodsResultModel::class.java)
            .onErrorReturn {
                BillingPeriodsResultModel.Failure(
                    message = it.message
                )
            }
    }

    private fun isCurrentPeriod(period: BillingPeriodDataModel): Boolean {
        // The time is read again on each call, so checks across one list may see slightly
        // different instants.
        val now = LocalDateTime.now(clock)
        return period.from.isBeforeOrEqual(now) && period.to.isAfterOrEqual(now)
    }

    private fun isPastPeriod(period: BillingPeriodDataModel): Boolean {
        val now = LocalDateTime.now(clock)
        return period.to.isBeforeOrEqual(now)
    }

    /**
     * Both helpers use inclusive bounds, so equal times count as before and after.
     */
    private fun LocalDateTime.isBeforeOrEqual(other: LocalDateTime): Boolean {
        return isBefore(other) || isEqual(other)
    }

    private fun LocalDateTime.isAfterOrEqual(other: LocalDateTime): Boolean {
        return isAfter(other) || isEqual(other)
    }

    /**
     * Fields left null by the repository become zero, so the result always holds non-null counts,
     * hours, minutes, distance and remuneration.
     */
    private fun BillingPeriodDataModel.toBillingPeriodModel(): BillingPeriodModel {
        return BillingPeriodModel(
            year = year,
            period = period,
            shiftsCount = shiftsCount ?: DEFAULT_SHIFT_COUNT,
            workedHours = workedHours ?: DEFAULT_WORKED_HOURS,
            workedMinutes = workedMinutes ?: DEFAULT_WORKED_MINUTES,
            ordersCount = ordersCount ?: DEFAULT_ORDER_COUNT,
            totalDistance = totalDistance ?: DEFAULT_DISTANCE,
            globalRemuneration = globalRemuneration ?: DEFAULT_REMUNERATION,
            from = from,
            to = to
        )
    }

    companion object {
        private const val DEFAULT_SHIFT_COUNT = 0
        private const val DEFAULT_WORKED_HOURS = 0
        private const val DEFAULT_WORKED_MINUTES = 0
        private const val DEFAULT_ORDER_COUNT = 0
        private const val DEFAULT_DISTANCE = 0F
        private const val DEFAULT_REMUNERATION = 0F
    }
}
