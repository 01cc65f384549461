/*
 * Pairs an address with its summary; both are non-null, though the address's own fields may be
 * null.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

data class TourSummaryModel(
    val address: AddressModel,
    val summary: SummaryModel
)
