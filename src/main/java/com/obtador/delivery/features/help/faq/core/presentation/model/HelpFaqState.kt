/*
 * Immutable screen state that holds the loading flag, the displayed entries and an error message.
 */
package com.obtador.delivery.features.help.faq.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class HelpFaqState(
    val isLoadingViewVisible: Boolean = false,
    val items: List<HelpFaqItemState> = emptyList(),
    val error: String = ""
) : State
