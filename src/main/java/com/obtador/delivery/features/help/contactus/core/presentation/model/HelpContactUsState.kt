/*
 * Immutable screen state for the contact-us list, holding the item models next to their display
 * rows, plus a loading flag and error text.
 */
package com.obtador.delivery.features.help.contactus.core.presentation.model

import com.obtador.delivery.features.common.presentation.State
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemModel

data class HelpContactUsState(
    val isLoading: Boolean = false,
    val itemsModel: List<ContactUsItemModel> = emptyList(),
    val items: List<HelpContactUsItemState> = emptyList(),
    val error: String = ""
) : State
