/*
 * Success is one shared object; Failure may carry a message, null by default.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class DeliverTaskResultModel {

    object Success : DeliverTaskResultModel()

    data class Failure(val message: String? = null) : DeliverTaskResultModel()
}
