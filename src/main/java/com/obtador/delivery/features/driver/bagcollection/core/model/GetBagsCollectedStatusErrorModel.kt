/*
 * Status fetch failure reasons: a default with an optional message, or an empty list.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

sealed class GetBagsCollectedStatusErrorModel {
    data class Default(val message: String? = null) : GetBagsCollectedStatusErrorModel()
    object EmptyList : GetBagsCollectedStatusErrorModel()
}
