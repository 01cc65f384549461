/*
 * Network address data; every field, location included, may be null.
 */
package com.obtador.delivery.network.worker.models

data class AddressRemoteModel(val name: String?, val street: String?,
                              val zipCode: String?, val city: String?,
                              val location: LocationRemoteModel?)
