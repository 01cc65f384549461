package com.obtador.delivery.features.statistics.core.interactor

import io.reactivex.Completable

/**
 * Interactor to redirect driver to shift booking website
 */
interface RouteOpenShiftsBookingInteractor {

    /**
     * @return a [Completable] which should be typed as [Nothing]
     */
    operator fun invoke(): Completable
}
