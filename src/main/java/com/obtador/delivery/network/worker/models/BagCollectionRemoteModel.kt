/*
 * Bag collection payload: assignation date as plain text, plus its tasks.
 */
package com.obtador.delivery.network.worker.models

data class BagCollectionRemoteModel (val assignationDate: String,
                                     val tasks: List<TaskRemoteModel>)
