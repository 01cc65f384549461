/*
 * Switches the stored current driver on duty at a hub. It reads the driver from storage, sends the
 * driver's id and the hub id to the network, and wraps any failure from either step in
 * SwitchOnDutyException.
 */
package com.obtador.delivery.features.driver.upcomingshift.repository

import com.obtador.delivery.features.driver.upcomingshift.core.repository.SwitchOnDutyException
import com.obtador.delivery.features.driver.upcomingshift.core.repository.SwitchOnDutyRepository
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class SwitchOnDutyRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    private val putOnDutyToNetwork: (Int, Int) -> Completable
) : SwitchOnDutyRepository {

    override fun invoke(hubId: Int): Completable {
        // singleOrError fails when storage emits no driver or more than one. The storage error
        // mapping sits before flatMapCompletable, so network errors, which are mapped inside it,
        // are wrapped only once.
        return getCurrentDriverFromStorage()
            .singleOrError()
            .onErrorResumeNext { throwable ->
                Single.error(throwable.toSwitchOnDutyException())
            }
            .flatMapCompletable { model ->
                putOnDutyToNetwork(model.id, hubId)
                    .onErrorResumeNext { throwable ->
                        Completable.error(throwable.toSwitchOnDutyException())
                    }
            }
    }

    // Worker service errors carry their code, other errors their message.
    private fun Throwable.toSwitchOnDutyException(): SwitchOnDutyException {
        // exceptionCode is null when a non-worker throwable has no message.
        val exceptionCode = if (this is WorkerServiceException) this.code else this.message
        return SwitchOnDutyException(exceptionCode, this)
    }
}
