/*
 * Loads the current driver's upcoming shift, together with a pre-start time read from
 * configuration. The first stored driver's id drives the network request. That request runs in
 * parallel with the config read through Single.zip. The zip function maps the shift, its start
 * time and its address into one data model. Storage failures, config failures and failed network
 * Results are turned into GetUpcomingShiftException.
 */
package com.obtador.delivery.features.driver.upcomingshift.repository

import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetUpcomingShiftException
import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetUpcomingShiftRepository
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.ShiftDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.UpcomingShiftDataModel
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.AddressRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.ShiftRemoteModel
import com.obtador.delivery.network.worker.models.UpcomingShiftRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class GetUpcomingShiftRepositoryImpl(
    val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    val getUpcomingShiftFromNetwork: (Int) -> Single<Result<UpcomingShiftRemoteModel>>,
    val getUpcomingShiftPreStartTimeFromConfig: () -> Single<Long>
) : GetUpcomingShiftRepository {

    /**
     * Zip subscribes to both sources and fails as soon as either of them errors. Config errors are
     * wrapped. The network Single's own errors are not wrapped. A successful Result always yields
     * a model, even when its shift and address are null. The throw is reached only when the Result
     * is a failure, and then its exception becomes the cause.
     */
    override fun invoke(): Single<UpcomingShiftDataModel> {
        return getCurrentDriverFromStorage()
            .firstOrError()
            .onErrorResumeNext { Single.error(it.toGetStateException()) }
            .flatMap { driver ->
                Single
                    .zip(
                        getUpcomingShiftFromNetwork(driver.id),
                        getUpcomingShiftPreStartTimeFromConfig()
                            .onErrorResumeNext { Single.error(it.toGetStateException()) },
                        { upcomingShift, preStartTime ->
                            upcomingShift.getOrNull()
                                ?.toUpcomingShiftDataModel(preStartTime, driver.vehicle)
                                ?: throw upcomingShift.exceptionOrNull().toGetStateException()
                        })
            }
    }

    /**
     * The shift and the address are each left null when the remote model lacks them, so consumers
     * must handle either being absent. The vehicle comes from the stored driver, not from the
     * network.
     */
    private fun UpcomingShiftRemoteModel.toUpcomingShiftDataModel(
        preStartTime: Long,
        vehicle: String
    ): UpcomingShiftDataModel = UpcomingShiftDataModel(
        preStartTime = preStartTime,
        shift = shift?.toShiftDataModel(),
        address = address?.toAddressDataModel(vehicle)
    )

    /**
     * If startsAt does not match the formatter, for example because it has no offset, parsing
     * throws DateTimeParseException. Because this happens inside the zip function, it reaches
     * subscribers as the Single's error without being wrapped. The offset is dropped, not
     * converted: a time of 10:00+02:00 becomes a local time of 10:00.
     */
    private fun ShiftRemoteModel.toShiftDataModel(): ShiftDataModel = ShiftDataModel(
        id = id,
        startsAt = startsAt.toLocalDateTime()
    )

    private fun AddressRemoteModel.toAddressDataModel(
        vehicle: String
    ): AddressDataModel = AddressDataModel(
        name = name,
        street = street,
        zipCode = zipCode,
        city = city,
        location = location?.toLocationDataModel(),
        vehicle = vehicle
    )

    private fun LocationRemoteModel.toLocationDataModel(): LocationDataModel = LocationDataModel(
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Uses the same rule as the address repository. A WorkerServiceException gives its code as the
     * message, and any other throwable gives its message. A null receiver gives null for both the
     * message and the cause.
     */
    private fun Throwable?.toGetStateException(): GetUpcomingShiftException = GetUpcomingShiftException(
        message = when (this) {
            null -> null
            is WorkerServiceException -> code
            else -> message
        },
        cause = this
    )

    // Parses an ISO offset date-time and keeps only its local date and time
    private fun String.toLocalDateTime(): LocalDateTime = LocalDateTime.parse(this, FORMATTER)

    companion object {
        // ISO_OFFSET_DATE_TIME requires an offset such as Z or +02:00. DateTimeFormatter is
        // immutable, so one shared instance serves every parse.
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
