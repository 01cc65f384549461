/*
 * Describes one request: the target URL, the body text and extra headers, which are empty by
 * default.
 */
package com.obtador.thot.logger.http.httplogger.httpprovider

import java.net.URL
import java.util.HashMap

data class HTTPRequest(
    val url: URL,
    val body: String,
    val headers: HashMap<String, String> = HashMap()
)
