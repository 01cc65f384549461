/*
 * Contract for sending a start or restart command to the state worker.
 */
package com.obtador.delivery.features.stateworker.publisher

interface StateWorkerPublisher {

    operator fun invoke(action: StateWorkerAction)
}
