/*
 * Loads the profile from the repository and turns both outcomes into a GetProfileResultModel. A
 * successful data model is converted to ProfileModel and wrapped in Success. Any error becomes
 * Failure, so subscribers receive a value instead of an error signal.
 */
package com.obtador.delivery.features.profile.core.interactor

import com.obtador.delivery.features.profile.core.interactor.model.GetProfileError
import com.obtador.delivery.features.profile.core.interactor.model.GetProfileResultModel
import com.obtador.delivery.features.profile.core.interactor.model.ProfileModel
import com.obtador.delivery.features.profile.core.repository.GetProfileException
import com.obtador.delivery.features.profile.core.repository.GetProfileRepository
import com.obtador.delivery.features.profile.core.repository.model.GetProfileDataModel

class GetProfileInteractorImpl(private val repository: GetProfileRepository) : GetProfileInteractor {

    companion object {
        private val COMPANY_INTERNAL = arrayOf("AE", "Obtador")
    }

    override operator fun invoke() =
        repository()
            .map { GetProfileResultModel.Success(profile = it.toProfileModel()) }
            .cast(GetProfileResultModel::class.java)
            .onErrorReturn { GetProfileResultModel.Failure(error = it.toGetProfileError()) }

    private fun GetProfileDataModel.toProfileModel() = ProfileModel(
        name = name,
        phoneNumber = phoneNumber,
        isInternal = COMPANY_INTERNAL.contains(company)
    )

    /**
     * Only GetProfileException maps to DRIVER_NOT_FOUND; every other throwable maps to DEFAULT.
     */
    private fun Throwable.toGetProfileError() =
            if (this is GetProfileException) GetProfileError.DRIVER_NOT_FOUND
            else GetProfileError.DEFAULT
}
