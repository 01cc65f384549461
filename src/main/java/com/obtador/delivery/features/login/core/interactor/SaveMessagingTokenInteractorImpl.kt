/*
 * Saves the messaging token through the repository and rewraps any failure.
 */
package com.obtador.delivery.features.login.core.interactor

import com.obtador.delivery.features.login.core.repository.SaveMessagingTokenRepository
import io.reactivex.Completable

class SaveMessagingTokenInteractorImpl(private val repository: SaveMessagingTokenRepository) :
    SaveMessagingTokenInteractor {

    /**
     * Any repository error resurfaces as SaveMessagingTokenException with the same message and the
     * original as its cause, so callers can test for one type.
     */
    override fun invoke(): Completable = repository.invoke()
        .onErrorResumeNext { exception ->
            Completable.error(
                SaveMessagingTokenException(exception.message, exception)
            )
        }
}
