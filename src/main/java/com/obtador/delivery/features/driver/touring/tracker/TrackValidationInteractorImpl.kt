/*
 * Records a task validation through the Tracker, turning the optional local time into a UTC
 * timestamp string for the event's eta field.
 */
package com.obtador.delivery.features.driver.touring.tracker

import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.touring.TouringTaskValidationActionEvent

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

internal class TrackValidationInteractorImpl(
    private val tracker: Tracker,
    private val clock: Clock
) : TrackValidationInteractor {

    override fun invoke(taskName: String, time: LocalDateTime?) {
        // The local time is read in the clock's zone and shifted to UTC, so 14:30 in a UTC+2 zone
        // becomes 12:30Z. A null time leaves eta null.
        tracker.trackAction(
            TouringTaskValidationActionEvent(
                taskName = taskName,
                eta = time?.atZone(clock.zone)?.withZoneSameInstant(ZoneOffset.UTC)?.toString()
            )
        )
    }
}
