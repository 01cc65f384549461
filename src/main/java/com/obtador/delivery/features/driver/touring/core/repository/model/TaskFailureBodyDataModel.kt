/*
 * Carries a failure reason string plus optional free-text details for a task.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class TaskFailureBodyDataModel(
    val reason: String,
    val details: String?
)
