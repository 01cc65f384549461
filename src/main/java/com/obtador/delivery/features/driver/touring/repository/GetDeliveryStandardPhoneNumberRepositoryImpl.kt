/*
 * Fetches the standard delivery phone number from ConfigService, held in a field named
 * configStorage, and passes the value through unchanged.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.GetDeliveryStandardPhoneNumberException
import com.obtador.delivery.features.driver.touring.core.repository.GetDeliveryStandardPhoneNumberRepository
import com.obtador.delivery.network.config.ConfigService
import io.reactivex.Single

class GetDeliveryStandardPhoneNumberRepositoryImpl(private val configStorage: ConfigService) :
    GetDeliveryStandardPhoneNumberRepository {

    /**
     * Any failure is rethrown as GetDeliveryStandardPhoneNumberException, keeping the original
     * message and cause.
     */
    override fun invoke(): Single<String> =
        configStorage.getDeliveryStandardPhoneNumber()
            .onErrorResumeNext { Single.error(GetDeliveryStandardPhoneNumberException(it.message, it)) }
}
