/*
 * Unchecked exception type with an optional message and an underlying cause.
 */
package com.obtador.delivery.features.help.faq.core.repository

class GetFaqException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
