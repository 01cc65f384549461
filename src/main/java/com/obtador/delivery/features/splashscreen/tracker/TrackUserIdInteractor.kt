/*
 * Reports the current user id, exposed as a function returning Completable.
 */
package com.obtador.delivery.features.splashscreen.tracker

import io.reactivex.Completable

interface TrackUserIdInteractor {

    operator fun invoke(): Completable
}
