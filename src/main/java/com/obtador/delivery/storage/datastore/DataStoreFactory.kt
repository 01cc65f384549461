/*
 * Builds a typed DataStore from the held Context, given the backing file name and the serializer
 * for its values; subclasses fix both for one type.
 */
package com.obtador.delivery.storage.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.createDataStore

internal open class DataStoreFactory<T> constructor(private val context: Context) {
    fun createDataStore(fileName: String, serializer: Serializer<T>): DataStore<T> {
        return context.createDataStore(
            fileName = fileName,
            serializer = serializer,
        )
    }
}
