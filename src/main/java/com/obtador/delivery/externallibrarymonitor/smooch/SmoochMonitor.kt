/*
 * Stores the full name on the Smooch user and clears it on reset. Id and phone calls are ignored.
 */
package com.obtador.delivery.externallibrarymonitor.smooch

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitorAdapter
import io.smooch.core.User

class SmoochMonitor(private val user: User) : ExternalLibraryMonitorAdapter() {


    override fun setFullName(fullName: String) {
        // The whole full name goes into lastName, and firstName is never set here.
        user.lastName = fullName
    }

    override fun reset() {
        user.lastName = null
    }

}
