package com.obtador.delivery.features.profile.tracker

import com.obtador.delivery.tracker.ActionEvent

/**
 * Logout action event, sharing screenName "profile" with ProfileOpeningScreenEvent.
 */
object ProfileLogoutEvent : ActionEvent(
    eventName = "profile_logout",
    screenName = "profile"
)
