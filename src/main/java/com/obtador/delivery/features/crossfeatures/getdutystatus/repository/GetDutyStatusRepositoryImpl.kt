/*
 * Builds the driver's duty status by reading the current driver from storage, fetching that
 * driver's duty status from the network and pairing it with a pre-start time in milliseconds read
 * from config. The remote shift, address and location models are mapped one level at a time into
 * the core data models, and timestamps are parsed from offset date-time strings. Failures from
 * storage, from config and from a failed network Result are converted to GetDutyStatusException.
 * Its code comes from a WorkerServiceException when there is one, and otherwise from the error
 * message.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.repository

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.GetDutyStatusException
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.GetDutyStatusRepository
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.AddressDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.GetDutyStatusDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.LocationDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.ShiftDataModel
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.AddressRemoteModel
import com.obtador.delivery.network.worker.models.DutyStatusRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.ShiftRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlin.Result

/**
 * Each source is passed in as a function, so this class only composes the streams they return and
 * maps their values.
 */
internal class GetDutyStatusRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    private val getDutyStatusFromNetwork: (workerId: Int) -> Observable<Result<DutyStatusRemoteModel>>,
    private val getUpcomingShiftStarterInMillisFromConfig: () -> Single<Long>,
) : GetDutyStatusRepository {

    /**
     * For every driver emitted, zip pairs the network result with the config value. Because the
     * config stream emits once, each driver yields at most one status. Only failures carried
     * inside the Result are wrapped by the combiner.
     */
    override fun invoke(): Observable<GetDutyStatusDataModel> =
        getCurrentDriverFromStorage
            .invoke().onErrorResumeNext(
                Function { throwable ->
                    Observable.error(throwable.toGetDutyStatusException())
                }
            ).flatMap { driver ->
                Observable.zip(
                    getDutyStatusFromNetwork.invoke(driver.id),
                    getUpcomingShiftStarterInMillisFromConfig.invoke()
                        .toObservable()
                        .onErrorResumeNext(
                            Function { throwable ->
                                Observable.error(throwable.toGetDutyStatusException())
                            }
                        )
                ) { result: Result<DutyStatusRemoteModel>, preStartTime: Long ->
                    result.getOrNull()?.toGetDutyStatusDataModel(preStartTime)
                        ?: throw result.exceptionOrNull().toGetDutyStatusException()
                }
            }

    /**
     * Absent shifts stay null, and preStartTime is passed through unchanged as the last field.
     */
    private fun DutyStatusRemoteModel.toGetDutyStatusDataModel(preStartTime: Long) =
        GetDutyStatusDataModel(
            previousShift?.toShiftDataModel(),
            currentShift?.toShiftDataModel(),
            upcomingShift?.toShiftDataModel(),
            preStartTime
        )

    private fun ShiftRemoteModel.toShiftDataModel() = ShiftDataModel(
        id = id,
        startsAt = startsAt.toLocalDateTime(),
        endsAt = endsAt.toLocalDateTime(),
        isShifted = isShifted,
        isShiftable = isShiftable,
        address = address?.toAddressDataModel()
    )

    private fun AddressRemoteModel.toAddressDataModel() = AddressDataModel(
        name = name,
        street = street,
        zipCode = zipCode,
        city = city,
        location = location?.toLocationDataModel()
    )

    private fun LocationRemoteModel.toLocationDataModel() =
        LocationDataModel(latitude = latitude, longitude = longitude)

    /**
     * A WorkerServiceException supplies its own code, any other throwable supplies its message,
     * and null gives a null code. The original throwable is always kept as the cause.
     */
    private fun Throwable?.toGetDutyStatusException(): GetDutyStatusException {
        val code = when (this) {
            null -> null
            is WorkerServiceException -> this.code
            else -> this.message
        }
        return GetDutyStatusException(code, this)
    }

    /**
     * ISO_OFFSET_DATE_TIME requires an offset in the string, but LocalDateTime keeps only the
     * written date and time and drops the offset without converting zones. A string without an
     * offset throws DateTimeParseException, which leaves the combiner unwrapped.
     */
    private fun String.toLocalDateTime(): LocalDateTime =
        LocalDateTime.parse(this, ISO_DATE_FORMATTER)

    companion object {
        private val ISO_DATE_FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
