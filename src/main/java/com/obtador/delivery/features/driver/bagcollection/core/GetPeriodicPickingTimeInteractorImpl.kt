/*
 * Produces a ticking stopwatch since a given date. An Rx interval on the computation scheduler
 * fires each second, and each tick recomputes the elapsed time from the injected clock. It then
 * splits that time into minutes and seconds.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.bagcollection.core.model.GetPeriodicPickingTimeErrorModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetPeriodicPickingTimeResultModel
import io.reactivex.Observable
import java.time.Clock
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class GetPeriodicPickingTimeInteractorImpl(
    private val periodicClock: Clock,
    private val schedulerProvider: SchedulerProvider,
) : GetPeriodicPickingTimeInteractor {

    /**
     * Ticks at once, then every second. A date in the future counts as 0:00. Errors become a
     * Failure, so subscribers never get onError.
     */
    override fun invoke(date: LocalDateTime): Observable<GetPeriodicPickingTimeResultModel> {
        // The tick count is ignored. Each value is read fresh from the clock, so a delayed tick
        // does not add drift.
        return Observable.interval(0, INTERVAL_IN_SECONDS, TimeUnit.SECONDS, schedulerProvider.computation())
            .map<GetPeriodicPickingTimeResultModel> {
                // Date 10:00:00 and now 10:02:35 give 155 s, so minutes 2 and seconds 35. Minutes
                // are not capped: 3700 s gives 61 and 40.
                val elapsed = ChronoUnit.SECONDS.between(date, LocalDateTime.now(periodicClock)).coerceAtLeast(0)
                GetPeriodicPickingTimeResultModel.Success(
                    minutes = (elapsed / SECONDS_PER_MINUTE).toInt(),
                    seconds = (elapsed % SECONDS_PER_MINUTE).toInt()
                )
            }
            .onErrorReturn {
                // onErrorReturn emits this Failure and then completes, so ticking stops after an
                // error.
                GetPeriodicPickingTimeResultModel.Failure(GetPeriodicPickingTimeErrorModel.Default(it.message))
            }
    }

    private companion object {
        const val INTERVAL_IN_SECONDS = 1L
        const val SECONDS_PER_MINUTE = 60L
    }
}
