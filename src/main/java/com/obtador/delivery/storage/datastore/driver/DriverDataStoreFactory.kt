/*
 * Builds the driver DataStore by passing the base factory a fixed file name and DriverSerializer,
 * which handles reading, writing and the default value.
 */
package com.obtador.delivery.storage.datastore.driver

import android.content.Context
import androidx.datastore.core.DataStore
import com.obtador.delivery.storage.datastore.DataStoreFactory

internal class DriverDataStoreFactory constructor(context: Context) :
    DataStoreFactory<DriverProto>(context) {

    fun create(): DataStore<DriverProto> = createDataStore(FILENAME, DriverSerializer)

    companion object {
        private const val FILENAME = "driver_proto"
    }
}
