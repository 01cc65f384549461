/*
 * Outcome of loading the current tour's metadata. It is either an assigned tour with its counts,
 * bag preparation percent and express flag, no assigned tour, or a failure.
 */
package com.obtador.delivery.features.driver.waitingtour.core.interactor.model

sealed class CurrentTourMetadataResultModel {
    data class TourAssigned(
        val addressesCount: Int,
        val ordersCount: Int,
        val preparedBagsPercent: Int,
        val isExpress: Boolean
    ) : CurrentTourMetadataResultModel()

    object NoTourAssigned : CurrentTourMetadataResultModel()

    data class Failure(val error: CurrentTourMetadataError) : CurrentTourMetadataResultModel()
}
