package com.obtador.delivery.features.profile.tracker

import com.obtador.delivery.tracker.ActionEvent

/**
 * Logout action event, sharing category "profile" with ProfileOpeningScreenEvent.
 */
object ProfileLogoutEvent : ActionEvent(
    name = "profile_logout",
    category = "profile"
)
