/*
 * Pairs an address with its summary; neither value may be null.
 */
package com.obtador.delivery.network.worker.models

data class TourSummaryRemoteModel(
    val address: AddressRemoteModel,
    val summary: SummaryRemoteModel
)
