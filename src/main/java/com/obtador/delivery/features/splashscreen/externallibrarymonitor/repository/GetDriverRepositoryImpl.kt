/*
 * Adapts a storage stream of the current driver into a Single of the domain model. The stream must
 * emit exactly one item. Every upstream or count error is rewrapped as GetDriverException, and
 * then the local model is copied field by field.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.repository

import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository.DriverDataModel
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository.GetDriverException
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository.GetDriverRepository
import com.obtador.delivery.storage.worker.models.DriverLocalModel

import io.reactivex.Observable
import io.reactivex.Single

class GetDriverRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>
) : GetDriverRepository {

    /**
     * singleOrError fails with NoSuchElementException on an empty stream and with
     * IllegalArgumentException if a second item arrives, and either one becomes the cause of a
     * GetDriverException. The wrap sits before map, so an exception thrown while mapping is not
     * wrapped.
     */
    override operator fun invoke(): Single<DriverDataModel> =
        getCurrentDriverFromStorage.invoke().singleOrError()
            .onErrorResumeNext { throwable ->
                Single.error(GetDriverException(message = throwable.message, cause = throwable))
            }
            .map { worker ->
                DriverDataModel(
                    id = worker.id,
                    name = worker.name,
                    phoneNumber = worker.phoneNumber
                )
            }
}
