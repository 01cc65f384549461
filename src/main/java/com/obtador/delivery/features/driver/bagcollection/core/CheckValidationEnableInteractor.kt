/*
 * Turns a list of per-bag checked flags into an Observable validation result.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Observable

interface CheckValidationEnableInteractor {

    operator fun invoke(listOfChecked: List<Boolean>): Observable<CheckValidationEnableResultModel>
}
