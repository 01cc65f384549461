/*
 * Contract for an invokable Completable step, implemented below to register driver details.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.interactor

import io.reactivex.Completable

interface ExternalLibraryMonitorLoginInteractor {

    operator fun invoke(): Completable
}
