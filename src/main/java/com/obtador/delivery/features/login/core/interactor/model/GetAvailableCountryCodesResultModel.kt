package com.obtador.delivery.features.login.core.interactor.model

/**
 * Model for the result of the get available country codes interactor
 */
sealed class GetAvailableCountryCodesResultModel {
    data class Success(val countryCodes: List<CountryCodeModel>) : GetAvailableCountryCodesResultModel()
    /**
     * error is nullable and defaults to null, so a Failure may have no cause.
     */
    data class Failure(val error: GetAvailableCountryCodesErrorModel? = null) : GetAvailableCountryCodesResultModel()
}
