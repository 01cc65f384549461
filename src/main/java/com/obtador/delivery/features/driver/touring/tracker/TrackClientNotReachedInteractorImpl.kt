/*
 * Records that a task's client was not reached by sending a
 * TouringTaskClientNotReachedActionEvent, holding only the task name, to the injected Tracker.
 */
package com.obtador.delivery.features.driver.touring.tracker

import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.touring.TouringTaskClientNotReachedActionEvent

internal class TrackClientNotReachedInteractorImpl(private val tracker: Tracker) : TrackClientNotReachedInteractor {
    override fun invoke(taskName: String) {
        tracker.trackAction(
            TouringTaskClientNotReachedActionEvent(
                taskName = taskName
            )
        )
    }
}
