package com.obtador.delivery.features.driver.tourended.core.repository.model

/**
 * Model representing the Tour Summary data.
 */
internal data class GetTourSummaryDataModel(
        val address: AddressDataModel,
        val summary: SummaryDataModel
)
