/*
 * Whether the bag at a given position within a named task is collected.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

data class BagCollectedStatusModel(
    val taskName: String,
    val bagPosition: Int,
    val isCollected: Boolean
)
