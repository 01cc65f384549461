/*
 * Tells the worker service that the current driver is at a hub, turning any failure into a
 * DriverHubPresenceException.
 */
package com.obtador.delivery.features.driver.hubpresence.repository

import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceException
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceRepository
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Completable
import io.reactivex.Single

class DriverHubPresenceRepositoryImpl(private val workerService: WorkerService, private val driverStorage: DriverStorage) :
    DriverHubPresenceRepository {

    /**
     * Storage errors, including no driver or more than one emitted before completion, are mapped
     * before flatMapCompletable, so network errors go only through their own handler and are
     * mapped once.
     */
    override fun locateAtHub(hubId: Int): Completable = driverStorage.getCurrentDriver()
        .singleOrError()
        .onErrorResumeNext { Single.error(it.toDriverHubPresenceException()) }
        .flatMapCompletable { driver ->
            workerService.putLocateAtHub(driver.id, hubId)
                .onErrorResumeNext { Completable.error(it.toDriverHubPresenceException()) }
        }

    /**
     * A WorkerServiceException contributes its code and any other throwable its message, and the
     * throwable itself is passed along as well.
     */
    private fun Throwable?.toDriverHubPresenceException() = DriverHubPresenceException(
        when (this) {
            null -> null
            is WorkerServiceException -> code
            else -> message
        },
        this
    )
}
