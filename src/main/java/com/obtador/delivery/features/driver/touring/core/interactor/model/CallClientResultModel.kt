/*
 * Two-way outcome: a singleton Success, or a Failure carrying an optional message.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class CallClientResultModel {

    object Success : CallClientResultModel()

    data class Failure(val message: String? = null) : CallClientResultModel()
}
