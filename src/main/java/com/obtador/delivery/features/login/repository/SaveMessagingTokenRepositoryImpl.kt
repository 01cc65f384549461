/*
 * Fetches the messaging token and posts it through the login service, with the post step running
 * on the IO scheduler. Any error from either step is re-emitted as a SaveMessagingTokenException.
 */
package com.obtador.delivery.features.login.repository

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.login.core.repository.SaveMessagingTokenException
import com.obtador.delivery.features.login.core.repository.SaveMessagingTokenRepository
import com.obtador.delivery.network.messaging.MessagingService
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.user.services.LoginServiceException

import io.reactivex.Completable

internal class SaveMessagingTokenRepositoryImpl(
    private val messagingService: MessagingService,
    private val loginService: LoginService,
    private val schedulerProvider: SchedulerProvider
) : SaveMessagingTokenRepository {

    /**
     * observeOn affects only the steps after it, so the post call runs on the IO scheduler.
     */
    override fun invoke(): Completable = messagingService.getMessagingToken()
        .observeOn(schedulerProvider.io())
        .flatMapCompletable { loginService.postCloudMessagingToken(it) }
        .onErrorResumeNext { Completable.error(it.toSaveMessagingTokenException()) }

    private fun Throwable?.toSaveMessagingTokenException(): SaveMessagingTokenException {
        // A LoginServiceException supplies its code as the message, and any other error supplies
        // its own message; a null throwable gives a null message and a null cause.
        val description = when (this) {
            null -> null
            is LoginServiceException -> code
            else -> message
        }
        return SaveMessagingTokenException(description, this)
    }

}
