/*
 * Unchecked error; the company interactor turns it, like any other error, into Failure.
 */
package com.obtador.delivery.features.help.home.core.repository

class GetDriverCompanyException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
