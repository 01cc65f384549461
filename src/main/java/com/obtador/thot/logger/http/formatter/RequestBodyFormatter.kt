/*
 * Turns a batch of logs into the text sent as the HTTP request body.
 */
package com.obtador.thot.logger.http.formatter

import com.obtador.thot.logger.http.log.SendableLog

interface RequestBodyFormatter {

    fun format(sendableLogs: List<SendableLog>): String
}
