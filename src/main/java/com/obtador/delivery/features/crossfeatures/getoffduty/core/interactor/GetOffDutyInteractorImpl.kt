/*
 * Turns the repository's off-duty response into a result model. A successful response becomes
 * Success, while an unsuccessful response or a stream error becomes Failure.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor

import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.model.GetOffDutyResultModel
import com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.GetOffDutyRepository

import io.reactivex.Observable

internal class GetOffDutyInteractorImpl(
    private val repository: GetOffDutyRepository
) : GetOffDutyInteractor {

    override fun invoke(): Observable<GetOffDutyResultModel> = repository
        .getOffDuty()
        .map { response ->
            when {
                response.success -> GetOffDutyResultModel.Success
                else -> GetOffDutyResultModel.Failure()
            }
        }.cast(GetOffDutyResultModel::class.java)
        .onErrorReturn { error ->
            when (error) {
                else -> GetOffDutyResultModel.Failure(message = error.message.orEmpty())
            }
        }


}
