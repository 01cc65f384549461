/*
 * Declares how to fetch a messaging token as a Single and how to remove it as a Completable.
 */
package com.obtador.delivery.network.messaging

import io.reactivex.Completable
import io.reactivex.Single

interface MessagingService {
    fun getMessagingToken(): Single<String>

    fun removeMessagingToken(): Completable
}
