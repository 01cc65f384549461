/*
 * Loads one billing period's details by emitting the stored copy first and then the copy fetched
 * from the billing service, both mapped to one data model. The stored copy has no shifts and keeps
 * its times as stored. The remote copy carries its shifts and has its times moved into the clock's
 * zone. Service errors, whether thrown or returned as a failed result, become
 * GetBillingPeriodException.
 */
package com.obtador.delivery.features.billing.perioddetails.repository

import com.obtador.delivery.features.billing.perioddetails.core.repository.GetBillingPeriodException
import com.obtador.delivery.features.billing.perioddetails.core.repository.GetBillingPeriodRepository
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodDetailsDataModel
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingShiftDataModel
import com.obtador.delivery.network.billing.BillingService
import com.obtador.delivery.network.billing.BillingServiceException
import com.obtador.delivery.network.billing.model.BillingPeriodDetailsRemoteModel
import com.obtador.delivery.network.billing.model.BillingShiftRemoteModel
import com.obtador.delivery.storage.billing.BillingStorage
import com.obtador.delivery.storage.billing.model.BillingPeriodLocalModel
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class GetBillingPeriodRepositoryImpl(
    private val service: BillingService,
    private val storage: BillingStorage,
    private val clock: Clock
) : GetBillingPeriodRepository {

    /**
     * startWith subscribes to storage before the service, so the stored copy arrives first. An
     * error from storage ends the stream before the remote request is made.
     */
    override fun getPeriod(year: Int, period: Int): Observable<BillingPeriodDetailsDataModel> =
        service.getPeriod(year = year, period = period)
            .onErrorResumeNext { ex ->
                Single.error(GetBillingPeriodException(message = ex.message, cause = ex))
            }
            .flatMap { result ->
                val model = result.getOrNull()?.toBillingPeriodDetailsDataModel()
                // A missing model means a failed result. Its message is the error code for a
                // BillingServiceException and the plain message otherwise.
                if (model != null) Single.just(model)
                else Single.error(
                    GetBillingPeriodException(
                        message = result.exceptionOrNull()?.let { ex ->
                            if (ex is BillingServiceException) ex.code else ex.message
                        },
                        cause = result.exceptionOrNull()
                    )
                )
            }
            .toObservable()
            .startWith(
                storage.getPeriod(year = year, period = period)
                    .map { it.toBillingPeriodDetailsDataModel() }
                    .toObservable()
            )

    private fun BillingPeriodDetailsRemoteModel.toBillingPeriodDetailsDataModel() =
        BillingPeriodDetailsDataModel(
            year = year,
            period = period,
            shiftsCount = shiftsCount,
            workedHours = workedHours,
            workedMinutes = workedMinutes,
            ordersCount = ordersCount,
            totalDistance = totalDistance,
            globalRemuneration = globalRemuneration,
            from = toSameZoneLocalDateTime(from),
            to = toSameZoneLocalDateTime(to),
            shifts = shifts.map { it.toBillingShiftDataModel() },
        )

    /**
     * The parsed wall time is read as UTC and then shifted to the clock's zone. For example,
     * 2020-01-01T00:00:00+00:00 with a clock zone one hour ahead of UTC gives 2020-01-01T01:00.
     */
    private fun toSameZoneLocalDateTime(s: String): LocalDateTime =
        LocalDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME) // 2020-01-01T00:00:00+00:00
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(clock.zone)
            .toLocalDateTime()


    /**
     * Used only for stored values, which are parsed as they are with no zone shift. ISO_DATE_TIME
     * accepts text with or without an offset.
     */
    private fun toLocalDateTime(s: String): LocalDateTime =
        LocalDateTime.parse(s, DateTimeFormatter.ISO_DATE_TIME)

    /**
     * Arguments are positional, so their order must match the constructor. A missing actual start
     * or end time stays null instead of being converted.
     */
    private fun BillingShiftRemoteModel.toBillingShiftDataModel() =
        BillingShiftDataModel(
            toSameZoneLocalDateTime(theoreticalStartsAt),
            toSameZoneLocalDateTime(theoreticalEndsAt),
            startsAt?.let { toSameZoneLocalDateTime(it) },
            endsAt?.let { toSameZoneLocalDateTime(it) },
            ordersCount,
            totalDistance,
            globalRemuneration,
            absence
        )

    /**
     * Shifts are null because the stored model has none, which sets the stored emission apart from
     * the remote one, whose shifts are a list.
     */
    private fun BillingPeriodLocalModel.toBillingPeriodDetailsDataModel() =
        BillingPeriodDetailsDataModel(
            year = year,
            period = period,
            shiftsCount = shiftsCount,
            workedHours = workedHours,
            workedMinutes = workedMinutes,
            ordersCount = ordersCount,
            totalDistance = totalDistance,
            globalRemuneration = globalRemuneration,
            from = toLocalDateTime(from),
            to = toLocalDateTime(to),
            shifts = null
        )
}
