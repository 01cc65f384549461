/*
 * Unchecked exception whose sole payload is a RouteOpenShiftsBookingError, with no message or
 * cause.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

class RouteOpenShiftsBookingException(
    val error: RouteOpenShiftsBookingError
) : RuntimeException() {}
