/*
 * Raised when opening a navigation app toward a destination fails.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

class RouteNavigationException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
