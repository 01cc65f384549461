/*
 * Logs the driver out by clearing three pieces of state in a fixed order: stored tokens, then the
 * stored driver, then the cloud messaging token held by the service.
 */
package com.obtador.delivery.features.profile.repository

import com.obtador.delivery.features.profile.core.repository.LogoutException
import com.obtador.delivery.features.profile.core.repository.LogoutRepository
import io.reactivex.Completable

class LogoutRepositoryImpl(
    private val removeTokensFromStorage: () -> Completable,
    private val removeCurrentDriverFromStorage: () -> Completable,
    private val removeCloudMessagingTokenFromService: () -> Completable
) : LogoutRepository {

    /**
     * All three Completables are built here, but each one is subscribed only after the previous
     * one completes. A failure stops the chain, so the later removals do not run, and that error
     * is wrapped in a LogoutException.
     */
    override fun invoke(): Completable =
        removeTokensFromStorage
            .invoke()
            .andThen(removeCurrentDriverFromStorage.invoke())
            .andThen(removeCloudMessagingTokenFromService.invoke())
            .onErrorResumeNext { Completable.error(it.toLogoutException()) }

    private fun Throwable.toLogoutException() =
        LogoutException(message, this)
}
