/*
 * Fixes the generic factory to driver billing periods: create returns a DataStore over the
 * constant file name below, serialized by DriverBillingSerializer, a file distinct from the driver
 * bags store.
 */
package com.obtador.delivery.storage.datastore.billing

import android.content.Context
import androidx.datastore.core.DataStore
import com.obtador.delivery.storage.datastore.DataStoreFactory

internal class DriverBillingDataStoreFactory constructor(context: Context) :
    DataStoreFactory<DriverBillingPeriodsProto>(context) {
    fun create(): DataStore<DriverBillingPeriodsProto> {
        return createDataStore(
            fileName = FILENAME,
            serializer = DriverBillingSerializer,
        )
    }

    companion object {
        private const val FILENAME = "driver_billing_proto"
    }
}
