/*
 * Unchecked error that the call interactor maps to a GET_PHONE_NUMBER failure.
 */
package com.obtador.delivery.features.help.home.core.repository

class GetDeliveryStandardPhoneNumberException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
