/*
 * Declares the Retrofit endpoints for login, password reset and device token registration. The
 * relative paths resolve against the Retrofit instance's base URL.
 */
package com.obtador.delivery.network.retrofit.login

import com.obtador.delivery.network.retrofit.login.model.CloudMessagingTokenJsonModel
import com.obtador.delivery.network.retrofit.login.model.LoginResponseJsonModel
import com.obtador.delivery.network.retrofit.login.model.ResetPasswordJsonModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoginClient {
    /**
     * The same endpoint serves both grant types, chosen by the grant_type entry in the map.
     */
    @POST("login")
    fun login(@Body parameters: Map<String, String>): Single<LoginResponseJsonModel>

    @POST("reset_password")
    fun resetPassword(@Body body: ResetPasswordJsonModel): Completable

    @POST("devices")
    fun postCloudMessagingToken(@Body body: CloudMessagingTokenJsonModel): Completable
}
