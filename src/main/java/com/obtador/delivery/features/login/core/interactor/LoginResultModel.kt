/*
 * Outcome of a login: a worker id on success, or an optional failure message.
 */
package com.obtador.delivery.features.login.core.interactor

sealed class LoginResultModel {
    data class Success(val workerId: Int) : LoginResultModel()
    data class Failure(val message: String? = null) : LoginResultModel()
}
