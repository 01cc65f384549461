/*
 * Unchecked error that wraps any failure from reading the current driver and keeps it as the
 * cause.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository

class GetDriverException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
