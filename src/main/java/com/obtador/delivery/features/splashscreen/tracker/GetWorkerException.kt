/*
 * Unchecked exception that GetWorkerRepositoryImpl emits when reading the current driver fails.
 */
package com.obtador.delivery.features.splashscreen.tracker

class GetWorkerException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
