/*
 * Defines the one profile event, a request to go to login.
 */
package com.obtador.delivery.features.profile.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class ProfileEvent : Event {

    object GoToLogin : ProfileEvent()
}
