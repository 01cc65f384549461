/*
 * Saves a messaging token by delegating to the repository. Repository failures are converted into
 * the interactor's own exception type, so callers only deal with interactor-level errors.
 */
package com.obtador.delivery.features.pushnotifications.interactor

import com.obtador.delivery.features.pushnotifications.core.interactor.SaveMessagingTokenException
import com.obtador.delivery.features.pushnotifications.core.interactor.SaveMessagingTokenInteractor
import com.obtador.delivery.features.pushnotifications.core.repository.SaveMessagingTokenRepository
import io.reactivex.Completable

internal class SaveMessagingTokenInteractorImpl(
    private val repository: SaveMessagingTokenRepository
) : SaveMessagingTokenInteractor {

    /**
     * On success the repository's Completable passes through unchanged. On error, the original
     * message is kept and the original throwable is kept as the cause.
     */
    override fun invoke(token: String) =
        repository
            .invoke(token)
            .onErrorResumeNext { Completable.error(SaveMessagingTokenException(it.message, it)) }
}
