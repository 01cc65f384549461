/*
 * Reads the current driver from the repository and copies its name, id and phone number onto the
 * external library monitor. Nothing runs until subscription. Any failure, whether from the lookup
 * or from a setter, becomes normal completion, so callers only ever see success.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.interactor

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.interactor.ExternalLibraryMonitorLoginInteractor
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository.GetDriverRepository

import io.reactivex.Completable

class ExternalLibraryMonitorLoginInteractorImpl(
    private val getDriverRepository: GetDriverRepository,
    private val externalLibraryMonitor: ExternalLibraryMonitor
) : ExternalLibraryMonitorLoginInteractor {

    /**
     * Example: if the repository fails with GetDriverException, no setter is called and the
     * Completable still completes.
     */
    override operator fun invoke(): Completable =
        getDriverRepository.invoke()
            .flatMapCompletable { driver ->
                Completable.fromCallable {
                    // fromCallable runs the setters only when subscribed; the Completable discards
                    // the monitor returned by apply.
                    externalLibraryMonitor.apply {
                        setFullName(driver.name)
                        setUserId(driver.id)
                        setPhoneNumber(driver.phoneNumber)
                    }
                }
            }
            .onErrorComplete()
}
