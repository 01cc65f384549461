/*
 * Lists the reasons a failed booked-shifts load can carry; only DEFAULT exists.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor.model

enum class GetBookedShiftsError {
    DEFAULT
}
