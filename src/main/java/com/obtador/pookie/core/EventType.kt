/*
 * Sealed event categories: two singletons, plus diagnostics carrying a LogLevel.
 */
package com.obtador.pookie.core

sealed class EventType {
    object SCREEN: EventType()
    object ACTION: EventType()

    data class DIAGNOSTIC(val logLevel: LogLevel): EventType()
}
