/*
 * Stores the current driver as five separate SharedPreferences entries and exposes reading,
 * writing and removal as RxJava streams. Reads run lazily when the Observable is subscribed. A
 * driver counts as present only when the id differs from -1 and name, phone and company are all
 * set. Writes go through apply() and removal through commit(). All three methods share the
 * companion key constants, so what setCurrentDriver writes is what getCurrentDriver reads back.
 */
package com.obtador.delivery.storage.sharedpreferences.driver

import android.content.SharedPreferences
import com.obtador.delivery.storage.worker.DriverNotFoundException
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.storage.worker.DriverUpdateException
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable

@Deprecated(
    message = "Use DriverStorageImpl from DataStore instead.",
    replaceWith = ReplaceWith("DriverStorageImpl", "com.obtador.delivery.storage.datastore.driver.DriverStorageImpl")
)
class DriverStorageImpl(private val sharedPreferences: SharedPreferences) : DriverStorage {

    override fun getCurrentDriver(): Observable<DriverLocalModel> {
        return Observable.fromCallable {
            val id = sharedPreferences.getInt(KEY_DRIVER_ID, DEFAULT_DRIVER_ID)
            val name = sharedPreferences.getString(KEY_DRIVER_NAME, null)
            val phone = sharedPreferences.getString(KEY_DRIVER_PHONE, null)
            val company = sharedPreferences.getString(KEY_DRIVER_COMPANY, null)
            val vehicle = sharedPreferences.getString(KEY_DRIVER_VEHICLE, DEFAULT_DRIVER_VEHICLE)

            // Example: a stored id of 42 with no company key leaves company null, so the stream
            // errors with DriverNotFoundException instead of emitting. Vehicle is not checked
            // here; when it is missing it falls back to bicycle.
            if (id == DEFAULT_DRIVER_ID || name == null || phone == null || company == null) {
                throw DriverNotFoundException()
            } else {
                DriverLocalModel(
                    id = id,
                    name = name,
                    phoneNumber = phone,
                    company = company,
                    vehicle = vehicle ?: DEFAULT_DRIVER_VEHICLE
                )
            }
        }
    }

    override fun setCurrentDriver(driver: DriverLocalModel): Completable {
        return Completable.fromCallable {
            // apply() updates the in-memory values at once and queues the disk write
            // asynchronously. Only exceptions thrown while building the edit reach
            // onErrorResumeNext, which wraps them in DriverUpdateException.
            sharedPreferences.edit()
                .putInt(KEY_DRIVER_ID, driver.id)
                .putString(KEY_DRIVER_NAME, driver.name)
                .putString(KEY_DRIVER_PHONE, driver.phoneNumber)
                .putString(KEY_DRIVER_COMPANY, driver.company)
                .putString(KEY_DRIVER_VEHICLE, driver.vehicle)
                .apply()
        }.onErrorResumeNext { Completable.error(DriverUpdateException(cause = it)) }
    }

    override fun removeCurrentDriver(): Completable {
        return Completable.fromAction {
            val editor = sharedPreferences.edit()

            editor.remove(KEY_DRIVER_ID)
            editor.remove(KEY_DRIVER_NAME)
            editor.remove(KEY_DRIVER_PHONE)
            editor.remove(KEY_DRIVER_COMPANY)
            editor.remove(KEY_DRIVER_VEHICLE)

            // commit() writes synchronously on the subscribing thread. Its boolean result is not
            // checked, so the Completable completes either way.
            editor.commit()
        }
    }

    /* Constants */

    companion object {
        const val KEY_DRIVER_ID = "driver_storage.keys.id"
        const val KEY_DRIVER_NAME = "driver_storage.keys.name"
        const val KEY_DRIVER_PHONE = "driver_storage.keys.phone"
        const val KEY_DRIVER_COMPANY = "driver_storage.keys.company"
        const val KEY_DRIVER_VEHICLE = "driver_storage.keys.vehicle"

        /**
         * getCurrentDriver treats this id as meaning that no driver is stored.
         */
        const val DEFAULT_DRIVER_ID = -1
        const val DEFAULT_DRIVER_VEHICLE = "bicycle"
    }
}
