/*
 * Unchecked exception for failures to save the messaging token. Both message and cause are
 * optional.
 */
package com.obtador.delivery.features.login.core.repository

class SaveMessagingTokenException(message: String? = null,
                                  cause: Throwable? = null) : RuntimeException(message, cause)
