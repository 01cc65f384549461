/*
 * Error codes for failing to open a hub in a map app, carried by RouteOpenMapException.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

enum class RouteOpenMapError {
    DEFAULT,
    OPEN_MAP_APP
}
