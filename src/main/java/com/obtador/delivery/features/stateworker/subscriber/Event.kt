/*
 * Typed form of a received bus string; UNKNOWN covers any other string.
 */
package com.obtador.delivery.features.stateworker.subscriber

enum class Event {
    START_POLLING, RESTART_POLLING, UNKNOWN
}
