/*
 * Handles an HTTP 401 by trading the stored refresh token for a new token pair and retrying the
 * failed request with the new Bearer token. It logs out in three cases: no refresh token is
 * stored, the refresh yields null, or saving fails. Logging out clears the session, stops location
 * and routes to login, and the null return makes OkHttp give up and deliver the 401.
 */
package com.obtador.delivery.network.retrofit

import android.util.Base64
import com.obtador.delivery.network.common.SessionInterceptor
import com.obtador.thot.core.Logger
import io.reactivex.Scheduler
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.nio.charset.Charset

/**
 * Authenticator interceptor in case of an HTTP Error 401 Authenticator is called
 */
class SessionTokenAuthenticator(
    private val sessionInterceptor: SessionInterceptor,
    private val uiScheduler: () -> Scheduler,
    private val refreshToken: (String) -> Pair<String, String>?,
    private val stopLocation: () -> Unit,
    private val routeToLogin: () -> Unit,
    private val thot: Logger
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Both a missing stored refresh token and a null refresh result lead to logout. For a null
        // result, the error is logged after logout has run.
        return sessionInterceptor.getRefreshToken()?.let { refreshToken ->
            return (this.refreshToken(refreshToken)
                ?.let { (token, newRefreshToken) ->
                    if (sessionInterceptor.saveTokens(token, newRefreshToken) && newRefreshToken.isNotBlank()) {
                        thot.info("Authenticator tokens saved then request refresh token")
                        // The retry copies the original request and replaces only the
                        // Authorization header, encoded the same way as in
                        // AuthorizationInterceptor.
                        response.request.newBuilder()
                            .header(
                                "Authorization",
                                "Bearer ${Base64.encodeToString(
                                    token.toByteArray(Charset.forName("UTF-8")),
                                    Base64.NO_WRAP
                                )}"
                            )
                            .build()
                    } else {
                        thot.error("Authenticator save tokens failed then force logout.")
                        logout()
                    }
                } ?: logout()
                    .also {
                        thot.error("Authenticator refresh token failed with null result")
                    })
        } ?: logout()
    }

    private fun logout(): Request? {
        sessionInterceptor.clearTokens()
        stopLocation()
        // Tokens are cleared first, and the navigation runs on the scheduler from uiScheduler
        // rather than on the OkHttp thread that calls authenticate.
        uiScheduler().createWorker().schedule { routeToLogin() }
        return null
    }
}
