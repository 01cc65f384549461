/*
 * Unchecked exception for failures obtaining the driver id; both arguments optional.
 */
package com.obtador.delivery.features.help.contactus.core.repository

class GetDriverIdException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(
    message,
    cause
)
