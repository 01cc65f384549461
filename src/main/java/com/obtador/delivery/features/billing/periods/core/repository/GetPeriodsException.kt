/*
 * Unchecked exception for failures while getting periods; message and cause are both optional.
 */
package com.obtador.delivery.features.billing.periods.core.repository

class GetPeriodsException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
