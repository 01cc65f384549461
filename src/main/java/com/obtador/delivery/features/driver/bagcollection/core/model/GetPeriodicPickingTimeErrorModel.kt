/*
 * Error for periodic picking time requests; its message is null unless given.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

sealed class GetPeriodicPickingTimeErrorModel {
    data class Default(val message: String? = null) : GetPeriodicPickingTimeErrorModel()
}
