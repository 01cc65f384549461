/*
 * Unchecked exception for login failures. Both message and cause are optional.
 */
package com.obtador.delivery.features.login.core.repository

class LoginException(message: String? = null,
                     cause: Throwable? = null) : RuntimeException(message, cause)
