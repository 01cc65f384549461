/*
 * Unchecked exception whose message and cause are both optional and default to null.
 */
package com.obtador.delivery.features.driver.touring.core.repository

class DeliverTaskException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
