/*
 * Closed result of a token request: either both tokens or a failure message.
 */
package com.obtador.delivery.features.splashscreen.core

sealed class GetTokensResultModel {

    data class Success(val token: String, val refreshToken: String) : GetTokensResultModel()

    data class Failure(val message: String) : GetTokensResultModel()

}
