/*
 * Runtime exception carrying which RouteShyftplanError step failed, with no message.
 */
package com.obtador.delivery.features.driver.notshifted.core.interactor.model

class RouteShyftplanException(val error: RouteShyftplanError) : RuntimeException()
