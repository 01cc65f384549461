/*
 * Singleton ACTION analytics event named chat_standard in category contact_standard; its
 * properties map is shared by every use.
 */
package com.obtador.delivery.features.help.home.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

object OpenChatDeliveryStandardAction : Event(
        name = "chat_standard",
        type = EventType.ACTION,
        properties = hashMapOf(
                "category" to "contact_standard"
        )
)
