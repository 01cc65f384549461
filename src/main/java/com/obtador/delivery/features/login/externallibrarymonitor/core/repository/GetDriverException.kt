/*
 * Unchecked exception whose message and cause both default to null when omitted.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.core.repository

class GetDriverException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
