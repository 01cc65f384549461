/*
 * Error kinds: Default carries an optional message; EmptyList is a separate case with no data.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class GetBagsDroppedOffStatusErrorModel {

    data class Default(val message: String? = null) : GetBagsDroppedOffStatusErrorModel()
    object EmptyList : GetBagsDroppedOffStatusErrorModel()
}
