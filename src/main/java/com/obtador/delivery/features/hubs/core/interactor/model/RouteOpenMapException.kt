/*
 * Unchecked exception carrying a RouteOpenMapError, so an error handler can branch on its public
 * code.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

class RouteOpenMapException(val error: RouteOpenMapError) : RuntimeException()
