/*
 * Failure causes for the countdown shift starter; Failure falls back to DEFAULT when no cause is
 * given.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

enum class CountdownShiftStarterError {
    DEFAULT,
    DATE_TOO_LATE
}
