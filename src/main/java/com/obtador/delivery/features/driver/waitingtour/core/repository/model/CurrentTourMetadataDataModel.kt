/*
 * Raw tour counts; the two bag counts feed the interactor's capped prepared-bags percent.
 */
package com.obtador.delivery.features.driver.waitingtour.core.repository.model

internal data class CurrentTourMetadataDataModel(
    val addressesCount: Int,
    val ordersCount: Int,
    val totalBagsCount: Int,
    val preparedBagsCount: Int,
    val isExpress: Boolean
)
