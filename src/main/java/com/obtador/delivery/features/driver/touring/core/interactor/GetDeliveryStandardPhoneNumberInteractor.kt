/*
 * Declares the use case that fetches the phone number for standard delivery as one result.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.GetDeliveryStandardPhoneNumberResult
import io.reactivex.Single

internal interface GetDeliveryStandardPhoneNumberInteractor {
    operator fun invoke(): Single<GetDeliveryStandardPhoneNumberResult>
}
