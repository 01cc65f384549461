/*
 * Builds a Retrofit instance whose OkHttp client logs full bodies, adds session headers through
 * AuthorizationInterceptor and answers 401 responses with SessionTokenAuthenticator. The
 * authenticator refreshes tokens through loginService. When no service was passed in, create()
 * supplies a LoginServiceImpl built on this same Retrofit, so refresh calls also go through this
 * client.
 */
package com.obtador.delivery.network.retrofit

import com.obtador.delivery.network.common.SessionInterceptor
import com.obtador.delivery.network.retrofit.login.LoginServiceImpl
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.thot.core.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Creates a configurable retrofit client
 */
class RetrofitClientFactory(
    private val baseUrl: String,
    private var loginService: LoginService? = null,
    private val sessionInterceptor: SessionInterceptor,
    private val uiScheduler: () -> Scheduler,
    private val stopLocation: () -> Unit,
    private val routeToLogin: () -> Unit,
    private val thot: Logger
) {

    private fun authenticator(): SessionTokenAuthenticator {
        // The refresh lambda reads loginService when a 401 arrives, not when the authenticator is
        // built, so it sees the service that create() assigns afterwards. It blocks the OkHttp
        // thread until the call finishes. A null service or a null result at any step becomes
        // null, which the authenticator treats as a failed refresh.
        return SessionTokenAuthenticator(
            sessionInterceptor,
            uiScheduler,
            { token ->
                loginService?.refreshToken(token)?.blockingGet()?.getOrNull()
                    ?.let { it.token to it.refreshToken }
            },
            stopLocation,
            routeToLogin,
            thot
        )
    }

    fun create() : Retrofit {
        // Each create() call builds a new client, and the connect, write and read steps each time
        // out after 30 seconds.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) })
            .addInterceptor(AuthorizationInterceptor(sessionInterceptor))
            .authenticator(authenticator())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        val retrofit =
                Retrofit.Builder()
                        .client(client)
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(
                            MoshiConverterFactory.create(
                                Moshi.Builder().apply {
                                    add(KotlinJsonAdapterFactory())
                                }.build()
                            )
                        )
                        .build()

        // Only a create() call that finds no service sets one, so later calls keep the first one.
        if (loginService == null) {
            loginService = LoginServiceImpl(retrofit, sessionInterceptor)
        }

        return retrofit
    }
}
