/*
 * Login step run through invoke(), which only completes or signals an error.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.core.interactor

import io.reactivex.Completable

interface ExternalLibraryMonitorLoginInteractor {
    operator fun invoke(): Completable
}
