/*
 * Invoked with no arguments, the Single emits exactly one phone-number string or an error.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import io.reactivex.Single

interface GetDeliveryStandardPhoneNumberRepository {
    operator fun invoke(): Single<String>
}
