package com.obtador.delivery.features.login.core.interactor.model

/** Available errors for the get available country codes interactor */
sealed class GetAvailableCountryCodesErrorModel {
    /**
     * message defaults to null, so a Default error may carry no text.
     */
    data class Default(val message: String? = null) : GetAvailableCountryCodesErrorModel()
}
