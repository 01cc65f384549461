/*
 * Stores delivery bags in a proto DataStore and exposes them to RxJava callers. Reads map each
 * snapshot of the DataStore's data flow to BagLocalModel values, so subscribers also see later
 * changes. Writes run an updateData transform inside a cold flow and do nothing until the returned
 * Observable is subscribed.
 */
package com.obtador.delivery.storage.datastore.bag

import androidx.datastore.core.DataStore
import com.obtador.delivery.storage.bag.BagNotFoundException
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asObservable

class BagStorageImpl(private val dataStore: DataStore<DriverBagsProto>) : BagStorage {

    /**
     * A snapshot with no bag matching both taskName and bagId throws BagNotFoundException inside
     * map, which ends the stream with an error.
     */
    override fun getBag(taskName: String, bagId: Int): Observable<BagLocalModel> =
        dataStore.data.asObservable()
            .map { driverBags ->
                driverBags.bagsList?.firstOrNull { it.taskName == taskName && it.bagPosition == bagId }?.toBagLocalModel() ?: throw BagNotFoundException()
            }

    /**
     * When no bag matches taskName, this returns an empty list instead of an error.
     */
    override fun getBags(taskName: String): Observable<List<BagLocalModel>> =
        dataStore.data.asObservable()
            .map { driverBags ->
                driverBags.bagsList
                    ?.filter { it.taskName == taskName }
                    ?.map { it.toBagLocalModel() } ?: emptyList()
            }

    override fun getBags(): Observable<List<BagLocalModel>> =
        dataStore.data.asObservable()
            .map { driverBags ->
                driverBags.bagsList
                    ?.map { it.toBagLocalModel() } ?: emptyList()
            }

    /**
     * With stored bags for tasks A and B, setBags("A", listOf(x)) keeps B's bags and replaces A's
     * with x. The new bags are appended after the bags of other tasks.
     */
    override fun setBags(taskName: String, bags: List<BagLocalModel>): Observable<Boolean> = flow {
        dataStore.updateData { orderProto ->
            orderProto.toBuilder()
                .apply {
                    // Keep the bags of other tasks and replace those of this task
                    bagsList
                        .filter { it.taskName != taskName }
                        .toMutableList()
                        .apply { addAll(bags.map { bag -> bag.toBagProto() }) }
                        .let { listOfBagProto ->
                            clearBags()
                            // The list was built from bagsList before clearBags, so clearing first
                            // keeps the kept bags from being added twice.
                            addAllBags(listOfBagProto)
                        }
                }
                .build()
        }
        // True is emitted only after updateData completes, and any exception becomes false through
        // catch.
        emit(true)
    }
        .catch { emit(false) }
        .asObservable()

    /**
     * This replaces the bags of every task.
     */
    override fun setBags(bags: List<BagLocalModel>): Observable<Boolean> = flow {
        dataStore.updateData { orderProto ->
            orderProto.toBuilder()
                .clearBags()
                .addAllBags(bags.map { it.toBagProto() })
                .build()
        }
        emit(true)
    }.catch { emit(false) }.asObservable()

    override fun clearBags(): Observable<Boolean> = flow {
        dataStore.updateData { orderProto ->
            orderProto.toBuilder().clearBags().build()
        }
        emit(true)
    }
        .catch { emit(false) }
        .asObservable()

    private fun BagLocalModel.toBagProto() = BagProto.newBuilder()
        .setBagPosition(bagPosition)
        .setTaskName(taskName)
        .setIsCollected(isCollected)
        .setIsDroppedOff(isDroppedOff)
        .build()

    private fun BagProto.toBagLocalModel() = BagLocalModel(taskName, bagPosition, isCollected, isDroppedOff)

}
