/*
 * Result type: a stateless Success, or a Failure with an optional message.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class FailTaskResultModel {

    object Success : FailTaskResultModel()

    data class Failure(val message: String? = null) : FailTaskResultModel()
}
