/*
 * Turns the repository's shift data into a DutyStatusModel, judged against the injected clock.
 * invoke maps each repository emission to Success and turns any error into Failure(DEFAULT). The
 * mapping picks the shift on duty, converts its end and the upcoming start from UTC to the clock's
 * zone, and derives whether the shift is over, where the hub is, and whether the next shift is
 * close enough to start.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.DutyStatusModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusError
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusResultModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.GetDutyStatusRepository
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.GetDutyStatusDataModel
import io.reactivex.Observable
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The clock is injected, so every "now" comparison follows it.
 */
class GetDutyStatusInteractorImpl(
    private val repository: GetDutyStatusRepository,
    private val clock: Clock,
) : GetDutyStatusInteractor {

    /**
     * Repository errors become a DEFAULT failure, so this Observable never errors.
     */
    override fun invoke(): Observable<GetDutyStatusResultModel> =
        repository()
            .map<GetDutyStatusResultModel> { GetDutyStatusResultModel.Success(it.toDutyStatusModel()) }
            .onErrorReturn { GetDutyStatusResultModel.Failure(GetDutyStatusError.DEFAULT) }

    /**
     * The shift on duty is the current one, else the previous one. Its end and the upcoming
     * shift's start are read as UTC and converted to the clock's zone, then compared with now.
     */
    private fun GetDutyStatusDataModel.toDutyStatusModel(): DutyStatusModel {
        val now = LocalDateTime.now(clock)
        val shift = currentShift ?: previousShift
        // Null when there is no current or previous shift, or when that shift has no end time.
        val endsAt = shift?.endsAt?.toClockZone()
        // A missing end counts as ended. An end equal to now also counts as ended, since it is not
        // after now.
        val isShiftEnded = endsAt == null || !endsAt.isAfter(now)
        // Falls back to the upcoming shift's hub only when there is neither a current nor a
        // previous shift.
        val location = (shift ?: upcomingShift)?.address?.location
        val upcomingStartsAt = upcomingShift?.startsAt?.toClockZone()
        // hasUpcomingShift, traced: preStartTime 900000 ms (15 min), now 10:00, the upcoming shift
        // starts 10:10 and the last shift has ended; 10:10 is not after 10:15, so it is true. A
        // start at 10:20 gives false.
        return DutyStatusModel(
            isShiftEnded = isShiftEnded,
            shiftEndedAt = endsAt,
            hasLocation = location != null,
            hubLocation = location?.let { LocationModel(latitude = it.latitude, longitude = it.longitude) },
            hasUpcomingShift = isShiftEnded && upcomingStartsAt != null &&
                    !upcomingStartsAt.isAfter(now.plusNanos(preStartTime * NANOS_PER_MILLI)),
            preStartTimeInMillis = preStartTime
        )
    }

    /**
     * With a clock zone at UTC+2, 08:00 read as UTC becomes 10:00.
     */
    private fun LocalDateTime.toClockZone(): LocalDateTime =
        atZone(ZoneOffset.UTC).withZoneSameInstant(clock.zone).toLocalDateTime()

    private companion object {
        // Turns preStartTime milliseconds into the nanoseconds that plusNanos takes; 1000 ms gives
        // 1_000_000_000 ns.
        const val NANOS_PER_MILLI = 1_000_000L
    }
}
