/*
 * Loads one billing period from the repository and turns it into a success or failure result for
 * the caller. invoke maps each emitted data model through toBillingPeriodDetailsModel, which fills
 * missing counters with zero defaults and converts each shift with toBillingShiftModel.
 * isCurrentPeriod decides whether the period contains the present moment, read from the injected
 * clock. A repository error becomes a Failure item instead of ending the stream with an error.
 */
package com.obtador.delivery.features.billing.perioddetails.interactor

import com.obtador.delivery.features.billing.perioddetails.core.interactor.GetBillingPeriodInteractor
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodDetailsModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodDetailsResultModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingShiftModel
import com.obtador.delivery.features.billing.perioddetails.core.repository.GetBillingPeriodRepository
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodDetailsDataModel
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingShiftDataModel

import io.reactivex.Observable

import java.time.Clock
import java.time.LocalDateTime

class GetBillingPeriodInteractorImpl(private val repository: GetBillingPeriodRepository, private val clock: Clock) : GetBillingPeriodInteractor {

    /**
     * The cast widens Success to the shared result type so that onErrorReturn may emit a Failure;
     * the failure message is null when the throwable has none.
     */
    override fun invoke(year: Int, period: Int): Observable<BillingPeriodDetailsResultModel> = repository.getPeriod(year = year, period = period)
        .map { BillingPeriodDetailsResultModel.Success(period = it.toBillingPeriodDetailsModel()) }
        .cast(BillingPeriodDetailsResultModel::class.java)
        .onErrorReturn { BillingPeriodDetailsResultModel.Failure(message = it.message) }

    /**
     * Each null counter becomes zero, but a null shift list stays null rather than becoming an
     * empty list, so callers must still handle a missing list.
     */
    private fun BillingPeriodDetailsDataModel.toBillingPeriodDetailsModel(): BillingPeriodDetailsModel = BillingPeriodDetailsModel(
        year = year,
        period = period,
        isCurrentPeriod = isCurrentPeriod(),
        shiftsCount = shiftsCount ?: DEFAULT_SHIFT_COUNT,
        workedHours = workedHours ?: DEFAULT_WORKED_HOURS,
        workedMinutes = workedMinutes ?: DEFAULT_WORKED_MINUTES,
        ordersCount = ordersCount ?: DEFAULT_ORDER_COUNT,
        totalDistance = totalDistance ?: DEFAULT_DISTANCE,
        globalRemuneration = globalRemuneration ?: DEFAULT_REMUNERATION,
        from = from,
        to = to,
        shifts = shifts?.map(::toBillingShiftModel)
    )

    /**
     * Shift times are copied unchanged, even when null; only counts, distance, remuneration and
     * absence get defaults.
     */
    private fun toBillingShiftModel(shift: BillingShiftDataModel): BillingShiftModel = BillingShiftModel(
        theoreticalStartsAt = shift.theoreticalStartsAt,
        theoreticalEndsAt = shift.theoreticalEndsAt,
        startsAt = shift.startsAt,
        endsAt = shift.endsAt,
        ordersCount = shift.ordersCount ?: DEFAULT_ORDER_COUNT,
        totalDistance = shift.totalDistance ?: DEFAULT_DISTANCE,
        globalRemuneration = shift.globalRemuneration ?: DEFAULT_REMUNERATION,
        absence = shift.absence ?: DEFAULT_ABSENCE
    )

    /**
     * Both bounds are inclusive, so a period whose to equals the clock's current time still counts
     * as current; reading time from the injected clock lets tests fix "now".
     */
    private fun BillingPeriodDetailsDataModel.isCurrentPeriod(): Boolean {
        val now = LocalDateTime.now(clock)
        return from.isBeforeOrEqual(now) && to.isAfterOrEqual(now)
    }

    /**
     * LocalDateTime has no inclusive comparison, so these helpers combine the strict check with
     * isEqual.
     */
    private fun LocalDateTime.isBeforeOrEqual(other: LocalDateTime): Boolean = isBefore(other) || isEqual(other)

    private fun LocalDateTime.isAfterOrEqual(other: LocalDateTime): Boolean = isAfter(other) || isEqual(other)

    /**
     * Zero and false stand in for absent values, so a missing value and a real zero look the same
     * downstream.
     */
    companion object {
        private const val DEFAULT_ABSENCE = false
        private const val DEFAULT_ORDER_COUNT = 0
        private const val DEFAULT_REMUNERATION = 0f
        private const val DEFAULT_DISTANCE = 0f
        private const val DEFAULT_WORKED_HOURS = 0
        private const val DEFAULT_WORKED_MINUTES = 0
        private const val DEFAULT_SHIFT_COUNT = 0
    }

}
