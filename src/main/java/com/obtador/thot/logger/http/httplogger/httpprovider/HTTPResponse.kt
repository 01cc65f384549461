/*
 * The outcome of a send: either the single Success object or a Failure carrying a ThotError.
 */
package com.obtador.thot.logger.http.httplogger.httpprovider

import com.obtador.thot.logger.http.ThotError

sealed class HTTPResponse {

    object Success : HTTPResponse()
    class Failure(val error: ThotError) : HTTPResponse()

}
