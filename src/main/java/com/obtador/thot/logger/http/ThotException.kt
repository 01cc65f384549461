/*
 * Throwable failures for reading stored logs, each with a fixed message.
 */
package com.obtador.thot.logger.http

sealed class ThotException(message: String) : Throwable(message) {
    object NoLogsFound : ThotException("No logs found")
    object InvalidJson : ThotException("Stored json is not valid")
}
