/*
 * Contract for saving a push messaging token, finishing as a Completable.
 */
package com.obtador.delivery.features.pushnotifications.core.interactor

import io.reactivex.Completable

interface SaveMessagingTokenInteractor {

    operator fun invoke(token: String): Completable
}
