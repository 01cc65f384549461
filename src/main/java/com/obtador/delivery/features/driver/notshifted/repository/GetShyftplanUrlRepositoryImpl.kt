/*
 * Fetches the Shyftplan URL from the config service and wraps any failure in a
 * GetShyftplanUrlException that keeps the original message and throwable as its cause.
 */
package com.obtador.delivery.features.driver.notshifted.repository

import com.obtador.delivery.features.driver.notshifted.core.repository.GetShyftplanUrlException
import com.obtador.delivery.features.driver.notshifted.core.repository.GetShyftplanUrlRepository
import com.obtador.delivery.network.config.ConfigService
import io.reactivex.Single

internal class GetShyftplanUrlRepositoryImpl(
    private val configService: ConfigService
) : GetShyftplanUrlRepository {

    override fun invoke(): Single<String> = configService
        .getShyftplanUrl()
        .onErrorResumeNext { e ->
            Single.error(
                GetShyftplanUrlException(
                    message = e.message,
                    cause = e
                )
            )
        }
}
