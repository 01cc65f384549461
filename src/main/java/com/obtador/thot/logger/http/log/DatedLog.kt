/*
 * Pairs a core Log with a timestamp kept as a string.
 */
package com.obtador.thot.logger.http.log

import com.obtador.thot.core.log.Log

data class DatedLog(
    val log: Log,
    val timestamp: String
)
