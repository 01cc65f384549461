/*
 * Base for screen-view events: it builds an Event of type SCREEN whose property map also carries
 * the category.
 */
package com.obtador.delivery.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

abstract class ScreenEvent(
    name: String,
    category: String,
    properties: HashMap<String, String> = HashMap()
) : Event(name, EventType.SCREEN, properties.apply {
    /**
     * As in ActionEvent, this writes into the map passed in and replaces any "category" entry
     * already there.
     */
    put("category", category)
})
