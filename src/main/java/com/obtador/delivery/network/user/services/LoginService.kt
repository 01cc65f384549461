/*
 * Declares the login calls as RxJava streams: login and token refresh each emit one Result
 * wrapping a LoginRemoteModel, while the token push and password reset only complete.
 */
package com.obtador.delivery.network.user.services

import com.obtador.delivery.network.user.model.LoginRemoteModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Result

interface LoginService {
    fun postLogin(phoneNumber: String, password: String): Single<Result<LoginRemoteModel>>

    fun refreshToken(refreshToken: String): Single<Result<LoginRemoteModel>>

    fun postCloudMessagingToken(token: String): Completable

    fun resetPassword(phoneNumber: String): Completable
}
