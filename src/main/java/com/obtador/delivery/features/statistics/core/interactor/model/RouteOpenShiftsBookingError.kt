/*
 * Lists the error kinds that RouteOpenShiftsBookingException carries in its error field.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

enum class RouteOpenShiftsBookingError {
    OPEN_WEB_APP,
    GET_FORM_URL,
    GET_PROFILE,
    DEFAULT
}
