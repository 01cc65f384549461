/*
 * Reads the single stored value once, or replaces it, reactively.
 */
package com.obtador.delivery.storage.datastore

import io.reactivex.Completable
import io.reactivex.Single

internal interface ProtoStorage<T> {
    fun getData(): Single<T>

    fun updateData(data: T): Completable
}
