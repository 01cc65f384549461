/*
 * Immutable local record of one bag: task, position, collected and dropped-off flags.
 */
package com.obtador.delivery.storage.bag.model

data class BagLocalModel(
    val taskName: String,
    val bagPosition: Int,
    val isCollected: Boolean,
    val isDroppedOff: Boolean
)
