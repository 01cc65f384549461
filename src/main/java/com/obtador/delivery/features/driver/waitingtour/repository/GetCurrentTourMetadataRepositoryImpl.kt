/*
 * Looks up the current driver from storage, then fetches that driver's tour metadata from the
 * network by its id and maps it to CurrentTourMetadataDataModel. Only the first stored driver is
 * used. Storage errors, including a driver stream that ends empty, and failed network Results both
 * surface as GetCurrentTourMetadataException. If the network Maybe completes empty, the result
 * completes empty too.
 */
package com.obtador.delivery.features.driver.waitingtour.repository

import com.obtador.delivery.features.driver.waitingtour.core.repository.GetCurrentTourMetadataException
import com.obtador.delivery.features.driver.waitingtour.core.repository.GetCurrentTourMetadataRepository
import com.obtador.delivery.features.driver.waitingtour.core.repository.model.CurrentTourMetadataDataModel
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.CurrentTourMetadataRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Result

private typealias GetCurrentDriverFromStorage = () -> Observable<DriverLocalModel>
private typealias GetCurrentTourMetadataFromNetwork = (Int) -> Maybe<Result<CurrentTourMetadataRemoteModel>>

internal class GetCurrentTourMetadataRepositoryImpl(
    private val getCurrentDriverFromStorage: GetCurrentDriverFromStorage,
    private val getCurrentTourMetadataFromNetwork: GetCurrentTourMetadataFromNetwork
) : GetCurrentTourMetadataRepository {

    override fun invoke(): Maybe<CurrentTourMetadataDataModel> {
        // firstOrError errors with NoSuchElementException when storage completes without emitting
        // a driver, and onErrorResumeNext wraps that like any other storage failure.
        return getCurrentDriverFromStorage()
            .firstOrError()
            .onErrorResumeNext {
                Single.error(it.toGetCurrentTourMetadataException())
            }
            .flatMapMaybe {
                // Throwing inside map turns a failed Result into a Maybe error, and it is wrapped
                // here because the earlier onErrorResumeNext does not see errors raised downstream
                // of it.
                getCurrentTourMetadataFromNetwork(it.id).map { result ->
                    result.getOrNull()?.toCurrentTourMetadataDataModel()
                        ?: throw result.exceptionOrNull().toGetCurrentTourMetadataException()
                }
            }
    }

    private fun Throwable?.toGetCurrentTourMetadataException(): GetCurrentTourMetadataException {
        // A WorkerServiceException supplies its code as the message, any other throwable keeps its
        // own message, and null gives neither message nor cause.
        val message = when (this) {
            null -> null
            is WorkerServiceException -> code
            else -> message
        }
        return GetCurrentTourMetadataException(message, this)
    }

    private fun CurrentTourMetadataRemoteModel.toCurrentTourMetadataDataModel(): CurrentTourMetadataDataModel {
        return CurrentTourMetadataDataModel(
            addressesCount = addressesCount,
            ordersCount = ordersCount,
            totalBagsCount = totalBagsCount,
            preparedBagsCount = preparedBagsCount,
            isExpress = isExpress
        )
    }

}
