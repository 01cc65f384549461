/*
 * Loads billing periods from the billing service, converts them to data models with times shifted
 * into the clock's zone, and caches them in storage before emitting them. Service failures become
 * GetPeriodsException and storage failures become SavePeriodsException, so callers only see the
 * repository's own error types.
 */
package com.obtador.delivery.features.billing.periods.repository

import com.obtador.delivery.features.billing.periods.core.repository.GetBillingPeriodsRepository
import com.obtador.delivery.features.billing.periods.core.repository.GetPeriodsException
import com.obtador.delivery.features.billing.periods.core.repository.SavePeriodsException
import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodDataModel
import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodsDataModel
import com.obtador.delivery.network.billing.BillingService
import com.obtador.delivery.network.billing.BillingServiceException
import com.obtador.delivery.network.billing.model.BillingPeriodRemoteModel
import com.obtador.delivery.network.billing.model.BillingPeriodsRemoteModel
import com.obtador.delivery.storage.billing.BillingStorage
import com.obtador.delivery.storage.billing.model.BillingPeriodLocalModel

import io.reactivex.Completable
import io.reactivex.Single

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class GetBillingPeriodsRepositoryImpl(
    private val service: BillingService,
    private val storage: BillingStorage,
    private val clock: Clock
) : GetBillingPeriodsRepository {

    /**
     * The data is emitted only after storage completes, so a save failure fails the whole Single
     * even when the fetch succeeded.
     */
    override fun getPeriods(): Single<BillingPeriodsDataModel> {

        return service
            .getPeriods()
            .onErrorResumeNext { ex -> Single.error(GetPeriodsException(ex.message, ex)) }
            .flatMap { result -> result.getOrNull()?.let { Single.just(it.toBillingPeriodsDataModel()) } ?: Single.error(GetPeriodsException(result.exceptionOrNull()?.let { throwable -> if (throwable is BillingServiceException) throwable.code else throwable.message }, result.exceptionOrNull()))}
            .flatMap { data ->
                storage.setPeriods(data.periods.mapIndexed { index, period -> period.toBillingPeriodLocalModel(index) })
                    .onErrorResumeNext { Completable.error(SavePeriodsException(it.message, it)) }
                    .toSingle { data }
            }
    }

    private fun BillingPeriodsRemoteModel.toBillingPeriodsDataModel() = BillingPeriodsDataModel(
        count = count,
        periods = periods.map { it.toBillingPeriodDataModel() }
    )

    private fun BillingPeriodRemoteModel.toBillingPeriodDataModel() = BillingPeriodDataModel(
        year = year,
        period = period,
        shiftsCount = shiftsCount,
        workedHours = workedHours,
        workedMinutes = workedMinutes,
        ordersCount = ordersCount,
        totalDistance = totalDistance,
        globalRemuneration = globalRemuneration,
        from = toSameZoneLocalDateTime(from),
        to = toSameZoneLocalDateTime(to)
    )

    /**
     * The times are written as ISO strings without an offset, holding wall times in the clock's
     * zone.
     */
    private fun BillingPeriodDataModel.toBillingPeriodLocalModel(index: Int) = BillingPeriodLocalModel(
        periodPosition = index,
        year = year,
        period = period,
        shiftsCount = shiftsCount,
        workedHours = workedHours,
        workedMinutes = workedMinutes,
        ordersCount = ordersCount,
        totalDistance = totalDistance,
        globalRemuneration = globalRemuneration,
        from = from.format(DateTimeFormatter.ISO_DATE_TIME),
        to = to.format(DateTimeFormatter.ISO_DATE_TIME)
    )

    /**
     * Parsing into LocalDateTime drops the string's offset, and the wall time is then read as UTC
     * and moved to the clock's zone. For example, a local time of 10:00 with any offset becomes
     * 13:00 when the clock's zone is UTC+3.
     */
    private fun toSameZoneLocalDateTime(s: String) =
        LocalDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(clock.zone)
            .toLocalDateTime()
}
