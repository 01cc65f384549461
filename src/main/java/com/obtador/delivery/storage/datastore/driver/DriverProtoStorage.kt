/*
 * Adapts a DriverProto DataStore to ProtoStorage through the RxJava2 DataStore extensions, reading
 * one snapshot and replacing the stored value whole.
 */
package com.obtador.delivery.storage.datastore.driver

import androidx.datastore.core.DataStore
import androidx.datastore.rxjava2.data
import androidx.datastore.rxjava2.updateDataAsync
import com.obtador.delivery.storage.datastore.ProtoStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class DriverProtoStorage constructor(private val dataStore: DataStore<DriverProto>) :
    ProtoStorage<DriverProto> {

    /**
     * firstOrError takes only the first emission, so callers get a single snapshot rather than
     * later changes.
     */
    override fun getData(): Single<DriverProto> = dataStore.data().firstOrError()

    /**
     * The transform ignores the current value and returns the given proto, so updates overwrite
     * rather than merge; the result is reduced to completion or error.
     */
    override fun updateData(data: DriverProto): Completable =
        dataStore.updateDataAsync(Function { Single.fromCallable { data } }).ignoreElement()
}
