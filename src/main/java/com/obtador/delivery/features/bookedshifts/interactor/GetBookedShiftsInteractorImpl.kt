/*
 * Turns the repository's per-day shift data into a result model for the interactor layer. invoke
 * subscribes to the repository and maps the emitted days to a Success with totals. The private
 * extension helpers convert each day and each shift into interactor models. Any error emitted
 * upstream, or thrown while mapping, is replaced by a Failure with the default error instead of
 * reaching the subscriber as onError.
 */
package com.obtador.delivery.features.bookedshifts.interactor

import com.obtador.delivery.features.bookedshifts.core.interactor.GetBookedShiftsInteractor
import com.obtador.delivery.features.bookedshifts.core.interactor.model.BookedShiftDayModel
import com.obtador.delivery.features.bookedshifts.core.interactor.model.BookedShiftModel
import com.obtador.delivery.features.bookedshifts.core.interactor.model.GetBookedShiftsError
import com.obtador.delivery.features.bookedshifts.core.interactor.model.GetBookedShiftsResultModel
import com.obtador.delivery.features.bookedshifts.core.repository.GetBookedShiftsRepository
import com.obtador.delivery.features.bookedshifts.core.repository.model.BookedShiftDataModel
import com.obtador.delivery.features.bookedshifts.core.repository.model.BookedShiftDayDataModel
import io.reactivex.Single

class GetBookedShiftsInteractorImpl(
        private val repository: GetBookedShiftsRepository
) : GetBookedShiftsInteractor {

    override operator fun invoke(): Single<GetBookedShiftsResultModel> {
        return repository()
                .map { days ->
                    GetBookedShiftsResultModel.Success(
                            hasShifts = days.hasShifts(),
                            shiftsCount = days.shiftsCount(),
                            days = if (days.hasShifts()) {
                                days.map { it.toBookedShiftDayModel() }
                            } else {
                                emptyList()
                            }
                    )
                }
                .cast(GetBookedShiftsResultModel::class.java)
                .onErrorReturn {
                    // The error itself is discarded, so subscribers cannot tell one failure cause
                    // from another.
                    GetBookedShiftsResultModel.Failure(
                            error = GetBookedShiftsError.DEFAULT
                    )
                }
    }

    private fun List<BookedShiftDayDataModel>.shiftsCount(): Int {
        // Sums each day's shift count starting from 0. An empty day list gives 0, and days with 2
        // and 3 shifts give 5.
        return this.fold(0) { acc, day ->
            acc + day.shifts.count()
        }
    }

    private fun List<BookedShiftDayDataModel>.hasShifts(): Boolean {
        // Walks all days again through shiftsCount, so invoke traverses the list several times per
        // emission.
        return shiftsCount() > 0
    }

    private fun BookedShiftDayDataModel.toBookedShiftDayModel(): BookedShiftDayModel {
        return BookedShiftDayModel(
                day = day,
                shifts = shifts.map {
                    it.toBookedShiftModel()
                }
        )
    }

    private fun BookedShiftDataModel.toBookedShiftModel(): BookedShiftModel {
        return BookedShiftModel(
                id = id,
                startsAt = startsAt,
                endsAt = endsAt,
                hubName = hubName
        )
    }
}
