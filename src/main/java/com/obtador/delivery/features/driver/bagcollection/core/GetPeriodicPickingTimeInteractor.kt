package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.driver.bagcollection.core.model.GetPeriodicPickingTimeResultModel
import io.reactivex.Observable
import java.time.LocalDateTime

/**
 * Emits, every second, the time elapsed since date.
 */
interface GetPeriodicPickingTimeInteractor {
    operator fun invoke(date: LocalDateTime): Observable<GetPeriodicPickingTimeResultModel>
}
