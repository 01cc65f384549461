/*
 * Reasons routing a delivery-standard call can fail, as carried by
 * RouteCallDeliveryStandardException.
 */
package com.obtador.delivery.features.help.home.core.interactor.model

enum class RouteCallDeliveryStandardError {
    DEFAULT,
    GET_PHONE_NUMBER,
    PHONE_APP_NOT_FOUND,
}
