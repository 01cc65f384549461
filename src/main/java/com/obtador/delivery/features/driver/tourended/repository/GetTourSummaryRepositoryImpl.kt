/*
 * Builds the tour summary for the current driver: the first stored driver supplies an id, that id
 * drives a network request, and the wrapped remote result is mapped field by field into data
 * models. Failures reach callers as GetTourSummaryException. The driver and network sources are
 * passed in as functions, so this class keeps no state of its own.
 */
package com.obtador.delivery.features.driver.tourended.repository

import com.obtador.delivery.features.driver.tourended.core.repository.GetTourSummaryException
import com.obtador.delivery.features.driver.tourended.core.repository.GetTourSummaryRepository
import com.obtador.delivery.features.driver.tourended.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.GetTourSummaryDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.SummaryDataModel
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.AddressRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.SummaryRemoteModel
import com.obtador.delivery.network.worker.models.TourSummaryRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Result

internal class GetTourSummaryRepositoryImpl(
    private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
    private val getTourSummaryFromNetwork: (Int) -> Observable<Result<TourSummaryRemoteModel>>
) : GetTourSummaryRepository {

    override fun invoke(): Single<GetTourSummaryDataModel> {
        // Only the first driver is used. An empty driver stream fails in firstOrError with
        // NoSuchElementException, and that failure, like any other storage error, is converted
        // before the network step.
        return getCurrentDriverFromStorage()
            .firstOrError()
            .onErrorResumeNext { Single.error(it.toGetTourSummaryException()) }
            .flatMap { getTourSummaryFromNetwork(it.id).firstOrError() }
            .map {
                // A failed Result does not end the network stream with an error. Its stored
                // exception is rethrown here as GetTourSummaryException, which map passes on as
                // the Single's error.
                it.getOrNull()?.toTourSummaryDataModel() ?: throw it.exceptionOrNull().toGetTourSummaryException()
            }
    }

    /**
     * A WorkerServiceException passes its code as the first argument. Any other throwable passes
     * its message, and null gives null for both arguments.
     */
    private fun Throwable?.toGetTourSummaryException(): GetTourSummaryException = when (this) {
        null -> GetTourSummaryException(null, null)
        is WorkerServiceException -> GetTourSummaryException(code, this)
        else -> GetTourSummaryException(message, this)
    }

    private fun TourSummaryRemoteModel.toTourSummaryDataModel(): GetTourSummaryDataModel {
        return GetTourSummaryDataModel(
            this.address.toAddressDataModel(),
            this.summary.toSummaryDataModel()
        )
    }

    private fun AddressRemoteModel.toAddressDataModel(): AddressDataModel {
        return AddressDataModel(
            name,
            street,
            zipCode,
            city,
            location?.toLocationDataModel()
        )
    }

    private fun LocationRemoteModel.toLocationDataModel(): LocationDataModel {
        return LocationDataModel(
            latitude,
            longitude
        )
    }

    private fun SummaryRemoteModel.toSummaryDataModel(): SummaryDataModel {
        return SummaryDataModel(
            addressesDelivered,
            ordersDelivered,
            ordersFailed,
            mealVouchersToReturnInCents
        )
    }
}
