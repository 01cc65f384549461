/*
 * Declares the contract for loading booked shifts, emitted once as a single success-or-failure
 * result.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor

import com.obtador.delivery.features.bookedshifts.core.interactor.model.GetBookedShiftsResultModel
import io.reactivex.Single

interface GetBookedShiftsInteractor {
    operator fun invoke(): Single<GetBookedShiftsResultModel>
}
