/*
 * The only action the FAQ view model handles: a request to load entries.
 */
package com.obtador.delivery.features.help.faq.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class HelpFaqAction : Action {
    object LoadFaq : HelpFaqAction()
}
