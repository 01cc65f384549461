/*
 * Reads the current driver from storage and emits only that driver's name as a Single, turning any
 * failure into a GetDriverNameException that keeps the original error as its cause.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.repository

import com.obtador.delivery.features.driver.touring.mealvouchers.core.repository.GetDriverNameException
import com.obtador.delivery.features.driver.touring.mealvouchers.core.repository.GetDriverNameRepository
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single

class GetDriverNameRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>
) : GetDriverNameRepository {

    /**
     * singleOrError needs the storage Observable to emit exactly one driver and then complete; an
     * empty or multi-item stream becomes an error that is wrapped like any storage failure.
     */
    override operator fun invoke(): Single<String> =
        getCurrentDriverFromStorage()
            .singleOrError()
            .map { it.name }
            .onErrorResumeNext {
                Single.error(
                    GetDriverNameException(
                        it.message,
                        it
                    )
                )
            }
}
