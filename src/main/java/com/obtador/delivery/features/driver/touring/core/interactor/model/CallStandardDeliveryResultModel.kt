/*
 * Two-way result: a shared Success object, or a Failure whose message defaults to null.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class CallStandardDeliveryResultModel {

    object Success : CallStandardDeliveryResultModel()

    data class Failure(val message: String? = null) : CallStandardDeliveryResultModel()
}
