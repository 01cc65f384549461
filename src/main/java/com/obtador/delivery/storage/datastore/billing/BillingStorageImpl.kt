/*
 * Converts billing periods between the local model and the stored protobuf list over a
 * ProtoStorage. Reads load the whole stored message and convert every period; writes rebuild it
 * from the given list and replace what was stored. Storage failures are rethrown as the billing
 * storage's own exception types.
 */
package com.obtador.delivery.storage.datastore.billing

import com.obtador.delivery.storage.billing.BillingStorage
import com.obtador.delivery.storage.billing.GetPeriodException
import com.obtador.delivery.storage.billing.GetPeriodNotFoundException
import com.obtador.delivery.storage.billing.GetPeriodsException
import com.obtador.delivery.storage.billing.SetPeriodsException
import com.obtador.delivery.storage.billing.model.BillingPeriodLocalModel
import com.obtador.delivery.storage.datastore.ProtoStorage
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import io.reactivex.Completable
import io.reactivex.Single

internal class BillingStorageImpl constructor(
    private val protoStorage: ProtoStorage<DriverBillingPeriodsProto>,
) : BillingStorage {
    /**
     * Errors from reading or converting both become GetPeriodsException with the original message
     * and cause; an empty stored list gives an empty list.
     */
    override fun getPeriods(): Single<List<BillingPeriodLocalModel>> =
        protoStorage.getData()
            .map {
                it?.periodsList?.map { it.toBillingStoragePeriodLocalModel() } ?: emptyList()
            }
            .onErrorResumeNext { Single.error(GetPeriodsException(it.message, it)) }

    override fun setPeriods(periods: List<BillingPeriodLocalModel>): Completable =
        protoStorage.updateData(periods.toDriverBillingPeriodsProto())
            .onErrorResumeNext { Completable.error(SetPeriodsException()) }

    /**
     * Only the read is wrapped in GetPeriodException, since the error handler sits before flatMap;
     * a missing period therefore reaches the caller as GetPeriodNotFoundException.
     */
    override fun getPeriod(year: Int, period: Int): Single<BillingPeriodLocalModel> =
        protoStorage.getData()
            .onErrorResumeNext { Single.error(GetPeriodException(it.message, it)) }
            .flatMap {
                // The first period matching both fields wins: with stored (1, 2) and (1, 3) as
                // year and period, getPeriod(1, 3) returns the second.
                it.periodsList.find { it.year == year && it.period == period }?.let {
                    Single.just(it.toBillingStoragePeriodLocalModel())
                } ?: Single.error(GetPeriodNotFoundException())
            }

    /**
     * Optional counters are wrapper messages, so has* tells unset from zero: an unset shiftsCount
     * maps to null, while one set to 0 maps to 0.
     */
    private fun DriverBillingPeriodProto.toBillingStoragePeriodLocalModel() = BillingPeriodLocalModel(
        periodPosition = periodPosition,
        year = year,
        period = period,
        shiftsCount = if (hasShiftsCount()) shiftsCount.value else null,
        workedHours = if (hasWorkedHours()) workedHours.value else null,
        workedMinutes = if (hasWorkedMinutes()) workedMinutes.value else null,
        ordersCount = if (hasOrdersCount()) ordersCount.value else null,
        totalDistance = if (hasTotalDistance()) totalDistance.value else null,
        globalRemuneration = if (hasGlobalRemuneration()) globalRemuneration.value else null,
        from = from,
        to = to,
    )

    /**
     * Starts from an empty builder, so the result holds exactly the given periods in order; an
     * empty list stores no periods.
     */
    private fun List<BillingPeriodLocalModel>.toDriverBillingPeriodsProto(): DriverBillingPeriodsProto =
        DriverBillingPeriodsProto.newBuilder()
            .clearPeriods()
            .addAllPeriods(map { it.toBillingPeriodProto() })
            .build()

    private fun BillingPeriodLocalModel.toBillingPeriodProto(): DriverBillingPeriodProto =
        DriverBillingPeriodProto.newBuilder()
            .setPeriodPosition(periodPosition)
            .setYear(year)
            .setPeriod(period)
            .setFrom(from)
            .setTo(to)
            .also {
                // Each nullable value is set only when present, leaving the wrapper unset so it
                // reads back as null in the conversion above.
                shiftsCount?.also { value -> it.shiftsCount = Int32Value.of(value) }
                ordersCount?.also { value -> it.ordersCount = Int32Value.of(value) }
                totalDistance?.also { value -> it.totalDistance = FloatValue.of(value) }
                globalRemuneration?.also { value -> it.globalRemuneration = FloatValue.of(value) }
                workedHours?.also { value -> it.workedHours = Int32Value.of(value) }
                workedMinutes?.also { value -> it.workedMinutes = Int32Value.of(value) }
            }
            .build()
}
