/*
 * Implements DriverStorage over ProtoStorage, copying DriverLocalModel to and from DriverProto
 * field by field. Reads give one snapshot wrapped as an Observable. Writes overwrite the whole
 * stored proto, and clearing writes an empty proto rather than deleting anything. Each operation
 * rewraps upstream errors in its own exception type, keeping the original message and cause.
 */
package com.obtador.delivery.storage.datastore.driver

import com.obtador.delivery.storage.datastore.ProtoStorage
import com.obtador.delivery.storage.worker.DriverClearException
import com.obtador.delivery.storage.worker.DriverNotFoundException
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.storage.worker.DriverUpdateException
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class DriverStorageImpl constructor(private val protoStorage: ProtoStorage<DriverProto>) :
    DriverStorage {

    /**
     * Only read errors become DriverNotFoundException, because map runs after the error handler
     * and its failures pass through unwrapped. After removeCurrentDriver, this still emits a model
     * built from the empty proto's default fields instead of failing.
     */
    override fun getCurrentDriver(): Observable<DriverLocalModel> =
        protoStorage.getData()
            .onErrorResumeNext { throwable -> Single.error((throwable.toDriverNotFoundException())) }
            .map { driverProto -> driverProto.toDriverLocalModel() }
            .toObservable()

    override fun setCurrentDriver(driver: DriverLocalModel): Completable =
        protoStorage.updateData(driver.toDriverProto())
            .onErrorResumeNext { throwable -> Completable.error(throwable.toDriverUpdateException()) }

    override fun removeCurrentDriver(): Completable =
        protoStorage.updateData(emptyDriverProto())
            .onErrorResumeNext { throwable -> Completable.error(throwable.toDriverClearException()) }

    private fun Throwable.toDriverNotFoundException(): DriverNotFoundException {
        return DriverNotFoundException(message, this)
    }

    private fun Throwable.toDriverUpdateException(): DriverUpdateException {
        return DriverUpdateException(message, this)
    }

    private fun Throwable.toDriverClearException(): DriverClearException {
        return DriverClearException(message, this)
    }

    /**
     * The model's name goes into the proto's fullName field, and toDriverLocalModel reads it back
     * from there.
     */
    private fun DriverLocalModel.toDriverProto(): DriverProto {
        return DriverProto.newBuilder()
            .setId(id)
            .setFullName(name)
            .setPhoneNumber(phoneNumber)
            .setCompany(company)
            .setVehicle(vehicle)
            .build()
    }

    private fun emptyDriverProto(): DriverProto = DriverProto.newBuilder().build()

    private fun DriverProto.toDriverLocalModel(): DriverLocalModel {
        return DriverLocalModel(id, fullName, phoneNumber, company, vehicle)
    }
}
