/*
 * Contract for recording that the client of a task could not be reached.
 */
package com.obtador.delivery.features.driver.touring.tracker

interface TrackClientNotReachedInteractor {
    operator fun invoke(taskName: String)
}
