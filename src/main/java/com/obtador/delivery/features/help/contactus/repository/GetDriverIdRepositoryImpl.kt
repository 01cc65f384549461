/*
 * Resolves the current driver's id from the first value the driver storage emits, and reports any
 * failure as GetDriverIdException.
 */
package com.obtador.delivery.features.help.contactus.repository

import com.obtador.delivery.features.help.contactus.core.repository.GetDriverIdException
import com.obtador.delivery.features.help.contactus.core.repository.GetDriverIdRepository
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Single

class GetDriverIdRepositoryImpl(
    private val driverStorage: DriverStorage
) : GetDriverIdRepository {

    override fun invoke(): Single<Int> {
        return driverStorage
            .getCurrentDriver()
            .firstOrError()
            .onErrorResumeNext {
                // If the storage completes without emitting, firstOrError fails with
                // NoSuchElementException, which is rewrapped here; map below runs only on success.
                Single.error(GetDriverIdException(it.message, it.cause))
            }
            .map { it.id }
    }

}
