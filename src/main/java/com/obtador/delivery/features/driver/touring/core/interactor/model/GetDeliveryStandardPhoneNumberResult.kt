/*
 * Success holds a non-null phone number string; Failure holds an optional message, null by
 * default.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class GetDeliveryStandardPhoneNumberResult {

    data class Success(val phoneNumber: String) : GetDeliveryStandardPhoneNumberResult()

    data class Failure(val message: String? = null) : GetDeliveryStandardPhoneNumberResult()
}
