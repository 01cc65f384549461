/*
 * Result of the countdown shift starter: either a Failure carrying a CountdownShiftStarterError,
 * or a Success carrying the remaining time split into hours, minutes and seconds plus two flags.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

sealed class CountdownShiftStarterResultModel {
    data class Failure(
        val error: CountdownShiftStarterError = CountdownShiftStarterError.DEFAULT,
    ) : CountdownShiftStarterResultModel()

    /**
     * Every field has a default, so Success() means zero time with both flags false.
     */
    data class Success(
        val isShiftEnabled: Boolean = false,
        val hours: Long = 0,
        val hasHours: Boolean = false,
        val minutes: Long = 0,
        val seconds: Long = 0,
    ) : CountdownShiftStarterResultModel()
}
