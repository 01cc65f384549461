/*
 * Repository contract that stores a messaging token and signals completion.
 */
package com.obtador.delivery.features.pushnotifications.core.repository

import io.reactivex.Completable

interface SaveMessagingTokenRepository {

    operator fun invoke(token: String): Completable
}
