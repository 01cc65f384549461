/*
 * Sends the current worker's id, as text, to the tracker as its user id.
 */
package com.obtador.delivery.features.splashscreen.tracker

import com.obtador.delivery.tracker.Tracker

import io.reactivex.Completable

class TrackUserIdInteractorImpl(
    private val getWorkerRepository: GetWorkerRepository,
    private val tracker: Tracker
) : TrackUserIdInteractor {

    /**
     * Only the first worker is used, and any failure, including an empty stream, ends in
     * completion rather than error.
     */
    override fun invoke(): Completable =
        getWorkerRepository
            .invoke()
            .map { worker ->
                tracker.setUserId(worker.id.toString())
            }
            .firstOrError()
            .ignoreElement()
            .onErrorComplete()
}
