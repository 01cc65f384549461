/*
 * Gathers what shift booking needs by reading the current driver from local storage and then
 * asking a service for the booking form URL. The driver's phone number and id are merged with that
 * URL into one model. Both sources are injected functions, so each invoke call subscribes to them
 * afresh. Failures are sorted by origin into three feature exceptions.
 */
package com.obtador.delivery.features.statistics.repository

import com.obtador.delivery.features.statistics.core.repository.GetShiftBookingInfosRepository
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingException
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingGetFormUrlException
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingGetProfileException
import com.obtador.delivery.features.statistics.core.repository.model.GetShiftBookingInfosDataModel
import com.obtador.delivery.network.config.ShiftBookingFormUrlException
import com.obtador.delivery.storage.worker.DriverNotFoundException
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single

internal class GetShiftBookingInfosRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    private val getShiftsBookingFormUrlFromService: () -> Single<String>,
) : GetShiftBookingInfosRepository {
    override fun invoke(): Single<GetShiftBookingInfosDataModel> {
        // singleOrError needs the storage stream to emit exactly one driver and complete; an empty
        // stream or a second item fails with a plain error that reaches the generic branch. The
        // URL is requested only after a driver arrives, so a missing driver never reaches the
        // service.
        return getCurrentDriverFromStorage().singleOrError().flatMap { driver ->
            getShiftsBookingFormUrlFromService().map { url ->
                driver to url
            }
        }
            .map { (driver, url) ->
                GetShiftBookingInfosDataModel(
                    shiftsBookingUrl = url,
                    driverPhoneNumber = driver.phoneNumber,
                    driverId = driver.id,
                )
            }
            .onErrorResumeNext {
                // Map the failure source to a feature-specific exception
                Single.error(
                    when (it) {
                        is ShiftBookingFormUrlException -> it.toGetShiftBookingGetFormUrlException()
                        is DriverNotFoundException -> it.toGetShiftsBookingGetProfileException()
                        else -> it.toGetShiftBookingException()
                    },
                )
            }
    }

    /**
     * Copies the source message and keeps the source error as cause, as the two converters below
     * also do.
     */
    private fun Throwable.toGetShiftBookingGetFormUrlException(): GetShiftsBookingGetFormUrlException {
        return GetShiftsBookingGetFormUrlException(message = message, cause = this)
    }

    private fun Throwable.toGetShiftsBookingGetProfileException(): GetShiftsBookingGetProfileException {
        return GetShiftsBookingGetProfileException(message = message, cause = this)
    }

    private fun Throwable.toGetShiftBookingException(): GetShiftsBookingException {
        return GetShiftsBookingException(message = message, cause = this)
    }
}
