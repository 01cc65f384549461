/*
 * Source of the bag-collection success flag, emitted as an Observable.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Observable

interface ValidateBagsCollectedRepository {
    fun bagsCollected(): Observable<ValidateBagsCollectedDataModel>
}
