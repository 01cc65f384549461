/*
 * Unchecked exception carrying an optional message and cause, both defaulting to null.
 */
package com.obtador.delivery.features.driver.waitingtour.core.repository

class GetCurrentTourMetadataException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
