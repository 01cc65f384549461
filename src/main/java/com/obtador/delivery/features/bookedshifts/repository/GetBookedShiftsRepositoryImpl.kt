/*
 * Fetches the courier's booked shifts from the shifts service and converts them into data models,
 * turning any failure into a GetBookedShiftsException. Each day string is parsed as an ISO date.
 * Each shift's start and end are parsed as ISO offset timestamps and moved into the injected
 * clock's zone, so the clock decides the local times the rest of the app sees.
 */
package com.obtador.delivery.features.bookedshifts.repository

import com.obtador.delivery.features.bookedshifts.core.repository.GetBookedShiftsException
import com.obtador.delivery.features.bookedshifts.core.repository.GetBookedShiftsRepository
import com.obtador.delivery.features.bookedshifts.core.repository.model.BookedShiftDataModel
import com.obtador.delivery.features.bookedshifts.core.repository.model.BookedShiftDayDataModel
import com.obtador.delivery.network.shifts.ShiftsService
import com.obtador.delivery.network.shifts.ShiftsServiceException
import com.obtador.delivery.network.shifts.model.BookedShiftDayRemoteModel
import com.obtador.delivery.network.shifts.model.BookedShiftRemoteModel
import io.reactivex.Single
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class GetBookedShiftsRepositoryImpl(
    private val service: ShiftsService,
    private val clock: Clock
) : GetBookedShiftsRepository {

    /**
     * onErrorResumeNext sits before flatMap, so it wraps only errors that the service call itself
     * emits. A successful emission carrying a failed result is turned into an exception by
     * toGetBookedShiftsException instead, and a successful result is mapped day by day.
     */
    override fun invoke(): Single<@JvmSuppressWildcards List<BookedShiftDayDataModel>> =
        service.getBookedShifts()
            .onErrorResumeNext {
                Single.error(
                    GetBookedShiftsException(
                        message = it.message,
                        cause = it
                    )
                )
            }
            .flatMap { result ->
                result.getOrNull()
                    ?.map { it.toBookedShiftDayDataModel() }
                    ?.let { Single.just(it) }
                    ?: Single.error(result.exceptionOrNull().toGetBookedShiftsException())
            }

    private fun BookedShiftDayRemoteModel.toBookedShiftDayDataModel(): BookedShiftDayDataModel =
        BookedShiftDayDataModel(
            day = this.day.toLocalDate(),
            shifts = this.shifts.map { it.toBookedShiftDataModel() }
        )

    /**
     * id and hubName are copied unchanged; only the two timestamps are converted.
     */
    private fun BookedShiftRemoteModel.toBookedShiftDataModel(): BookedShiftDataModel =
        BookedShiftDataModel(
            id = this.id,
            startsAt = this.startsAt.toSameZoneLocalDateTime(),
            endsAt = this.endsAt.toSameZoneLocalDateTime(),
            hubName = this.hubName
        )

    /**
     * A ShiftsServiceException contributes its code as the message, and any other throwable keeps
     * its own message. The throwable is always kept as the cause.
     */
    private fun Throwable?.toGetBookedShiftsException(): GetBookedShiftsException =
        GetBookedShiftsException(
            message = when (this) {
                is ShiftsServiceException -> this.code
                else -> this?.message
            },
            cause = this
        )

    /**
     * ISO_DATE accepts a plain year-month-day and also tolerates a trailing offset, which the
     * resulting LocalDate then ignores.
     */
    private fun String.toLocalDate(): LocalDate = LocalDate.parse(
        this,
        ISO_DATE_FORMATTER
    )

    /**
     * The formatter requires an offset, which is kept; the instant is shifted to the clock's zone.
     * With a UTC+1 clock, 10:00Z becomes 11:00.
     */
    private fun String.toSameZoneLocalDateTime(): LocalDateTime = OffsetDateTime
        .parse(
            this,
            ISO_OFFSET_DATE_TIME_FORMATTER
        )
        .atZoneSameInstant(clock.zone)
        .toLocalDateTime()

    companion object {

        private val ISO_DATE_FORMATTER = DateTimeFormatter.ISO_DATE

        private val ISO_OFFSET_DATE_TIME_FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
