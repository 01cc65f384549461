/*
 * Unchecked exception for failures to get the available country codes. Both message and cause are
 * optional.
 */
package com.obtador.delivery.features.login.core.repository

class GetAvailableCountryCodesException(message: String? = null,
                                        cause: Throwable? = null) : RuntimeException(message, cause)
