/*
 * Loads the worker statistics from the statistics endpoint and converts them into remote models
 * wrapped in a Result. The single JSON response is mapped through four private extension
 * functions, one per model type. Errors are folded into Result.failure by handleError. HTTP errors
 * become StatisticsServiceException, whose code comes from the error object nested in the response
 * body when it is present.
 */
package com.obtador.delivery.network.retrofit.statistics

import com.obtador.delivery.network.common.ApiErrorResponse
import com.obtador.delivery.network.retrofit.statistics.model.ShiftBookingJsonModel
import com.obtador.delivery.network.retrofit.statistics.model.StatisticsJsonModel
import com.obtador.delivery.network.retrofit.statistics.model.StatisticsRangedCategoryJsonModel
import com.obtador.delivery.network.retrofit.statistics.model.StatisticsReliabilityJsonModel
import com.obtador.delivery.network.statistics.StatisticsService
import com.obtador.delivery.network.statistics.StatisticsServiceException
import com.obtador.delivery.network.statistics.model.ShiftBookingRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsRangedCategoryRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsReliabilityRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsRemoteModel
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

class StatisticsServiceImpl(private val retrofit: Retrofit) : StatisticsService {

    /**
     * Lazy, so the Retrofit proxy is created once, on the first getStatistics call.
     */
    private val client by lazy { retrofit.create(StatisticsClient::class.java) }

    /**
     * Emits exactly one Result, either success with the mapped model or failure from handleError;
     * because onErrorReturn follows map, an exception thrown while mapping is caught as well.
     */
    override fun getStatistics(): Single<Result<StatisticsRemoteModel>> =
        client.getStatistics()
            .map { Result.success(it.toStatisticsRemoteModel()) }
            .onErrorReturn { Result.failure(handleError(it)) }


    /**
     * Copies the top-level fields and converts each nested object; availability and fidelity share
     * one ranged-category converter because both hold the same JSON type.
     */
    private fun StatisticsJsonModel.toStatisticsRemoteModel()
        : StatisticsRemoteModel = StatisticsRemoteModel(
        obtadorDemand = obtadorDemand,
        level = level,
        shiftBooking = shiftBooking.toShiftBookingRemoteModel(),
        reliability = reliability.toStatisticsReliabilityRemoteModel(),
        availability = availability.toStatisticsRangedCategoryRemoteModel(),
        fidelity = fidelity.toStatisticsRangedCategoryRemoteModel()
    )

    /**
     * Field-by-field copy; no value is scaled or transformed.
     */
    private fun StatisticsReliabilityJsonModel.toStatisticsReliabilityRemoteModel()
        : StatisticsReliabilityRemoteModel = StatisticsReliabilityRemoteModel(
        withRain = withRain,
        withRainProgressBar = withRainProgressBar,
        withoutRain = withoutRain,
        withoutRainProgressBar = withoutRainProgressBar,
        rainyShiftCount = rainyShiftCount,
        rainAwardPerRainyShift = rainAwardPerRainyShift,
        threshold = threshold
    )

    private fun ShiftBookingJsonModel.toShiftBookingRemoteModel()
        : ShiftBookingRemoteModel = ShiftBookingRemoteModel(
        canBook = canBook,
        shiftCount = shiftCount,
        deadlineText = deadlineText
    )

    private fun StatisticsRangedCategoryJsonModel.toStatisticsRangedCategoryRemoteModel()
        : StatisticsRangedCategoryRemoteModel = StatisticsRangedCategoryRemoteModel(
        value = value,
        valueProgressBar = valueProgressBar,
        thresholds = thresholds,
        max = max
    )

    /**
     * Same flow as the state service, but the code is read from ApiErrorResponse's nested error
     * object, so a body without that object yields a null code.
     */
    private fun handleError(throwable: Throwable): Throwable =
        if (throwable is HttpException) {
            // Example: an HTTP error whose body has zero or unknown length ends up as
            // StatisticsServiceException(null, throwable).
            throwable.response()
                ?.errorBody()
                ?.takeIf { it.contentLength() > 0L }
                ?.let {
                    val code = ApiErrorResponse.fromSource(it.source())?.error?.code
                    StatisticsServiceException(code, throwable)
                } ?: StatisticsServiceException(null, throwable)
        } else {
            // Other throwables are returned as they are and become the Result's failure unchanged.
            throwable
        }

    /**
     * The only endpoint used here is a GET on the statistics path, resolved against the Retrofit
     * base URL.
     */
    private interface StatisticsClient {
        @GET("statistics")
        fun getStatistics(): Single<StatisticsJsonModel>
    }
}
