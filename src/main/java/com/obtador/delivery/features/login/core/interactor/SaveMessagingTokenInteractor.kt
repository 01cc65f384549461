/*
 * Contract for saving the messaging token, signalling only completion or error.
 */
package com.obtador.delivery.features.login.core.interactor

import io.reactivex.Completable

interface SaveMessagingTokenInteractor {

    operator fun invoke(): Completable
}
