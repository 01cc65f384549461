/*
 * Groups an address, which may be null, with its task list and a vehicle string.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class NextAddressJsonModel(
    val address: AddressJsonModel?,
    val tasks: List<NextAddressTaskJsonModel>,
    val vehicle: String
)
