/*
 * Registers the app's storage layer as Koin singletons, each built lazily on first request and
 * then shared. Most entries start from an Android-context factory that opens a backing store
 * (SharedPreferences, DataStore or Room). The store is then wrapped, sometimes through a proto
 * adapter, in the implementation bound to its storage interface. Task storage reuses the single
 * Room database and also needs a Clock from the Koin graph.
 */
package com.obtador.delivery.di

import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.billing.BillingStorage
import com.obtador.delivery.storage.datastore.billing.BillingProtoStorage
import com.obtador.delivery.storage.datastore.billing.BillingStorageImpl
import com.obtador.delivery.storage.datastore.billing.DriverBillingDataStoreFactory
import com.obtador.delivery.storage.datastore.bag.BagStorageImpl
import com.obtador.delivery.storage.datastore.bag.DriverBagsDataStoreFactory
import com.obtador.delivery.storage.datastore.driver.DriverDataStoreFactory
import com.obtador.delivery.storage.datastore.driver.DriverProtoStorage
import com.obtador.delivery.storage.datastore.driver.DriverStorageImpl
import com.obtador.delivery.storage.room.DeliveryDatabase
import com.obtador.delivery.storage.room.DeliveryDatabaseFactory
import com.obtador.delivery.storage.room.task.TaskStorageImpl
import com.obtador.delivery.storage.sharedpreferences.SharedPreferencesFactory
import com.obtador.delivery.storage.sharedpreferences.user.UserTokensStorageImpl
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.worker.DriverStorage
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object StorageInjection {
    /**
     * Because every entry is a `single`, each factory's `create` runs at most once per Koin
     * instance, so only one handle to each backing store exists.
     */
    private val storageModule = module {
        single<SharedPreferencesFactory> {
            SharedPreferencesFactory(androidContext())
        }

        // The Room database is its own singleton so that DAOs taken from it, such as the task DAO
        // below, share one database instance instead of each opening another.
        single<DeliveryDatabase> {
            DeliveryDatabaseFactory(androidContext())
                .create()
        }

        // The string picks the preferences file name, so changing it would make previously saved
        // tokens unreachable.
        single<UserTokensStorage> {
            get<SharedPreferencesFactory>()
                .create("user_tokens_storage")
                .let(::UserTokensStorageImpl)
        }

        // The chain runs factory `create`, then the proto adapter, then the interface
        // implementation; billing below follows the same order.
        single<DriverStorage> {
            DriverDataStoreFactory(androidContext())
                .create()
                .let(::DriverProtoStorage)
                .let(::DriverStorageImpl)
        }

        single<BagStorage> {
            DriverBagsDataStoreFactory(androidContext())
                .create()
                .let(::BagStorageImpl)
        }

        // This module declares no Clock, so resolving TaskStorage fails unless another loaded
        // module provides one.
        single<TaskStorage> {
            val dao = get<DeliveryDatabase>().taskDao()
            val clock = get<Clock>()
            TaskStorageImpl(dao, clock)
        }

        single<BillingStorage> {
            DriverBillingDataStoreFactory(androidContext())
                .create()
                .let(::BillingProtoStorage)
                .let(::BillingStorageImpl)
        }
    }

    /**
     * Exposed for loading into Koin at startup.
     */
    val modules: Module = storageModule
}
