/*
 * Pairs a non-null assignation date string with its non-null list of task models.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class BagCollectionJsonModel(
    val assignationDate : String,
    val tasks : List<TaskJsonModel>
)
