package com.obtador.delivery.features.billing.perioddetails.core.repository

/**
 * Exception thrown when the billing period details call has failed.
 */
class GetBillingPeriodException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
