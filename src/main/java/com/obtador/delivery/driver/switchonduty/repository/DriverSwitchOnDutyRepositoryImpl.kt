/*
 * Puts the currently stored driver on duty at a given hub through the worker service. Any storage
 * or network failure is turned into a DriverSwitchOnDutyException.
 */
package com.obtador.delivery.driver.switchonduty.repository

import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyException
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyRepository
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Completable
import io.reactivex.Single

class DriverSwitchOnDutyRepositoryImpl constructor(
    private val workerService: WorkerService,
    private val driverStorage: DriverStorage
) : DriverSwitchOnDutyRepository {

    /**
     * An empty storage result becomes an error through singleOrError. Storage errors are wrapped
     * before flatMapCompletable, which then never runs, so they are not wrapped twice.
     */
    override fun invoke(hubId: Int): Completable =
        driverStorage.getCurrentDriver()
            .singleOrError()
            .onErrorResumeNext { throwable -> Single.error(throwable.toDriverSwitchOnDutyException()) }
            .flatMapCompletable { workerService.putOnDuty(it.id, hubId)
                .onErrorResumeNext { throwable -> Completable.error(throwable.toDriverSwitchOnDutyException()) }
            }

    private fun Throwable?.toDriverSwitchOnDutyException() =
        DriverSwitchOnDutyException(
            when {
                this == null -> null
                // Worker service failures carry their code instead of their message, and the
                // original throwable is always kept as the cause.
                this is WorkerServiceException -> code
                else -> message
            },
            this
        )

}
