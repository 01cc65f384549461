/*
 * Takes a task id and a LocalDateTime, which has no time zone, and returns a Completable that
 * finishes or fails without emitting a value.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import io.reactivex.Completable
import java.time.LocalDateTime

interface NotifyClientNotReachedRepository {
    operator fun invoke(
        taskId: Int,
        dateTime: LocalDateTime
    ): Completable
}
