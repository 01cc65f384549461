/*
 * Adapts a Retrofit client for the billing fortnight endpoints to the BillingService interface.
 * Each call maps the JSON model to its remote model and wraps it in a Kotlin Result. onErrorReturn
 * turns any upstream error into Result.failure, so subscribers get onSuccess even when the request
 * fails. handleError wraps HTTP failures in BillingServiceException, with a code read from the
 * error body when one is present. Other throwables pass through unchanged.
 */
package com.obtador.delivery.network.retrofit.billing

import com.obtador.delivery.network.billing.BillingService
import com.obtador.delivery.network.billing.BillingServiceException
import com.obtador.delivery.network.billing.model.BillingPeriodDetailsRemoteModel
import com.obtador.delivery.network.billing.model.BillingPeriodRemoteModel
import com.obtador.delivery.network.billing.model.BillingPeriodsRemoteModel
import com.obtador.delivery.network.billing.model.BillingShiftRemoteModel
import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.retrofit.billing.model.BillingPeriodDetailsJsonModel
import com.obtador.delivery.network.retrofit.billing.model.BillingPeriodJsonModel
import com.obtador.delivery.network.retrofit.billing.model.BillingPeriodsJsonModel
import com.obtador.delivery.network.retrofit.billing.model.BillingShiftJsonModel
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class BillingServiceImpl(
    private val retrofit: Retrofit
) : BillingService {

    /**
     * Lazy, so Retrofit.create runs on the first getPeriods or getPeriod call, not when the
     * service is built.
     */
    private val client: BillingClient by lazy {
        retrofit.create(BillingClient::class.java)
    }

    override fun getPeriods(): Single<Result<BillingPeriodsRemoteModel>> =
        client.getPeriods()
            .map { Result.success(it.toBillingPeriodsRemoteModel()) }
            .onErrorReturn { Result.failure(handleError(it)) }

    /**
     * With year Y and period P, this requests fortnights/Y/P relative to the Retrofit base URL.
     */
    override fun getPeriod(year: Int, period: Int): Single<Result<BillingPeriodDetailsRemoteModel>> =
        client.getPeriod(year, period)
            .map { Result.success(it.toBillingPeriodDetailsRemoteModel()) }
            .onErrorReturn { Result.failure(handleError(it)) }

    /**
     * Only HttpException is wrapped; any other throwable is returned as the failure cause
     * unchanged.
     */
    private fun handleError(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            return throwable.response()?.errorBody()?.let { body ->
                val errorBody = if (body.contentLength() > 0) body else null
                val error = errorBody?.source()?.let { ApiError.fromSource(it) }
                // The original HttpException stays attached as the cause; the code is null when
                // the error body was skipped or gave no ApiError.
                BillingServiceException(error?.code, throwable)
            } ?: BillingServiceException(cause = throwable)
        }
        return throwable
    }

    private fun BillingPeriodsJsonModel.toBillingPeriodsRemoteModel() =
        BillingPeriodsRemoteModel(
            count = count,
            periods = periods.map { it.toBillingPeriodRemoteModel() }
        )

    /**
     * The nested workerHours object is flattened into separate workedHours and workedMinutes
     * fields; everything else is copied one to one.
     */
    private fun BillingPeriodJsonModel.toBillingPeriodRemoteModel() =
        BillingPeriodRemoteModel(
            year = year,
            period = period,
            shiftsCount = shiftsCount,
            workedHours = workerHours.hours,
            workedMinutes = workerHours.minutes,
            ordersCount = ordersCount,
            totalDistance = totalDistance,
            globalRemuneration = globalRemuneration,
            from = from,
            to = to
        )

    /**
     * Same mapping as the list entry, plus each shift converted element by element in its original
     * order.
     */
    private fun BillingPeriodDetailsJsonModel.toBillingPeriodDetailsRemoteModel() =
        BillingPeriodDetailsRemoteModel(
            year = year,
            period = period,
            shiftsCount = shiftsCount,
            workedHours = workerHours.hours,
            workedMinutes = workerHours.minutes,
            ordersCount = ordersCount,
            totalDistance = totalDistance,
            globalRemuneration = globalRemuneration,
            from = from,
            to = to,
            shifts = shifts.map { it.toBillingShiftRemoteModel() }
        )

    private fun BillingShiftJsonModel.toBillingShiftRemoteModel() =
        BillingShiftRemoteModel(
            theoreticalStartsAt = theoreticalStartsAt,
            theoreticalEndsAt = theoreticalEndsAt,
            startsAt = startsAt,
            endsAt = endsAt,
            ordersCount = ordersCount,
            totalDistance = totalDistance,
            globalRemuneration = globalRemuneration,
            absence = absence
        )

    /**
     * Paths are relative to the Retrofit base URL; the interface is private, so only this class
     * issues these requests.
     */
    private interface BillingClient {

        @GET("fortnights")
        fun getPeriods(): Single<BillingPeriodsJsonModel>

        @GET("fortnights/{year}/{period}")
        fun getPeriod(@Path("year") year: Int, @Path("period") period: Int): Single<BillingPeriodDetailsJsonModel>
    }
}
