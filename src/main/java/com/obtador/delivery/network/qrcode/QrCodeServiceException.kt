/*
 * Error for code-verification requests that holds an optional code and a required cause.
 */
package com.obtador.delivery.network.qrcode

class QrCodeServiceException(
    val code: String? = null,
    cause: Throwable
) : Throwable(cause = cause)
