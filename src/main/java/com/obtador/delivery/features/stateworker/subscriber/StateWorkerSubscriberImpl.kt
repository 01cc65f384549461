/*
 * Registers itself on the EventBus and converts each posted String into an Event for the handler
 * given to subscribe, while dispose unregisters it.
 */
package com.obtador.delivery.features.stateworker.subscriber

import com.obtador.delivery.features.stateworker.StateWorkerConstant.RESTART_POLLING
import com.obtador.delivery.features.stateworker.StateWorkerConstant.START_POLLING
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StateWorkerSubscriberImpl(private val eventBus: EventBus) : StateWorkerSubscriber {

    private lateinit var eventHandler: (event: Event) -> Unit

    override fun subscribe(handler: (event: Event) -> Unit) {
        // A second subscribe while registered keeps the first handler, but after dispose a new
        // subscribe registers again with the new handler.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
            eventHandler = handler
        }
    }

    override fun dispose() {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Every String posted on this bus arrives here, so unmatched strings become UNKNOWN.
        eventHandler(
            when (event) {
                START_POLLING -> Event.START_POLLING
                RESTART_POLLING -> Event.RESTART_POLLING
                else -> Event.UNKNOWN
            }
        )
    }
}
