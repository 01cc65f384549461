/*
 * Contract for a source that emits booked shifts, grouped per day, as a single RxJava Single.
 */
package com.obtador.delivery.features.bookedshifts.core.repository

import com.obtador.delivery.features.bookedshifts.core.repository.model.BookedShiftDayDataModel
import io.reactivex.Single

interface GetBookedShiftsRepository {

    operator fun invoke(): Single<List<BookedShiftDayDataModel>>
}
