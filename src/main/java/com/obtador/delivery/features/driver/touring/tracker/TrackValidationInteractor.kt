/*
 * Contract for recording a task validation with an optional expected time.
 */
package com.obtador.delivery.features.driver.touring.tracker

import java.time.LocalDateTime

interface TrackValidationInteractor {
    operator fun invoke(taskName: String, time: LocalDateTime?)
}
