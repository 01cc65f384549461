/*
 * Contract for handing the signed-in user's id, name and phone to an external library, and for
 * clearing them.
 */
package com.obtador.delivery.externallibrarymonitor.core

interface ExternalLibraryMonitor {

    fun setUserId(userId: Int)

    fun setFullName(fullName: String)

    fun setPhoneNumber(phone: String)

    fun reset()

}
