/*
 * Extends Throwable directly rather than Exception; message and cause both default to null.
 */
package com.obtador.delivery.features.router

class RouteOpeningException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
