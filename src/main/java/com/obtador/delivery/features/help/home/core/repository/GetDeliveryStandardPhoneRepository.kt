/*
 * Supplies the delivery standard phone number as one asynchronous value.
 */
package com.obtador.delivery.features.help.home.core.repository

import io.reactivex.Single

interface GetDeliveryStandardPhoneRepository {

    operator fun invoke(): Single<String>
}
