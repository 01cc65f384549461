/*
 * Extends Throwable directly; message and cause both default to null.
 */
package com.obtador.delivery.features.splashscreen.core

class GetTokensException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
