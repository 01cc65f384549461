/*
 * Base for action events: it builds an Event of type ACTION whose property map also carries the
 * category.
 */
package com.obtador.delivery.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

abstract class ActionEvent(
    name: String,
    category: String,
    properties: HashMap<String, String> = HashMap()
) : Event(name, EventType.ACTION, properties.apply {
    /**
     * This writes into the map passed in, so any "category" key the caller already put there is
     * overwritten.
     */
    put("category", category)
})
