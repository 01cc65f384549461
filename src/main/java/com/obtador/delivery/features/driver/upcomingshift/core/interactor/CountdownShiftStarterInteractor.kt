/*
 * Contract for a countdown toward a given date-time that emits result models over time, with the
 * pre-start threshold given in seconds.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterResultModel

import io.reactivex.Observable

import java.time.LocalDateTime

interface CountdownShiftStarterInteractor {
    operator fun invoke(date: LocalDateTime, preStartTimeInSeconds: Long): Observable<CountdownShiftStarterResultModel>
}
