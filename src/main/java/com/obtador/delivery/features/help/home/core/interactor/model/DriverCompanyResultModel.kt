/*
 * Outcome of the driver-company lookup carried as a value. Success holds the two driver flags, and
 * Failure holds an error that defaults to DEFAULT.
 */
package com.obtador.delivery.features.help.home.core.interactor.model

sealed class DriverCompanyResultModel {

    data class Success(
        val isInternalDriver: Boolean,
        val isOnDuty: Boolean
    ) : DriverCompanyResultModel()

    data class Failure(
        val error: DriverCompanyError = DriverCompanyError.DEFAULT
    ) : DriverCompanyResultModel()
}
