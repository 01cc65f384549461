/*
 * Reads the current driver from storage and maps it to a DriverDataModel with the same id, name
 * and phone number.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.repository

import com.obtador.delivery.features.login.externallibrarymonitor.core.repository.GetDriverException
import com.obtador.delivery.features.login.externallibrarymonitor.core.repository.GetDriverRepository
import com.obtador.delivery.features.login.externallibrarymonitor.core.repository.model.DriverDataModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single

class GetDriverRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>
) : GetDriverRepository {

    /**
     * singleOrError needs the storage Observable to complete after exactly one driver. An empty
     * stream or a second emission fails, and that error is rewrapped as GetDriverException with
     * the same message and cause. Exceptions thrown later inside map are not wrapped.
     */
    override fun invoke(): Single<DriverDataModel> {
        return getCurrentDriverFromStorage()
            .singleOrError()
            .onErrorResumeNext { Single.error(GetDriverException(it.message, it)) }
            .map { worker ->
                DriverDataModel(
                    id = worker.id,
                    name = worker.name,
                    phoneNumber = worker.phoneNumber
                )
            }
    }
}
