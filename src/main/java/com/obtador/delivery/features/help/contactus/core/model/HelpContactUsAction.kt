/*
 * Two actions for the contact-us feature: load the items, or select one.
 */
package com.obtador.delivery.features.help.contactus.core.model

import com.obtador.delivery.features.common.presentation.Action

sealed class HelpContactUsAction : Action {
  object LoadItems : HelpContactUsAction()
  data class SelectItem(val index: Int) : HelpContactUsAction()
}
