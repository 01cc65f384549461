/*
 * Result of failTask, holding only a non-null success boolean.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class FailTaskDataModel(
    val success: Boolean
)
