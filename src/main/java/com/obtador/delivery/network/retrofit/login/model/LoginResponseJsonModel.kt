/*
 * Moshi-parsed login response, turned into the remote login model by toLoginRemoteModel.
 */
package com.obtador.delivery.network.retrofit.login.model

import com.obtador.delivery.network.user.model.DriverRemoteModel
import com.obtador.delivery.network.user.model.LoginRemoteModel
import com.squareup.moshi.Json

data class LoginResponseJsonModel(
    @Json(name = "id") val id: Int?,
    @Json(name = "user") val driver: DriverJsonModel?,
    @Json(name = "token") val token: String,
    @Json(name = "refresh_token") val refreshToken: String
) {
    /**
     * A null user gives a null driver; id, token and refreshToken pass across unchanged.
     */
    fun toLoginRemoteModel() = LoginRemoteModel(
        id = id,
        driver = driver?.toDriverRemoteModel(),
        token = token,
        refreshToken = refreshToken
    )
}
