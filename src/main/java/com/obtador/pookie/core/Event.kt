package com.obtador.pookie.core

/**
 * Class that defines something that happens in the application that should be tracked.
 *
 * @property properties any additional parameters that need to be sent with the event.
 * @property handledTrackerIdentifiers list of trackers that should handle the event, all registered
 * trackers when null.
 */
abstract class Event(
    val name: String,
    val type: EventType,
    val properties: Map<String, String>? = null,
    val handledTrackerIdentifiers: List<TrackerIdentifier>? = null
)
