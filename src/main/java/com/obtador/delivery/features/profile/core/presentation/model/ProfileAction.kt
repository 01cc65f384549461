/*
 * Lists the two profile actions: load the profile, and log out.
 */
package com.obtador.delivery.features.profile.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class ProfileAction : Action {

    object GetProfile : ProfileAction()
    object Logout : ProfileAction()
}
