/*
 * Groups an address, which may be null, with its task list and a vehicle string.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class NextAddressDataModel(
    val address: AddressDataModel?,
    val tasks: List<NextAddressTaskDataModel>,
    val vehicle: String
)
