/*
 * Holds the single success flag reported for bag collection.
 */
package com.obtador.delivery.features.driver.bagcollection.core

data class ValidateBagsCollectedDataModel(
    val success: Boolean
)
