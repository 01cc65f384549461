/*
 * Contract for saving a messaging token; it takes no arguments and returns a Completable with no
 * value.
 */
package com.obtador.delivery.features.login.core.repository

import io.reactivex.Completable

interface SaveMessagingTokenRepository {
    operator fun invoke(): Completable
}
