/*
 * Singleton ACTION analytics event named contact_fleet, yet it is filed under category
 * contact_standard like the others.
 */
package com.obtador.delivery.features.help.home.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

object OpenContactUsAction : Event(
        name = "contact_fleet",
        type = EventType.ACTION,
        properties = hashMapOf(
                "category" to "contact_standard"
        )
)
