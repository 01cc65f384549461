/*
 * Fetches future booked shifts, grouped by day, from GET shifts/future and returns them as remote
 * models inside a Result. The lazily built Retrofit client returns a list of day JSON models. Each
 * day and each of its shifts is converted in list order, and a shift's depot name becomes hubName.
 * Any error is emitted as a failed Result rather than an error signal, and HTTP errors are wrapped
 * in ShiftsServiceException.
 */
package com.obtador.delivery.network.retrofit.shifts

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.retrofit.shifts.model.BookedShiftDayJsonModel
import com.obtador.delivery.network.retrofit.shifts.model.BookedShiftJsonModel
import com.obtador.delivery.network.shifts.ShiftsService
import com.obtador.delivery.network.shifts.ShiftsServiceException
import com.obtador.delivery.network.shifts.model.BookedShiftDayRemoteModel
import com.obtador.delivery.network.shifts.model.BookedShiftRemoteModel
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

class ShiftsServiceImpl(private val retrofit: Retrofit) : ShiftsService {
    override fun getBookedShifts(): Single<Result<List<BookedShiftDayRemoteModel>>> {
        return client.getBookedShifts()
            .map { bookedShiftDays ->
                Result.success(bookedShiftDays.map { toBookedShiftDayRemoteModel(it) })
            }
            .onErrorReturn { error -> Result.failure(handleError(error)) }
    }

    // Wraps HTTP errors, carrying the API error code when the error body has one.
    private fun handleError(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> {
            // With no error body, or a content length of zero or less, the code is null; otherwise
            // it is the parsed ApiError's code, which may itself be null.
            throwable.response()
                ?.errorBody()
                ?.takeIf { it.contentLength() > 0 }
                ?.let { body -> ShiftsServiceException(ApiError.fromSource(body.source())?.code, throwable) }
                ?: ShiftsServiceException(null, throwable)
        }
        else -> throwable
    }

    private fun toBookedShiftDayRemoteModel(model: BookedShiftDayJsonModel): BookedShiftDayRemoteModel {
        return BookedShiftDayRemoteModel(
            day = model.day,
            shifts = model.shifts.map { toBookedShiftRemoteModel(it) }
        )
    }

    private fun toBookedShiftRemoteModel(model: BookedShiftJsonModel): BookedShiftRemoteModel =
        BookedShiftRemoteModel(
            id = model.id,
            startsAt = model.startsAt,
            endsAt = model.endsAt,
            hubName = model.depot.name
        )

    /**
     * Created on first access, so constructing the service does not build the client.
     */
    private val client: ShiftsClient by lazy { retrofit.create(ShiftsClient::class.java) }

    interface ShiftsClient {

        @GET("shifts/future")
        fun getBookedShifts(): Single<List<BookedShiftDayJsonModel>>
    }
}
