/*
 * Customer contact data in which all four fields are nullable, including both phone numbers.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class CustomerDataModel(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val contactPhoneNumber: String?
)
