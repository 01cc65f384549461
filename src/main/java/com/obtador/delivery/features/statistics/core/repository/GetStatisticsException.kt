/*
 * Unchecked exception for statistics failures; message and cause are optional and default to null.
 */
package com.obtador.delivery.features.statistics.core.repository

class GetStatisticsException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
