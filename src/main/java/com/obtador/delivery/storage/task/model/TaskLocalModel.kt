/*
 * Immutable task record of two call flags and a nullable, zone-less LocalDateTime timestamp.
 */
package com.obtador.delivery.storage.task.model

import java.time.LocalDateTime

data class TaskLocalModel (
        val id: Int,
        val isClientCalled: Boolean,
        val isStandardDeliveryCalled: Boolean,
        val clientNotReachedNotifiedAt: LocalDateTime?
)
