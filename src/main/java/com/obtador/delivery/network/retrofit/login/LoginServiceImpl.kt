/*
 * Performs login, token refresh, password reset and device token registration through LoginClient.
 * A password login stores the returned tokens in SessionInterceptor and only reports success if
 * saving them succeeds. The Single calls report every outcome as a Result. The Completable calls
 * keep errors as errors, but map them through the same handleError. HTTP errors become a
 * LoginServiceException with an optional API error code.
 */
package com.obtador.delivery.network.retrofit.login

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.common.SessionInterceptor
import com.obtador.delivery.network.retrofit.login.model.CloudMessagingTokenJsonModel
import com.obtador.delivery.network.retrofit.login.model.ResetPasswordJsonModel
import com.obtador.delivery.network.user.model.LoginRemoteModel
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.user.services.LoginServiceException
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

class LoginServiceImpl(
    private val retrofit: Retrofit,
    private val sessionInterceptor: SessionInterceptor
) : LoginService {

    /**
     * Created lazily from the injected Retrofit instance on first use.
     */
    private val client: LoginClient by lazy {
        this.retrofit.create(LoginClient::class.java)
    }

    override fun postLogin(
        phoneNumber: String,
        password: String
    ): Single<Result<LoginRemoteModel>> =
        client.login(
            mapOf(
                "grant_type" to "password",
                "phone" to phoneNumber,
                "password" to password
            )
        )
            .map {
                // A server success still yields a failure Result when saveTokens returns false, so
                // callers never see success without stored tokens.
                if (sessionInterceptor.saveTokens(it.token, it.refreshToken))
                    Result.success(it.toLoginRemoteModel())
                else
                    Result.failure(LoginServiceException("unable to save tokens"))
            }
            .onErrorReturn {
                // Errors include network failures and HTTP errors; neither reaches the
                // subscriber's onError.
                return@onErrorReturn Result.failure(handleError(it))
            }

    /**
     * Unlike postLogin, this method does not call saveTokens; it only maps the response.
     */
    override fun refreshToken(refreshToken: String): Single<Result<LoginRemoteModel>> =
        client.login(mapOf("grant_type" to "refresh_token", "refresh_token" to refreshToken))
            .map { Result.success(it.toLoginRemoteModel()) }
            .onErrorReturn { Result.failure(handleError(it)) }

    /**
     * Failures surface through onError after handleError has mapped them.
     */
    override fun resetPassword(phoneNumber: String): Completable =
        client.resetPassword(ResetPasswordJsonModel(phoneNumber))
            .onErrorResumeNext { Completable.error(handleError(it)) }

    override fun postCloudMessagingToken(token: String): Completable =
        client.postCloudMessagingToken(CloudMessagingTokenJsonModel(token))
            .onErrorResumeNext { Completable.error(handleError(it)) }

    /**
     * Non-HTTP throwables are returned unchanged.
     */
    private fun handleError(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                // An IOException while reading the body is swallowed, so an unreadable body gives
                // a null code instead of replacing the HTTP error.
                val code = try {
                    errorBody.takeIf { it.contentLength() > 0 }
                        ?.source()?.let { ApiError.fromSource(it)?.code }
                } catch (ignored: IOException) {
                    null
                }
                // Keeps the HttpException as the cause so the status and response remain
                // reachable.
                LoginServiceException(code, throwable)
            } else LoginServiceException(cause = throwable)
        } else throwable
    }

}
