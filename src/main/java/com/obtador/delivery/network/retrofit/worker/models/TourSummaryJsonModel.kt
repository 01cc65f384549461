/*
 * Groups a required address with its summary; neither field accepts null.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class TourSummaryJsonModel(
    val address: AddressJsonModel,
    val summary: SummaryJsonModel
)
