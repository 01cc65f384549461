/*
 * Loads the upcoming shift from the repository and turns it into a success or a specific failure.
 * The checks run in order: shift, then address, then pre-start time, and the first missing or
 * invalid piece is reported. Any repository or mapping error becomes a DEFAULT failure. The shift
 * start is converted from UTC into the clock's zone.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.GetUpcomingShiftError
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.GetUpcomingShiftResultModel
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.LocationModel
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.ShiftModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetUpcomingShiftRepository
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.ShiftDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.UpcomingShiftDataModel

import io.reactivex.Single

import java.time.Clock
import java.time.ZoneOffset

class GetUpcomingShiftInteractorImpl(
    private val repository: GetUpcomingShiftRepository,
    private val clock: Clock,
) : GetUpcomingShiftInteractor {

    override fun invoke(): Single<GetUpcomingShiftResultModel> {
        // Repository errors reach subscribers as a Failure value rather than as an error signal.
        return repository.invoke()
            .map { it.toGetUpcomingShiftResultModel() }
            .cast(GetUpcomingShiftResultModel::class.java)
            .onErrorReturn { GetUpcomingShiftResultModel.Failure(GetUpcomingShiftError.DEFAULT) }
    }

    /**
     * Order matters here. If both shift and address are null, EMPTY_SHIFT is reported. A
     * preStartTime below 1, for example 0, gives INCORRECT_PRE_START_TIME only when both shift and
     * address are present.
     */
    private fun UpcomingShiftDataModel.toGetUpcomingShiftResultModel(): GetUpcomingShiftResultModel {
        return shift?.let { shift ->
            address?.let { address ->
                if (preStartTime >= MIN_ACCEPTED_TIME_IN_MILLIS) {
                    // A missing hub location still counts as success; hasLocation is then false
                    // and hubLocation is null.
                    GetUpcomingShiftResultModel.Success(
                        preStartTime = preStartTime,
                        shift = shift.toShiftModel(),
                        hasLocation = address.location != null,
                        hubLocation = address.location?.toLocationModel()
                    )
                } else {
                    GetUpcomingShiftResultModel.Failure(GetUpcomingShiftError.INCORRECT_PRE_START_TIME)
                }
            } ?: GetUpcomingShiftResultModel.Failure(GetUpcomingShiftError.EMPTY_ADDRESS)
        } ?: GetUpcomingShiftResultModel.Failure(GetUpcomingShiftError.EMPTY_SHIFT)
    }

    /**
     * startsAt is read as a UTC local time and shifted into the clock's zone. For example, 08:00
     * becomes 10:00 for a zone at UTC+2.
     */
    private fun ShiftDataModel.toShiftModel() = ShiftModel(
        id = id,
        startsAt = startsAt.atZone(ZoneOffset.UTC).withZoneSameInstant(clock.zone).toLocalDateTime()
    )

    private fun LocationDataModel.toLocationModel() = LocationModel(
        latitude = latitude,
        longitude = longitude
    )

    private companion object {
        const val MIN_ACCEPTED_TIME_IN_MILLIS = 1
    }
}
