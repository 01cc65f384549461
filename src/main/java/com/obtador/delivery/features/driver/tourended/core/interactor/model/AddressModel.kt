/*
 * Holds a named postal address with an optional location; every field is nullable, so readers must
 * handle any part missing.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel

data class AddressModel(
    val name: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val location: LocationModel?
)
