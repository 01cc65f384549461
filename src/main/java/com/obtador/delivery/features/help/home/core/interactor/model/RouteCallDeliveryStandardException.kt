/*
 * Unchecked exception that tags a call failure with its error kind; the underlying cause is
 * optional.
 */
package com.obtador.delivery.features.help.home.core.interactor.model

class RouteCallDeliveryStandardException(
    val error: RouteCallDeliveryStandardError,
    cause: Throwable? = null
) : RuntimeException(cause)
