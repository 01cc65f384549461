/*
 * Raised for unknown marker ids; it extends Throwable, so catching Exception misses it.
 */
package com.obtador.delivery.features.crossfeatures.mapadapter

class MarkerNotFoundForIdException : Throwable()
