/*
 * Holds an address's name, street, zip code, city and location, and every field may be null.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class AddressJsonModel(
    val name : String?,
    val street  : String?,
    val zipCode : String?,
    val city : String?,
    val location : LocationJsonModel?
)
