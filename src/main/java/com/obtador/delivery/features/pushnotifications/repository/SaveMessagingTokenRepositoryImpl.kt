/*
 * Sends a push messaging token to the backend through LoginService and turns any failure into a
 * SaveMessagingTokenException, so callers of the repository see one error type whatever the
 * network layer threw.
 */
package com.obtador.delivery.features.pushnotifications.repository

import com.obtador.delivery.features.pushnotifications.core.repository.SaveMessagingTokenException
import com.obtador.delivery.features.pushnotifications.core.repository.SaveMessagingTokenRepository
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.user.services.LoginServiceException
import io.reactivex.Completable

class SaveMessagingTokenRepositoryImpl(
    private val service: LoginService
) : SaveMessagingTokenRepository {

    override fun invoke(token: String): Completable {
        return service.postCloudMessagingToken(token)
            .onErrorResumeNext { throwable ->
                Completable.error(
                    SaveMessagingTokenException(
                        message = if (throwable is LoginServiceException) {
                            throwable.code
                        } else {
                            throwable.message
                        },
                        cause = throwable
                    )
                )
            }
    }
}
