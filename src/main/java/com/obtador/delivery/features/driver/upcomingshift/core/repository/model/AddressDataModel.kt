/*
 * Address data in which every field except vehicle may be null, including the nested
 * LocationDataModel coordinates.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository.model

data class AddressDataModel(
    val name: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val location: LocationDataModel?,
    val vehicle: String
)
