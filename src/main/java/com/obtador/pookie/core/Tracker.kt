package com.obtador.pookie.core

interface Tracker {
    /**
     * Your identifier (ex: main tracker, analytics tracker...).
     */
    val identifier: TrackerIdentifier

    /**
     * customProperties is Pookie's live global map, separate from event.properties, which may be
     * null.
     */
    fun track(event: Event, customProperties: HashMap<String, String>)

    /**
     * Set the current userId. This will allow you to track
     * specifically a user.
     */
    fun setUserId(userId: String)

    /** Flush events immediately.
     */
    fun flush()

    /**
     * Reset everything. This will undo set user id, and any options set.
     */
    fun reset()
}
