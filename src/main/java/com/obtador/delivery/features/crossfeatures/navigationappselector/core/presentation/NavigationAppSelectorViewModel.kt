/*
 * Fixes the base view model's type parameters to this selector's state and action types, and
 * leaves the behaviour to subclasses. The given initial state is passed straight to the base
 * class.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorAction
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorState

abstract class NavigationAppSelectorViewModel(initialState: NavigationAppSelectorState) :
        BaseViewModel<NavigationAppSelectorState, NavigationAppSelectorAction>(initialState)
