/*
 * Runtime exception carrying a RouteOpenHelpChatError, and optionally wrapping an underlying
 * cause.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

class RouteHelpChatException(
    val error: RouteOpenHelpChatError,
    cause: Throwable? = null
) : RuntimeException(cause)
