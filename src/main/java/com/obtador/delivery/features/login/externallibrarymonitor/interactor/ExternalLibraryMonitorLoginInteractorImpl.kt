/*
 * Copies the current driver's name, id and phone number into the external library monitor. The
 * returned Completable loads the driver through the repository and then calls the three setters
 * inside fromCallable, so nothing runs until a caller subscribes.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.interactor

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.features.login.externallibrarymonitor.core.interactor.ExternalLibraryMonitorLoginInteractor
import com.obtador.delivery.features.login.externallibrarymonitor.core.repository.GetDriverRepository
import io.reactivex.Completable

class ExternalLibraryMonitorLoginInteractorImpl(
    private val getDriverRepository: GetDriverRepository,
    private val externalLibraryMonitor: ExternalLibraryMonitor
) : ExternalLibraryMonitorLoginInteractor {

    /**
     * onErrorComplete swallows a failed driver load or a throwing setter, so callers always see
     * completion.
     */
    override operator fun invoke(): Completable = getDriverRepository()
        .flatMapCompletable { driver -> Completable.fromCallable {
            externalLibraryMonitor.apply {
                setFullName(driver.name)
                setUserId(driver.id)
                setPhoneNumber(driver.phoneNumber)
            }
        } }
        .onErrorComplete()
}
