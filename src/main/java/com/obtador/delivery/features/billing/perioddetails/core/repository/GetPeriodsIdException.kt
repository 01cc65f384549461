package com.obtador.delivery.features.billing.perioddetails.core.repository

/**
 * Exception thrown when the billing periods ids call has failed.
 */
class GetPeriodsIdException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
