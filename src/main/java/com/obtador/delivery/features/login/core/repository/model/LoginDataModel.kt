/*
 * Login result holding both tokens; the nullable driver may be absent.
 */
package com.obtador.delivery.features.login.core.repository.model

data class LoginDataModel(
    val id: Int,
    val token: String,
    val refreshToken: String,
    val driver: DriverDataModel?
)
