/*
 * Holds a task list together with the date it was assigned.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import java.time.LocalDateTime

data class BagCollectionDataModel(
    val assignationDate: LocalDateTime,
    val tasks: List<TaskDataModel>,
)
