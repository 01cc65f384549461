/*
 * Contract for recording that the driver called the client of a task.
 */
package com.obtador.delivery.features.driver.touring.tracker

interface TrackCallClientInteractor {
    operator fun invoke(taskName: String)
}
