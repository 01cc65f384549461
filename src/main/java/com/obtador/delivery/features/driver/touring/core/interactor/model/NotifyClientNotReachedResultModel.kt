/*
 * Outcome of a client-not-reached notification: success carries its time, failure an optional
 * message.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

import java.time.LocalDateTime

sealed class NotifyClientNotReachedResultModel {
    data class Success(val notifiedAt: LocalDateTime) : NotifyClientNotReachedResultModel()
    data class Failure(val message: String? = null) : NotifyClientNotReachedResultModel()
}
