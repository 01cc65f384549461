/*
 * Turns the repository's optional tour metadata into exactly one result. A value becomes
 * TourAssigned with a computed bag percentage, an empty completion becomes NoTourAssigned, and any
 * error becomes Failure carrying the error's message.
 */
package com.obtador.delivery.features.driver.waitingtour.interactor

import com.obtador.delivery.features.driver.waitingtour.core.interactor.GetCurrentTourMetadataInteractor
import com.obtador.delivery.features.driver.waitingtour.core.interactor.model.CurrentTourMetadataError
import com.obtador.delivery.features.driver.waitingtour.core.interactor.model.CurrentTourMetadataResultModel
import com.obtador.delivery.features.driver.waitingtour.core.repository.GetCurrentTourMetadataRepository
import com.obtador.delivery.features.driver.waitingtour.core.repository.model.CurrentTourMetadataDataModel
import io.reactivex.Single
import kotlin.math.max
import kotlin.math.min

internal class GetCurrentTourMetadataInteractorImpl(
    private val repository: GetCurrentTourMetadataRepository
) : GetCurrentTourMetadataInteractor {

    override fun invoke(): Single<CurrentTourMetadataResultModel> {
        // The cast widens TourAssigned to the base type so defaultIfEmpty can supply
        // NoTourAssigned, and errors become Failure, so toSingle always gets a value.
        return repository()
            .map { it.toCurrentTourMetadataResultModelTourAssigned() }
            .cast(CurrentTourMetadataResultModel::class.java)
            .defaultIfEmpty(CurrentTourMetadataResultModel.NoTourAssigned)
            .onErrorReturn { CurrentTourMetadataResultModel.Failure(error = CurrentTourMetadataError.Default(message = it.message)) }
            .toSingle()
    }

    private fun CurrentTourMetadataDataModel.toCurrentTourMetadataResultModelTourAssigned() : CurrentTourMetadataResultModel.TourAssigned {
        // Integer math: 3 of 4 gives 300/4 = 75. 4 of 4 gives 100, capped to 90. A total of 0 uses
        // divisor 1, so 2 prepared gives 200, capped to 90.
        return CurrentTourMetadataResultModel.TourAssigned(
            addressesCount = addressesCount,
            ordersCount = ordersCount,
            preparedBagsPercent = min(a = (preparedBagsCount * PERCENT_MULTIPLIER) / max(b = totalBagsCount, a = MIN_DIVIDER), b = MAX_PERCENT_VALUE),
            isExpress = isExpress
        )
    }

    private companion object {
        const val PERCENT_MULTIPLIER: Int = 100
        const val MAX_PERCENT_VALUE: Int = 90
        /**
         * Floors the divisor at 1 so a zero or negative total never divides by zero.
         */
        const val MIN_DIVIDER: Int = 1
    }
}
