/*
 * Error raised when routing to the hub cannot be started.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

class RouteNavigationException(
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
