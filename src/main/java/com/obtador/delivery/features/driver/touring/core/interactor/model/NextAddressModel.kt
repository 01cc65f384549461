/*
 * Groups one stop's address, task list and flags; only note may be null.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

data class NextAddressModel(
    val address: AddressModel,
    val tasks: List<NextAddressTaskModel>,
    val isCanteen: Boolean,
    val note: String?,
    val isBicycle: Boolean
)
