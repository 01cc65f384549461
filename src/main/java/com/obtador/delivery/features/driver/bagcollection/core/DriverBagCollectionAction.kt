/*
 * Lists the actions of driver bag collection as sealed subtypes, so a when over them can be
 * exhaustive.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverBagCollectionAction : Action {

    data class GetListOfBag(val isRetry: Boolean = false) : DriverBagCollectionAction()

    /**
     * A bag is identified by its position together with its task name.
     */
    data class CheckBag(
        val bagPosition: Int,
        val taskName: String,
        val isChecked: Boolean
    ) : DriverBagCollectionAction()

    data class CheckValidationEnable(val bags: List<BagState>) : DriverBagCollectionAction()

    object Validate : DriverBagCollectionAction()

    object ScanBags : DriverBagCollectionAction()
}
