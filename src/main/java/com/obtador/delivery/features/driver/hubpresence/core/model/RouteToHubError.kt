/*
 * Lists the error kinds that a RouteToHubException can carry.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

enum class RouteToHubError {
    OPEN_NAVIGATION_ERROR,
    DEFAULT
}
