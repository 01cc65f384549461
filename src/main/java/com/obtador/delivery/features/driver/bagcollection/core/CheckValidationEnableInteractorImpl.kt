/*
 * Emits Success only when the list of checked flags is non-empty and every flag is true, and
 * Failure otherwise, as a single-item Observable.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Observable

class CheckValidationEnableInteractorImpl : CheckValidationEnableInteractor {

    override operator fun invoke(listOfChecked: List<Boolean>): Observable<CheckValidationEnableResultModel> =
        when {
            // Empty input must be caught first because reduce throws on an empty list.
            listOfChecked.isEmpty() -> {
                Observable.just(CheckValidationEnableResultModel.Failure)
            }
            listOfChecked.reduce { acc, itemState -> acc && itemState } -> {
                Observable.just(CheckValidationEnableResultModel.Success)
            }
            else -> {
                Observable.just(CheckValidationEnableResultModel.Failure)
            }
        }

}
