/*
 * Singleton ACTION analytics event named faq in category contact_standard; its properties map is
 * shared by every use.
 */
package com.obtador.delivery.features.help.home.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

object OpenFaqAction: Event(
        name = "faq",
        type = EventType.ACTION,
        properties = hashMapOf(
                "category" to "contact_standard"
        )
)
