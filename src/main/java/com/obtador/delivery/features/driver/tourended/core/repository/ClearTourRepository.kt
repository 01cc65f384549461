package com.obtador.delivery.features.driver.tourended.core.repository

import io.reactivex.Completable

/**
 * Clears the current tour.
 *
 * @return A [Completable] that will complete when the clearing process is finished.
 */
internal interface ClearTourRepository {
    /**
     * Completable carries no value; callers only learn completion or an error.
     */
    operator fun invoke(): Completable
}
