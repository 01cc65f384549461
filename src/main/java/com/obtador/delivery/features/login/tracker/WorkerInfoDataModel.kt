package com.obtador.delivery.features.login.tracker

/**
 * Represents some Worker Data to be tracked.
 *
 * @param[workerId] provides an identifier of a current system worker
 */
internal data class WorkerInfoDataModel(
    val workerId: Int
)
