/*
 * Reactive contract for reading and writing locally stored bags, either all at once or for a
 * single task name. Every call returns an Observable, and the set and clear calls report their
 * outcome as an emitted Boolean.
 */
package com.obtador.delivery.storage.bag

import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Observable

interface BagStorage {

    fun getBags(): Observable<List<BagLocalModel>>

    fun getBags(taskName: String): Observable<List<BagLocalModel>>

    fun getBag(taskName: String, bagId: Int): Observable<BagLocalModel>

    fun setBags(bags: List<BagLocalModel>): Observable<Boolean>

    fun setBags(taskName: String, bags: List<BagLocalModel>): Observable<Boolean>

    fun clearBags(): Observable<Boolean>
}
