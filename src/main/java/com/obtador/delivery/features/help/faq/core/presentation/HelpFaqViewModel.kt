/*
 * Base for the FAQ view model. It binds BaseViewModel to the FAQ state and action types and takes
 * its starting state from a subclass.
 */
package com.obtador.delivery.features.help.faq.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqAction
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqState

abstract class HelpFaqViewModel (
    initialState: HelpFaqState
) : BaseViewModel<HelpFaqState, HelpFaqAction>(initialState)
