/*
 * Unchecked exception for a failed QR code check, with an optional message and cause.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository

class VerifyQrCodeException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
