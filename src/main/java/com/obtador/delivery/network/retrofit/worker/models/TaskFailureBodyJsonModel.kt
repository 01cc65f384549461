/*
 * Carries a task failure reason with optional details, which may be null.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class TaskFailureBodyJsonModel(
    val reason: String,
    val details: String?
)
