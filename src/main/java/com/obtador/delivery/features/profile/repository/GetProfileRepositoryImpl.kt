/*
 * Loads the current driver from storage and turns it into the profile data the profile screen
 * needs. The storage source is an Observable that must emit exactly one driver and then complete,
 * and any failure on the way is rethrown as a GetProfileException.
 */
package com.obtador.delivery.features.profile.repository

import com.obtador.delivery.features.profile.core.repository.GetProfileException
import com.obtador.delivery.features.profile.core.repository.GetProfileRepository
import com.obtador.delivery.features.profile.core.repository.model.GetProfileDataModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single

class GetProfileRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>
) : GetProfileRepository {

    /**
     * singleOrError fails if the stream completes empty or emits more than one driver. The
     * resulting error, like any storage error, is wrapped. The map runs after the wrap, so an
     * exception thrown while mapping is not wrapped.
     */
    override fun invoke(): Single<GetProfileDataModel> =
        getCurrentDriverFromStorage
            .invoke()
            .singleOrError()
            .onErrorResumeNext { Single.error(it.toGetProfileException()) }
            .map { it.toGetProfileDataModel() }

    private fun Throwable.toGetProfileException() =
        GetProfileException(message, this)

    private fun DriverLocalModel.toGetProfileDataModel() =
        GetProfileDataModel(name, phoneNumber, company)
}
