/*
 * Every field of this address is nullable, including the nested LocationDataModel, so callers must
 * handle a missing coordinate pair.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class AddressDataModel(
    val name: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val location: LocationDataModel?
)
