/*
 * Tells the repository that a task's client was not reached and turns the repository's completion
 * into a result model. Success carries the notification time back, and any error becomes a Failure
 * holding the error message, so the Single itself never errors.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.NotifyClientNotReachedResultModel
import com.obtador.delivery.features.driver.touring.core.repository.NotifyClientNotReachedRepository

import io.reactivex.Single

import java.time.LocalDateTime

internal class NotifyClientNotReachedInteractorImpl(
    private val repository: NotifyClientNotReachedRepository
) : NotifyClientNotReachedInteractor {

    override fun invoke(
        taskId: Int,
        notifiedAt: LocalDateTime
    ): Single<NotifyClientNotReachedResultModel> {
        return repository.invoke(
            taskId = taskId,
            dateTime = notifiedAt
        )
            .toSingle { NotifyClientNotReachedResultModel.Success(notifiedAt) }
            .cast(NotifyClientNotReachedResultModel::class.java)
            .onErrorResumeNext {
                // The message of the throwable may be null.
                Single.just(NotifyClientNotReachedResultModel.Failure(it.message))
            }
    }
}
