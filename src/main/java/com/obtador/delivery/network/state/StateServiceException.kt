/*
 * Error type for worker-state requests; the code is optional, the cause is required.
 */
package com.obtador.delivery.network.state

class StateServiceException(
    val code: String? = null, cause: Throwable
) : Throwable(cause)
