/*
 * Immutable amount and quantity pair, compared by value as a data class.
 */
package com.obtador.delivery.design.widget.task

data class TaskCardMealVoucherState(
    val amount: Float,
    val quantity: Int
)
