package com.obtador.delivery.features.profile.tracker

import com.obtador.delivery.tracker.ScreenEvent

/**
 * Screen event for opening the profile, same category as logout.
 */
object ProfileOpeningScreenEvent : ScreenEvent(
    name = "profile_opening_screen",
    category = "profile"
)
