/*
 * Contract for resetting the external library monitor, exposed as a callable Completable.
 */
package com.obtador.delivery.features.profile.externallibrarymonitor.core

import io.reactivex.Completable

interface ExternalLibraryMonitorResetInteractor {
    operator fun invoke(): Completable
}
