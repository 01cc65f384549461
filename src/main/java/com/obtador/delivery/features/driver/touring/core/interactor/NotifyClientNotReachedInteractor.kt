/*
 * Declares the operation that records that a task's client was not reached at a given time,
 * returning a result model.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.NotifyClientNotReachedResultModel

import io.reactivex.Single

import java.time.LocalDateTime

interface NotifyClientNotReachedInteractor {

    operator fun invoke(
        taskId: Int,
        notifiedAt: LocalDateTime
    ): Single<NotifyClientNotReachedResultModel>
}
