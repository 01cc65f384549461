/*
 * Binds BaseViewModel to ProfileState and ProfileAction, so a concrete profile view model extends
 * this class, receives ProfileAction values and starts from the state it is given.
 */
package com.obtador.delivery.features.profile.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.profile.core.presentation.model.ProfileAction
import com.obtador.delivery.features.profile.core.presentation.model.ProfileState

abstract class ProfileViewModel(
    initialState: ProfileState
) : BaseViewModel<ProfileState, ProfileAction>(initialState)
