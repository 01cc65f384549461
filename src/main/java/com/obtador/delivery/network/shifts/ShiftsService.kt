/*
 * Declares a single-shot fetch of booked shifts, grouped per day and wrapped in Result.
 */
package com.obtador.delivery.network.shifts

import com.obtador.delivery.network.shifts.model.BookedShiftDayRemoteModel

import io.reactivex.Single

import kotlin.Result

interface ShiftsService {

    fun getBookedShifts(): Single<Result<List<BookedShiftDayRemoteModel>>>

}
