/*
 * Fetches the standard delivery phone number from the repository and wraps it in a
 * GetDeliveryStandardPhoneNumberResult.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.GetDeliveryStandardPhoneNumberResult
import com.obtador.delivery.features.driver.touring.core.repository.GetDeliveryStandardPhoneNumberRepository
import io.reactivex.Single

internal class GetDeliveryStandardPhoneNumberInteractorImpl(
    private val repository: GetDeliveryStandardPhoneNumberRepository
) : GetDeliveryStandardPhoneNumberInteractor {
    override operator fun invoke(): Single<GetDeliveryStandardPhoneNumberResult> {
        return repository()
                .map { GetDeliveryStandardPhoneNumberResult.Success(it) }
                .cast(GetDeliveryStandardPhoneNumberResult::class.java)
                .onErrorReturn { GetDeliveryStandardPhoneNumberResult.Failure(message = it.message) }
    }
}
