/*
 * Collected flag for one bag position within a named task.
 */
package com.obtador.delivery.features.driver.bagcollection.core

data class BagCollectedStatusDataModel(
    val taskName: String,
    val bagPosition: Int,
    val isCollected: Boolean,
)
