/*
 * Maps the repository's driver id stream to a result model. A value becomes Success, and any error
 * becomes a Failure with the default error, so subscribers never see an error signal.
 */
package com.obtador.delivery.features.help.contactus.interactor

import com.obtador.delivery.features.help.contactus.core.interactor.GetDriverIdInteractor
import com.obtador.delivery.features.help.contactus.core.repository.GetDriverIdRepository
import com.obtador.delivery.features.help.contactus.interactor.model.GetDriverIdResultModel
import com.obtador.delivery.features.help.contactus.interactor.model.GetWorkerIdError
import io.reactivex.Single

internal class GetDriverIdInteractorImpl(private val repository: GetDriverIdRepository) : GetDriverIdInteractor {

    /**
     * The cast widens the Single from Success to the sealed base type so onErrorReturn can emit
     * Failure.
     */
    override fun invoke(): Single<GetDriverIdResultModel> = repository.invoke()
        .map { id -> GetDriverIdResultModel.Success(id = id) }
        .cast(GetDriverIdResultModel::class.java)
        .onErrorReturn {
            GetDriverIdResultModel.Failure(
                error = GetWorkerIdError.DEFAULT
            )
        }

}
