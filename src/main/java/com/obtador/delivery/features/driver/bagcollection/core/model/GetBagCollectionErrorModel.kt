/*
 * Load failure reasons: a default with an optional message, or an empty task list.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

sealed class GetBagCollectionErrorModel {
    data class Default(val message: String? = null) : GetBagCollectionErrorModel()
    object EmptyListOfTask : GetBagCollectionErrorModel()
}
