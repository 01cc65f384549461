package com.obtador.delivery.features.profile.tracker

import com.obtador.delivery.tracker.ScreenEvent

/**
 * Screen event for opening the profile, same screenName as logout.
 */
object ProfileOpeningScreenEvent : ScreenEvent(
    eventName = "profile_opening_screen",
    screenName = "profile"
)
