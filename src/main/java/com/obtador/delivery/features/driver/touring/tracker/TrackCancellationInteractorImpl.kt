/*
 * Records a task cancellation by wrapping the task name, reason and optional details into a
 * TouringTaskCancellationActionEvent and handing it to the Tracker. Details are forwarded as
 * given, null included.
 */
package com.obtador.delivery.features.driver.touring.tracker

import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.touring.TouringTaskCancellationActionEvent

internal class TrackCancellationInteractorImpl(private val tracker: Tracker) : TrackCancellationInteractor {
    override fun invoke(taskName: String, reason: String, details: String?) {
        tracker.trackAction(
            TouringTaskCancellationActionEvent(
                taskName = taskName,
                reason = reason,
                details = details
            )
        )
    }
}
