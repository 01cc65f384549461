/*
 * Unchecked exception for password-reset failures. Both message and cause are optional.
 */
package com.obtador.delivery.features.login.core.repository

class ResetPasswordException(message: String? = null,
                             cause: Throwable? = null) : RuntimeException(message, cause)
