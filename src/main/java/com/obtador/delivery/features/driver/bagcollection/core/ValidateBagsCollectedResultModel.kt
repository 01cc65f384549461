/*
 * Outcome of validation: a Success singleton, or a Failure with an optional message.
 */
package com.obtador.delivery.features.driver.bagcollection.core

sealed class ValidateBagsCollectedResultModel {
    object Success : ValidateBagsCollectedResultModel()
    data class Failure(val message: String? = null) : ValidateBagsCollectedResultModel()
}
