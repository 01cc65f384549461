/*
 * Sends only the user id to Crashlytics, as a string, so 42 becomes "42". Reset overwrites that id
 * with an empty string, and name and phone calls do nothing.
 */
package com.obtador.delivery.externallibrarymonitor.firebase

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitorAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsMonitor(private val crashlytics: FirebaseCrashlytics) : ExternalLibraryMonitorAdapter() {

    override fun setUserId(userId: Int) = crashlytics.setUserId(userId.toString())

    override fun reset() = crashlytics.setUserId("")

}
