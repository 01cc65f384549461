/*
 * Adapts the billing DataStore to ProtoStorage through its RxJava2 bridge.
 */
package com.obtador.delivery.storage.datastore.billing

import androidx.datastore.core.DataStore
import androidx.datastore.rxjava2.data
import androidx.datastore.rxjava2.updateDataAsync
import com.obtador.delivery.storage.datastore.ProtoStorage
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.ExperimentalCoroutinesApi

internal class BillingProtoStorage constructor(
    private val dataStore: DataStore<DriverBillingPeriodsProto>,
) : ProtoStorage<DriverBillingPeriodsProto> {
    /**
     * Takes just the first emitted value, the current stored message, and then completes.
     */
    @ExperimentalCoroutinesApi
    override fun getData(): Single<DriverBillingPeriodsProto> =
        dataStore.data().firstOrError()

    /**
     * Overwrites the whole stored message with data regardless of its current value; the written
     * result is dropped.
     */
    @ExperimentalCoroutinesApi
    override fun updateData(data: DriverBillingPeriodsProto): Completable =
        dataStore.updateDataAsync { Single.fromCallable { data } }.ignoreElement()
}
