package com.obtador.delivery.features.login.tracker

import io.reactivex.Completable

/**
 * Saves the login event: success or failure.
 */
internal interface TrackLoginInteractor {

    /**
     * Tracks the login event; on success the Worker ID is set as the tracked user.
     *
     * @param[isSuccess] should contain the login result: true if authorization was succeed, false otherwise
     * @return [Completable] which completes once the login event was tracked.
     */
    operator fun invoke(isSuccess: Boolean): Completable

}
