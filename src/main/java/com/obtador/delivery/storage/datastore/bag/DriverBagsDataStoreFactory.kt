/*
 * Fixes the generic factory to driver bags: each create call yields a DataStore over the constant
 * file name below, read and written through DriverBagsSerializer.
 */
package com.obtador.delivery.storage.datastore.bag

import android.content.Context
import androidx.datastore.core.DataStore
import com.obtador.delivery.storage.datastore.DataStoreFactory

internal class DriverBagsDataStoreFactory constructor(context: Context) :
    DataStoreFactory<DriverBagsProto>(context) {
    fun create(): DataStore<DriverBagsProto> {
        return createDataStore(
            fileName = FILENAME,
            serializer = DriverBagsSerializer,
        )
    }

    companion object {
        private const val FILENAME = "driver_bags_proto"
    }
}
