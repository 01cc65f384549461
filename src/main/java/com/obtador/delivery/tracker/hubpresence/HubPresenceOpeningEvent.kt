/*
 * Declares one shared screen event, hub_location_screen_opening, under the hub_location category.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ScreenEvent

object HubPresenceOpeningEvent : ScreenEvent(name = "hub_location_screen_opening", category = "hub_location")
