/*
 * Declares storage for a single current driver: setting and removing return a Completable, while
 * reading returns an Observable, which may emit more than once.
 */
package com.obtador.delivery.storage.worker

import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable

interface DriverStorage {

    fun setCurrentDriver (driver: DriverLocalModel): Completable

    fun getCurrentDriver (): Observable<DriverLocalModel>

    fun removeCurrentDriver (): Completable
}
