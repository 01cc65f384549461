/*
 * Fetches statistics from the network and copies each remote model into its matching data model
 * field by field, without changing values. Failure can come two ways: as an error of the Single,
 * or as a failed Result inside a successful Single. Both end as a GetStatisticsException built by
 * one converter.
 */
package com.obtador.delivery.features.statistics.repository

import com.obtador.delivery.features.statistics.core.repository.GetStatisticsException
import com.obtador.delivery.features.statistics.core.repository.GetStatisticsRepository
import com.obtador.delivery.features.statistics.core.repository.model.ShiftBookingDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsRangedCategoryDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsReliabilityDataModel
import com.obtador.delivery.network.statistics.StatisticsServiceException
import com.obtador.delivery.network.statistics.model.ShiftBookingRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsRangedCategoryRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsReliabilityRemoteModel
import com.obtador.delivery.network.statistics.model.StatisticsRemoteModel
import io.reactivex.Single

public class GetStatisticsRepositoryImpl(
    private val getStatisticsFromNetwork: () -> Single<Result<StatisticsRemoteModel>>,
) : GetStatisticsRepository {
    /**
     * onErrorResumeNext sits before map, so it sees only upstream errors. The exception thrown
     * inside map for a failed Result is already a GetStatisticsException and is emitted unchanged
     * as the stream's error.
     */
    override fun invoke(): Single<StatisticsDataModel> {
        return getStatisticsFromNetwork()
            .onErrorResumeNext {
                Single.error(it.toGetStatisticsException())
            }
            .map { result -> result.getOrNull()?.toStatisticsDataModel() ?: throw result.exceptionOrNull().toGetStatisticsException() }
    }

    private fun StatisticsRemoteModel.toStatisticsDataModel(): StatisticsDataModel {
        return StatisticsDataModel(
            obtadorDemand = obtadorDemand,
            level = level,
            shiftBooking = shiftBooking.toShiftBookingDataModel(),
            reliability = reliability.toStatisticsReliabilityRemoteModel(),
            availability = availability.toStatisticsRangedCategoryDataModel(),
            fidelity = fidelity.toStatisticsRangedCategoryDataModel(),
        )
    }

    /**
     * Despite its name, this returns the reliability data model; the rain fields and threshold are
     * copied unchanged.
     */
    private fun StatisticsReliabilityRemoteModel.toStatisticsReliabilityRemoteModel(): StatisticsReliabilityDataModel {
        return StatisticsReliabilityDataModel(
            withRain = withRain,
            withRainProgressBar = withRainProgressBar,
            withoutRain = withoutRain,
            withoutRainProgressBar = withoutRainProgressBar,
            rainyShiftCount = rainyShiftCount,
            rainAwardPerRainyShift = rainAwardPerRainyShift,
            threshold = threshold,
        )
    }

    private fun ShiftBookingRemoteModel.toShiftBookingDataModel(): ShiftBookingDataModel {
        return ShiftBookingDataModel(
            canBook = canBook,
            shiftCount = shiftCount,
            deadlineText = deadlineText,
        )
    }

    /**
     * Used for both availability and fidelity, which share this range shape; thresholds is passed
     * on without conversion.
     */
    private fun StatisticsRangedCategoryRemoteModel.toStatisticsRangedCategoryDataModel(): StatisticsRangedCategoryDataModel {
        return StatisticsRangedCategoryDataModel(
            value = value,
            valueProgressBar = valueProgressBar,
            thresholds = thresholds,
            max = max,
        )
    }

    // Service errors expose their code as details, other errors their message
    private fun Throwable?.toGetStatisticsException(): GetStatisticsException {
        // Example: a StatisticsServiceException with code C becomes GetStatisticsException(message
        // = C, cause = that exception), while any other error keeps its own message.
        return this.let {
            when (it) {
                is StatisticsServiceException -> it.code
                // A null receiver gives an exception whose message and cause are both null.
                null -> null
                else -> it.message
            }
        }.let { errorDetails ->
            GetStatisticsException(message = errorDetails, cause = this)
        }
    }
}
