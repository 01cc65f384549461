/*
 * Outcome of fetching the upcoming shift: a Failure with its cause, or a Success with the shift
 * data.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

sealed class GetUpcomingShiftResultModel {

    data class Failure(
        val error: GetUpcomingShiftError
    ) : GetUpcomingShiftResultModel()

    /**
     * hubLocation may be null, and hasLocation is set on its own, separately from hubLocation.
     */
    data class Success(
        val preStartTime: Long,
        val shift: ShiftModel,
        val hasLocation: Boolean,
        val hubLocation: LocationModel?
    ) : GetUpcomingShiftResultModel()
}
