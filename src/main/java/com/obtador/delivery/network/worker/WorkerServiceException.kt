package com.obtador.delivery.network.worker

/**
 * Represents an exception from the worker service and
 * the error code it was returned.
 */
class WorkerServiceException(val code: String? = null, cause: Throwable) : Throwable(cause)
