/*
 * Contract for receiving state worker events through a handler until disposed.
 */
package com.obtador.delivery.features.stateworker.subscriber

interface StateWorkerSubscriber {

    fun dispose()

    fun subscribe(handler: (event: Event) -> Unit)
}
