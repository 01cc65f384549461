/*
 * Wraps a RouteToHubError in an unchecked exception, so instances carrying the same error compare
 * equal.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

data class RouteToHubException(val error: RouteToHubError) : RuntimeException()
