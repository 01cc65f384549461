package com.obtador.delivery.externallibrarymonitor.thot

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitorAdapter
import com.obtador.thot.core.Logger

/**
 * Adds the worker id and phone to the Thot logger's context under fixed keys, and reset calls
 * clearContext. The full name is ignored, and the id is sent as its decimal string.
 */
class ThotMonitor(private val thot: Logger) : ExternalLibraryMonitorAdapter() {


    override fun setUserId(userId: Int) {
        thot.addToContext(THOT_WORKER_ID, userId.toString())
    }


    override fun setPhoneNumber(phone: String) {
        thot.addToContext(THOT_WORKER_PHONE, phone)
    }

    override fun reset() {
        thot.clearContext()
    }

    /**
     * These keys are the names under which the id and phone show up in the logger context.
     */
    companion object {
        private const val THOT_WORKER_ID = "worker_id"
        private const val THOT_WORKER_PHONE = "worker_phone"
    }

}
