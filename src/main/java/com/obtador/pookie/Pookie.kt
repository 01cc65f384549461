package com.obtador.pookie

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.Tracker
import com.obtador.pookie.core.TrackerIdentifier

/**
 * Class which take care about registered {Tracker} and send them {Event}.
 *
 * Create Tracker and add them to register trackers in order to track your Events.
 *
 * See [Tracker].
 */
class Pookie {

    internal val registeredTrackers = mutableListOf<Tracker>()
    internal val customProperties = HashMap<String, String>()

    /**
     * Register a tracker. If a tracker with this identifier has already been registered, the
     * new tracker is dropped.
     *
     * @param tracker Tracker to register for events.
     * @return The [Pookie] instance for chaining new calls.
     */
    fun registerTracker(tracker: Tracker): Pookie {
        // Identifiers compare with ==, so the first registration wins and later duplicates are
        // ignored.
        if (isTrackerAlreadyRegistered(tracker.identifier)) {
            println("Pookie: tracker with identifier ${tracker.identifier} already registered")
            return this
        }
        registeredTrackers.add(tracker)
        return this
    }

    /**
     * Publish an [Event] on registered [Tracker].
     *
     * Publish a [Event] on all registered [Tracker] specified inside the [Event].
     * If [Event]s specify some trackers which were not registered on [Pookie], this method log it
     * and ignore the trackers.
     * If none tracker are specified in [Event], it will be published on all the
     * registered [Tracker].
     *
     * See [Event].
     *
     * @param event Event that will be published on the different [Tracker].
     */
    fun track(event: Event) {
        if (haveUnregisteredTrackerIdentifiers(event)) {
            // Unknown identifiers are only logged; the event still reaches the registered trackers
            // it lists.
            println("Pookie: ${event::class.java.simpleName} have unregistered tracker identifier: ${getUnregisteredTrackerIdentifiers(event)}")
        }

        // A null list means every registered tracker; an empty list means none.
        registeredTrackers.filter {
            // In case no tracker identifiers are specified in [Event], the [Event] will be
            // published to all the registered trackers.
            event.handledTrackerIdentifiers?.contains(it.identifier) ?: true
        }.forEach {
            // Every tracker gets this same map instance, not a copy.
            it.track(event, customProperties)
        }
    }

    /**
     * Set the current user ID in [Tracker]. It allows to track all the events of a specific user.
     *
     * @param userId ID of the user that will be sent with all the following events.
     */
    fun setUserId(userId: String) {
        // Only forwarded, not stored here, so trackers registered afterwards never receive this
        // id.
        executeOnRegisteredTrackers {
            it.setUserId(userId)
        }
    }

    /**
     * Set a global property on all [Tracker] registered. It will be used on all
     * the events published after.
     *
     * @param key Key of the property to set.
     * @param value  Value associated with the [key].
     */
    fun setCustomProperty(key: String, value: String) {
        // Replaces any value already stored under this key.
        customProperties[key] = value
    }


    /**
     * Set multiple global properties on all [Tracker] registered. It will be used for all the event
     * published after.
     *
     * @param properties Properties to set.
     */
    fun setCustomProperties(properties: HashMap<String, String>) {
        customProperties.putAll(properties)
    }


    /**
     * Remove a global property previously set.
     *
     * @param key Key of the property to remove.
     * @throws UnknownPropertyException if the [key] doesn't exists.
     */
    @Throws(UnknownPropertyException::class)
    fun removeCustomProperty(key: String) {
        // Values are never null, so a null result means the key was absent.
        customProperties.remove(key) ?: throw UnknownPropertyException(key)
    }

    /**
     * Remove multiple global properties previously set.
     *
     * @param keys List of the keys of the property to be removed.
     */
    fun removeCustomProperties(keys: List<String>) {
        // Stops at the first missing key; keys before it stay removed.
        keys.forEach { removeCustomProperty(it) }
    }

    /**
     * Flush events immediately on all registered [Tracker].
     */
    fun flush() {
        executeOnRegisteredTrackers {
            it.flush()
        }
    }

    /**
     * Reset everything on registered [Tracker]. This will undo set user id and any options set.
     */
    fun reset() {
        // Registered trackers are kept; only properties and tracker state are cleared.
        customProperties.clear()
        executeOnRegisteredTrackers { it.reset() }
    }

    private fun executeOnRegisteredTrackers(block: (tracker: Tracker) -> Unit) {
        registeredTrackers.forEach { block.invoke(it) }
    }

    private fun isTrackerAlreadyRegistered(trackerIdentifier: TrackerIdentifier): Boolean {
        return registeredTrackers.any { it.identifier == trackerIdentifier }
    }

    private fun haveUnregisteredTrackerIdentifiers(event: Event): Boolean {
        val unregisteredTrackerIdentifiers = getUnregisteredTrackerIdentifiers(event)
        // Both null (no targeting) and an empty list mean there is nothing to report.
        return !(unregisteredTrackerIdentifiers == null || unregisteredTrackerIdentifiers.isEmpty())
    }

    /**
     * Returns null when the event targets all trackers.
     */
    private fun getUnregisteredTrackerIdentifiers(event: Event): List<TrackerIdentifier>? {
        event.handledTrackerIdentifiers?.let { identifiers ->
            return identifiers.filter { identifier ->
                registeredTrackers.none { tracker -> tracker.identifier == identifier }
            }
        }
        return null
    }
}
