/*
 * Finds the hub address of the current driver's upcoming shift. It takes the first driver emitted
 * by storage and uses that driver's id to fetch the upcoming shift from the network. It then maps
 * the shift's address, together with the driver's vehicle, into a data model. Failures of the
 * storage lookup and failed network Results are turned into GetHubAddressException.
 */
package com.obtador.delivery.features.driver.upcomingshift.repository

import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetHubAddressException
import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetHubAddressRepository
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.LocationDataModel
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.AddressRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.UpcomingShiftRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single

class GetHubAddressRepositoryImpl(
    val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    val getUpcomingShiftFromNetwork: (Int) -> Single<Result<UpcomingShiftRemoteModel>>
) : GetHubAddressRepository {

    /**
     * If storage completes without emitting, firstOrError raises NoSuchElementException, which is
     * then wrapped like any other storage error. Errors that the network Single itself signals,
     * rather than a failed Result, pass through unwrapped. A successful Result whose address is
     * null also throws. In that case exceptionOrNull is null, so the exception has neither a
     * message nor a cause. Anything thrown inside map becomes the Single's error.
     */
    override fun invoke(): Single<AddressDataModel> {
        return getCurrentDriverFromStorage()
            .firstOrError()
            .onErrorResumeNext { Single.error(it.toGetHubAddressException()) }
            .flatMap { driver ->
                getUpcomingShiftFromNetwork(driver.id)
                    .map { upcomingShift ->
                        upcomingShift.getOrNull()
                            ?.address
                            ?.toAddressDataModel(driver.vehicle)
                            ?: throw upcomingShift.exceptionOrNull().toGetHubAddressException()
                    }
            }
    }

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
     * The receiver is nullable so that a successful Result with a missing address can still
     * produce an exception. A WorkerServiceException contributes its code as the message, and any
     * other throwable contributes its own message. The original throwable is kept as the cause.
     */
    private fun Throwable?.toGetHubAddressException(): GetHubAddressException = GetHubAddressException(
        message = when (this) {
            null -> null
            is WorkerServiceException -> code
            else -> message
        },
        cause = this
    )
}
