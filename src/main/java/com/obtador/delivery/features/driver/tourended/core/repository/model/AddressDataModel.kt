package com.obtador.delivery.features.driver.tourended.core.repository.model

/**
 * Model representing a generic address, with optional location.
 */
internal data class AddressDataModel(
        val name: String?,
        val street: String?,
        val zipCode: String?,
        val city: String?,
        val location: LocationDataModel?
)
