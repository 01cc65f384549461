/*
 * Declares the use case that streams results for the next delivery address.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressResultModel
import io.reactivex.Observable

internal interface GetNextAddressInteractor {
    operator fun invoke(): Observable<NextAddressResultModel>
}
