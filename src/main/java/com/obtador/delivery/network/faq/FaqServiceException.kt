/*
 * Extends Throwable directly, so handlers that catch only Exception will not catch it.
 */
package com.obtador.delivery.network.faq

class FaqServiceException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
