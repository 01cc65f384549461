/*
 * Result of loading bag collection: Success carries the dates, an express flag and the tasks, and
 * Failure carries an error.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

import java.time.LocalDateTime

sealed class GetBagCollectionResultModel {
    data class Success(
        val assignationDate: LocalDateTime,
        val isExpress: Boolean,
        val deliverBefore: LocalDateTime,
        val tasks: List<TaskModel>,
    ) : GetBagCollectionResultModel()

    /**
     * If no error is given, Failure holds Default with a null message.
     */
    data class Failure(
        val error: GetBagCollectionErrorModel = GetBagCollectionErrorModel.Default()
    ) : GetBagCollectionResultModel()
}
