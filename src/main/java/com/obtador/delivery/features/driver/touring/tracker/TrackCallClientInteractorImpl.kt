/*
 * Records a call-client action for a task by sending a TouringTaskCallClientActionEvent carrying
 * the task name to the injected Tracker.
 */
package com.obtador.delivery.features.driver.touring.tracker

import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.touring.TouringTaskCallClientActionEvent

internal class TrackCallClientInteractorImpl(private val tracker: Tracker) : TrackCallClientInteractor {

    override fun invoke(taskName: String) {
        tracker.trackAction(TouringTaskCallClientActionEvent(taskName = taskName))
    }
}
