/*
 * Maps each action to its constant string and posts it on the injected EventBus, where
 * StateWorkerSubscriberImpl turns it back into an Event.
 */
package com.obtador.delivery.features.stateworker.publisher

import com.obtador.delivery.features.stateworker.StateWorkerConstant.RESTART_POLLING
import com.obtador.delivery.features.stateworker.StateWorkerConstant.START_POLLING
import org.greenrobot.eventbus.EventBus

class StateWorkerPublisherImpl(private val eventBus: EventBus) : StateWorkerPublisher {

    override fun invoke(action: StateWorkerAction) {
        // The when is an expression over a sealed class, so it must stay exhaustive and a new
        // action will not compile until it is mapped here.
        val text = when (action) {
            StateWorkerAction.Start -> START_POLLING
            StateWorkerAction.Restart -> RESTART_POLLING
        }

        eventBus.post(text)
    }
}
