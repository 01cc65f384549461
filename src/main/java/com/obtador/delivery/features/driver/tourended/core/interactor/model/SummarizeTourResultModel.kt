/*
 * Outcome of summarizing a tour: Success carries no data, Failure only an optional message.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

sealed class SummarizeTourResultModel {
    object Success : SummarizeTourResultModel()
    data class Failure(val message: String? = null) : SummarizeTourResultModel()
}
