package com.obtador.delivery.features.driver.locationupdate

/**
 * Entrypoint for controlling the Location updater feature.
 */
interface LocationUpdater {

    /**
     * Starts the Location updater feature.
     */
    fun start()

    /**
     * Stops the Location updater feature.
     */
    fun stop()
}
