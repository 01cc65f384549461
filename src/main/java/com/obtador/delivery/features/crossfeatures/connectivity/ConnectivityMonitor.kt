package com.obtador.delivery.features.crossfeatures.connectivity

import io.reactivex.Observable

/**
 * Watches the device's network connectivity.
 */
interface ConnectivityMonitor {

    /**
     * Starts listening to network changes.
     */
    fun subscribe()

    /**
     * Emits true when a network is available, false when none is.
     */
    fun observe(): Observable<Boolean>

    /**
     * Stops listening; throws BadUnregisteringException when the monitor was not listening.
     */
    fun dispose()
}
