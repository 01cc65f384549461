/*
 * Outcome of logout: a stateless Success singleton, or Failure carrying the reason.
 */
package com.obtador.delivery.features.profile.core.interactor.model

sealed class LogoutResultModel {
    object Success: LogoutResultModel()
    data class Failure(val error: LogoutError) : LogoutResultModel()
}
