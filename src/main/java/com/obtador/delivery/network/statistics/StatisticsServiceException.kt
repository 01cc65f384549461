/*
 * Error type for statistics requests, with an optional code and required cause.
 */
package com.obtador.delivery.network.statistics

class StatisticsServiceException(
    val code: String? = null, cause: Throwable
) : Throwable(cause)
