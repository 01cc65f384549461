/*
 * Groups a list of tasks with a vehicle string; only the address may be null.
 */
package com.obtador.delivery.network.worker.models

data class NextAddressRemoteModel(
    val address: AddressRemoteModel?,
    val tasks: List<NextAddressTaskRemoteModel>,
    val vehicle: String,
)
