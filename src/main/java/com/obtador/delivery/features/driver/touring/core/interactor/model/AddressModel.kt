/*
 * Address value with non-null street, zip code and city; name and location may be null.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel

data class AddressModel(
    val name: String?,
    val street: String,
    val zipCode: String,
    val city: String,
    val location: LocationModel?
)
