/*
 * Counts down from the clock's current time to a target date-time and emits one result per
 * interval tick. The gap is read when the stream is subscribed. A range of offsets is then zipped
 * with a timer on the computation scheduler, so each tick gives the remaining time split into
 * hours, minutes and seconds. A target that is not in the future gives a single DATE_TOO_LATE
 * failure.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterError
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterResultModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.time.Clock
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class CountdownShiftStarterInteractorImpl(
    private val startTimeInSeconds: Long = DEFAULT_START_IN_SECONDS,
    private val intervalTimeInSeconds: Long = DEFAULT_INTERVAL_IN_SECONDS,
    private val clock: Clock,
    private val schedulerProvider: SchedulerProvider,
) : CountdownShiftStarterInteractor {

    override fun invoke(date: LocalDateTime, preStartTimeInSeconds: Long): Observable<CountdownShiftStarterResultModel> {
        return Observable.fromCallable {
            // This runs at subscription, not when invoke is called, so each subscriber measures
            // its own gap from the clock.
            secondsUntilNow(date)
        }.flatMap { countdownTime ->
            if (countdownTime > 0) {
                // One emission per interval tick, counting down the remaining seconds
                Observable.zip(
                    Observable.rangeLong(startTimeInSeconds, countdownTime),
                    Observable.interval(intervalTimeInSeconds, TimeUnit.SECONDS, schedulerProvider.computation()),
                    BiFunction<Long, Long, CountdownShiftStarterResultModel> { range, _ ->
                        val now = countdownTime - range
                        // Example with the defaults: countdownTime 3725 gives now 3725 on the
                        // first tick, which is 1 hour, 125 / 60 = 2 minutes and 125 % 60 = 5
                        // seconds. The first flag becomes true once now drops to
                        // preStartTimeInSeconds or below. The last tick has now = 1, so zero is
                        // never emitted.
                        CountdownShiftStarterResultModel.Success(
                            now <= preStartTimeInSeconds,
                            hours = now / SECONDS_PER_HOUR,
                            hasHours = (now / SECONDS_PER_HOUR) > 0,
                            minutes = (now % SECONDS_PER_HOUR) / MINUTES_PER_HOUR,
                            seconds = (now % SECONDS_PER_HOUR) % SECONDS_PER_MINUTE
                        )
                    }
                ).onErrorResumeNext(
                    Function {
                        // Any error in the range or the timer ends the countdown with one generic
                        // failure item instead of an error signal.
                        Observable.just(CountdownShiftStarterResultModel.Failure())
                    }
                )
            } else {
                // This branch is reached when the target is now or in the past, meaning a gap of
                // zero or less.
                Observable.fromCallable {
                    CountdownShiftStarterResultModel.Failure(
                        CountdownShiftStarterError.DATE_TOO_LATE
                    )
                }
            }
        }
    }

    /**
     * Returns the seconds from the clock's current time to the given time. The value is positive
     * when that time lies ahead, and fractions of a second are truncated.
     */
    private fun secondsUntilNow(time: LocalDateTime): Long {
        return ChronoUnit.SECONDS.between(LocalDateTime.now(clock), time)
    }

    private companion object {
        const val MINUTES_PER_HOUR = 60L
        const val SECONDS_PER_MINUTE = 60L
        const val SECONDS_PER_HOUR = 3600L
        const val DEFAULT_START_IN_SECONDS = 0L
        const val DEFAULT_INTERVAL_IN_SECONDS = 1L
    }
}
