/*
 * Carries a required failure reason together with optional free-form details.
 */
package com.obtador.delivery.network.worker.models

data class TaskFailureBodyRemoteModel(
    val reason: String,
    val details: String?
)
