/*
 * Unchecked exception; the message and the cause both default to null.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository

class GetDutyStatusException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
