/*
 * Wraps the monitor's reset in a Completable that runs it only on subscription and turns any
 * thrown error into normal completion, so a failing reset never fails the caller's chain.
 */
package com.obtador.delivery.features.profile.externallibrarymonitor.interactor

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.features.profile.externallibrarymonitor.core.ExternalLibraryMonitorResetInteractor
import io.reactivex.Completable

class ExternalLibraryMonitorResetInteractorImpl(
    private val externalLibraryMonitor: ExternalLibraryMonitor
) : ExternalLibraryMonitorResetInteractor {

    override fun invoke(): Completable =
        Completable.fromCallable { externalLibraryMonitor.reset() }
            .onErrorComplete()
}
