/*
 * Holds the string payloads posted on the EventBus to start or restart polling.
 */
package com.obtador.delivery.features.stateworker

object StateWorkerConstant {
    const val START_POLLING = "START_POLLING"
    const val RESTART_POLLING = "RESTART_POLLING"
}
