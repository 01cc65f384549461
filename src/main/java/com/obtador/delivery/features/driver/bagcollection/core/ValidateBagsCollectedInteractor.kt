/*
 * Contract for a single call that emits bag validation results as an Observable.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Observable

interface ValidateBagsCollectedInteractor {
    operator fun invoke(): Observable<ValidateBagsCollectedResultModel>
}
