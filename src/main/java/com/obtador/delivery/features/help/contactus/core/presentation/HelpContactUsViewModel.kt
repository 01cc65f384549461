/*
 * Binds the shared base view model to the contact-us state and action types, leaving the behaviour
 * to concrete subclasses, which must supply the starting state.
 */
package com.obtador.delivery.features.help.contactus.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.help.contactus.core.model.HelpContactUsAction
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsState

abstract class HelpContactUsViewModel(initialState: HelpContactUsState) : BaseViewModel<HelpContactUsState, HelpContactUsAction>(initialState)
