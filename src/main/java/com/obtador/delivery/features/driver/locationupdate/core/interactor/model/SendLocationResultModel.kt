package com.obtador.delivery.features.driver.locationupdate.core.interactor.model

/**
 * Represents result model for send driver location.
 */
sealed class SendLocationResultModel {

    /**
     * Represents result model for send driver location success case.
     */
    object Success : SendLocationResultModel()

    /**
     * Represents result model for send driver location failure case.
     */
    data class Failure(val message: String? = null) : SendLocationResultModel()
}
