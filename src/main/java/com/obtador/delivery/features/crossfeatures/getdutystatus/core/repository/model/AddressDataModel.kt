/*
 * Address whose text fields and location may each be null.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model

data class AddressDataModel(
    val name: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val location: LocationDataModel?
)
