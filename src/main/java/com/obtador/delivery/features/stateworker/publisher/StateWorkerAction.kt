/*
 * Closed set of commands a publisher can send to the state worker.
 */
package com.obtador.delivery.features.stateworker.publisher

sealed class StateWorkerAction {
    object Start : StateWorkerAction()
    object Restart : StateWorkerAction()
}
