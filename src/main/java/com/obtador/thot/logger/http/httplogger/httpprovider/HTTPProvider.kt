/*
 * Sends a request and reports the outcome through a callback instead of a return value.
 */
package com.obtador.thot.logger.http.httplogger.httpprovider

interface HTTPProvider {
    fun send(request: HTTPRequest, callback: (result: HTTPResponse) -> Unit)
}
