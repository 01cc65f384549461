/*
 * HTTP logging failures; only the IO case carries a message, possibly null.
 */
package com.obtador.thot.logger.http

sealed class ThotError {
    object ApiError : ThotError()
    object OpenURLConnection : ThotError()
    object HTTPRequestMissing : ThotError()
    data class HTTPIOError(val message: String?) : ThotError()
}
