/*
 * Tour counts of addresses, orders, total and prepared bags, plus express flag.
 */
package com.obtador.delivery.network.worker.models

data class CurrentTourMetadataRemoteModel(
        val addressesCount: Int, val ordersCount: Int,
        val totalBagsCount: Int, val preparedBagsCount: Int,
        val isExpress: Boolean)
