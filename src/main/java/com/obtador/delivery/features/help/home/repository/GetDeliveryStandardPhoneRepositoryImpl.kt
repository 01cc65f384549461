/*
 * Fetches the delivery standard phone number from the config service and exposes it as a Single
 * for the help home screen.
 */
package com.obtador.delivery.features.help.home.repository

import com.obtador.delivery.features.help.home.core.repository.GetDeliveryStandardPhoneNumberException
import com.obtador.delivery.features.help.home.core.repository.GetDeliveryStandardPhoneRepository
import com.obtador.delivery.network.config.ConfigService
import io.reactivex.Single

class GetDeliveryStandardPhoneRepositoryImpl(
        private val configStorage: ConfigService
) : GetDeliveryStandardPhoneRepository {

    override fun invoke(): Single<String> {
        // Any error from the config call is replaced by GetDeliveryStandardPhoneNumberException,
        // which copies the original message and keeps the original error as its cause.
        return configStorage.getDeliveryStandardPhoneNumber()
                .onErrorResumeNext { Single.error(GetDeliveryStandardPhoneNumberException(message = it.message, cause = it)) }
    }
}
