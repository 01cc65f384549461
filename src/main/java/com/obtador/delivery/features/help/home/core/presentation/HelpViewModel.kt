/*
 * Abstract view model that binds the shared base to HelpState and HelpAction; subclasses supply
 * the behavior.
 */
package com.obtador.delivery.features.help.home.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class HelpViewModel(initialState: HelpState) : BaseViewModel<HelpState, HelpAction>(initialState)
