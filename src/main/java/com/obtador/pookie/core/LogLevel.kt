/*
 * Severity levels that an EventType.DIAGNOSTIC event carries.
 */
package com.obtador.pookie.core

enum class LogLevel {
    INFO,
    WARNING,
    ERROR
}
