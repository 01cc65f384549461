/*
 * Holds counts of addresses, orders, total bags and prepared bags, plus a flag for express tours.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class CurrentTourMetadataJsonModel(
    val addressesCount : Int,
    val ordersCount : Int,
    val totalBagsCount : Int,
    val preparedBagsCount : Int,
    val isExpress : Boolean
)
