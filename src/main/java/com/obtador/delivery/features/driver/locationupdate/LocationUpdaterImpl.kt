/*
 * Turns start and stop requests into intents for LocationUpdaterService, so both commands travel
 * the same service start path and differ only in the intent action.
 */
package com.obtador.delivery.features.driver.locationupdate

import android.content.Context
import android.content.Intent
import android.os.Build
import com.obtador.delivery.features.driver.locationupdate.service.LocationUpdaterService

/**
 * Entrypoint for controlling the Location updater feature.
 */
class LocationUpdaterImpl(private val context: Context) : LocationUpdater {

    override fun start() = startService(LocationUpdaterService.Action.START)

    override fun stop() = startService(LocationUpdaterService.Action.STOP)

    private fun startService(action: LocationUpdaterService.Action) {
        val intent = Intent(context, LocationUpdaterService::class.java).apply {
            // The enum constant's name becomes the action string, so stop is also a service start
            // request, one whose action is STOP.
            this.action = action.name
        }
        // From Android O (API 26), the foreground variant is used because background apps there
        // are limited in starting plain services.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
