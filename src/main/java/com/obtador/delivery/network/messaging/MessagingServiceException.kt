/*
 * Error raised by messaging operations, in which both the message and the cause are optional.
 */
package com.obtador.delivery.network.messaging

class MessagingServiceException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message = message, cause = cause)
