/*
 * Models the outcome of a booked-shifts load as a closed choice between Success and Failure.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor.model

sealed class GetBookedShiftsResultModel {

    /**
     * Nothing here checks that hasShifts or shiftsCount agree with the days list.
     */
    data class Success(
            val hasShifts: Boolean,
            val shiftsCount: Int,
            val days: List<BookedShiftDayModel>
    ) : GetBookedShiftsResultModel()

    data class Failure(
            val error: GetBookedShiftsError
    ) : GetBookedShiftsResultModel()
}
