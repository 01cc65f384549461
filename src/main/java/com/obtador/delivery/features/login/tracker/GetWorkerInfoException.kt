package com.obtador.delivery.features.login.tracker

/**
 * Wraps any exception emitted by [GetWorkerInfoRepository].
 */
internal class GetWorkerInfoException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
