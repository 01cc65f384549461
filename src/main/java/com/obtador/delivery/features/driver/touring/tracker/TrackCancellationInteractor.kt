/*
 * Contract for recording that a task was cancelled, with a reason and optional details.
 */
package com.obtador.delivery.features.driver.touring.tracker

interface TrackCancellationInteractor {
    operator fun invoke(taskName: String, reason: String, details: String?)
}
