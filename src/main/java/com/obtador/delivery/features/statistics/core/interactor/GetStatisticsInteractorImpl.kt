package com.obtador.delivery.features.statistics.core.interactor

import com.obtador.delivery.features.statistics.core.interactor.model.GetStatisticsError
import com.obtador.delivery.features.statistics.core.interactor.model.GetStatisticsResultModel
import com.obtador.delivery.features.statistics.core.interactor.model.ShiftBookingModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsRangedCategoryModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsReliabilityModel
import com.obtador.delivery.features.statistics.core.interactor.model.StatisticsThresholdModel
import com.obtador.delivery.features.statistics.core.repository.GetStatisticsRepository
import com.obtador.delivery.features.statistics.core.repository.model.ShiftBookingDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsRangedCategoryDataModel
import com.obtador.delivery.features.statistics.core.repository.model.StatisticsReliabilityDataModel

import io.reactivex.Single

/**
 * Default implementation of [GetStatisticsInteractor]
 */
class GetStatisticsInteractorImpl(
    private val repository: GetStatisticsRepository
) : GetStatisticsInteractor {

    /**
     * With a minimum of 1, hasBookableShifts is true once shiftCount is 1 or more. Zero shifts
     * disables booking.
     */
    companion object {
        /**
         * Minimum of shifts to be able to book more shift
         */
        private const val MINIMUM_SHIFTS_COUNT = 1
    }

    /**
     * The Success map is cast up to GetStatisticsResultModel so that onErrorReturn can emit a
     * Failure of the same type. The returned Single never errors: every failure becomes a Failure,
     * and a null message falls back to DEFAULT.
     */
    override fun invoke(): Single<GetStatisticsResultModel> =
        repository()
            .map { statisticsDataModel ->
                GetStatisticsResultModel.Success(
                    statistics = statisticsDataModel.toStatistics()
                )
            }
            .cast(GetStatisticsResultModel::class.java)
            .onErrorReturn { throwable ->
                GetStatisticsResultModel.Failure(
                    error = throwable.message?.getStatisticsError() ?: GetStatisticsError.DEFAULT
                )
            }

    /**
     * Convert driver data information into driver stats model
     */
    private fun StatisticsDataModel.toStatistics() =
        StatisticsModel(
            obtadorDemand = obtadorDemand,
            level = level,
            shiftBooking = shiftBooking.toStatisticsShiftBooking(),
            reliability = reliability.toStatisticsReliability(),
            availability = availability.toStatisticsRangedCategory(),
            fidelity = fidelity.toStatisticsRangedCategory()
        )

    /**
     * Convert shift booking information into [ShiftBookingModel]
     */
    private fun ShiftBookingDataModel.toStatisticsShiftBooking() =
        ShiftBookingModel(
            hasBookableShifts = shiftCount >= MINIMUM_SHIFTS_COUNT,
            canBook = canBook,
            shiftCount = shiftCount,
            deadlineText = deadlineText
        )

    /**
     * Convert raw data into [StatisticsReliabilityModel]
     */
    private fun StatisticsReliabilityDataModel.toStatisticsReliability() =
        StatisticsReliabilityModel(
            rainDropsCount = rainyShiftCount,
            progressionPercentage = withRain,
            withRainPercentage = withRainProgressBar,
            withoutRainPercentage = withoutRainProgressBar,
            rainBonusPercentage = rainAwardPerRainyShift,
            minValue = 0,
            maxValue = 100,
            threshold = StatisticsThresholdModel(
                level = 0,
                isExceeded = withRainProgressBar >= threshold,
                value = threshold
            )
        )

    /**
     * Convert raw data into [StatisticsRangedCategoryModel]
     */
    private fun StatisticsRangedCategoryDataModel.toStatisticsRangedCategory(): StatisticsRangedCategoryModel {
        // progressionPercentage is value as a share of max, truncated. For example, value 30 and max 40
        // give 3000 / 40 = 75. The division is done in Double, so max 0 throws nothing: value 0
        // gives NaN, which toInt turns into 0, and a positive value gives Infinity, which becomes
        // Int.MAX_VALUE. Threshold levels start at 1 (index + 1), while the reliability stepper
        // uses level 0. Each threshold is exceeded once value reaches it.
        return StatisticsRangedCategoryModel(
            progression = value,
            progressionPercentage = ((value * 100).toDouble() / max).toInt(),
            minValue = 0,
            maxValue = max,
            thresholds = thresholds.mapIndexed { index, thresholdStep ->
                StatisticsThresholdModel(
                    level = index + 1,
                    isExceeded = value >= thresholdStep,
                    value = thresholdStep
                )
            }
        )
    }

    /**
     * Convert repository error into corresponded [GetStatisticsError]
     */
    private fun String.getStatisticsError(): GetStatisticsError {
        // Only this exact, case-sensitive message is recognised. Any other text maps to DEFAULT.
        if (this == "WORKER_STATS_NOT_FOUND") {
            return GetStatisticsError.WORKER_STATS_NOT_FOUND
        }

        return GetStatisticsError.DEFAULT
    }
}
