/*
 * Outcome of clearing a tour: a single Success object, or Failure with an optional message.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

sealed class ClearTourResultModel {
    object Success : ClearTourResultModel()
    data class Failure(val message: String? = null) : ClearTourResultModel()
}
