/*
 * Records a login success or failure event stamped with the clock's current time in epoch
 * milliseconds. On success it reads the worker info and sets the worker ID as the tracker's user.
 * It then records the event for the first emission only, and swallows any error so the result
 * still completes. On failure it records the event without reading any worker info.
 */
package com.obtador.delivery.features.login.tracker

import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.login.LoginFailureEvent
import com.obtador.delivery.tracker.login.LoginSuccessEvent

import io.reactivex.Completable

import java.time.Clock
import java.time.LocalDateTime

internal class TrackLoginInteractorImpl(
    private val getWorkerInfoRepository: GetWorkerInfoRepository,
    private val clock: Clock,
    private val tracker: Tracker
) : TrackLoginInteractor {

    override fun invoke(isSuccess: Boolean): Completable = if (isSuccess) {
        getWorkerInfoRepository()
            .map {
                tracker.setUserId(it.workerId.toString())
                tracker.trackAction(isSuccess)
            }
            .firstOrError()
            .ignoreElement()
            .onErrorComplete()
    } else {
        // create runs the tracking again on each subscription, not when invoke is called.
        Completable.create {
            tracker.trackAction(isSuccess)
            it.onComplete()
        }
    }

    private fun Tracker.trackAction(isSuccess: Boolean) {
        // Attaching clock.zone to the local time turns it back into the clock's instant, which is
        // then read as epoch milliseconds.
        val timeMillis = LocalDateTime.now(clock)
            .atZone(clock.zone)
            .toInstant()
            .toEpochMilli()

        if (isSuccess) {
            tracker.trackAction(LoginSuccessEvent(timeMillis))
        } else {
            tracker.trackAction(LoginFailureEvent(timeMillis))
        }

    }

}
