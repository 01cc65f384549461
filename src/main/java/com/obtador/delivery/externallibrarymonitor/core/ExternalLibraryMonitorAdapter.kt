/*
 * Gives every member of the monitor contract an empty body, so a subclass overrides only the calls
 * its library uses and the other calls do nothing.
 */
package com.obtador.delivery.externallibrarymonitor.core

abstract class ExternalLibraryMonitorAdapter : ExternalLibraryMonitor {

    override fun setUserId(userId: Int) {}

    override fun setFullName(fullName: String) {}

    override fun setPhoneNumber(phone: String) {}

    override fun reset() {}

}
