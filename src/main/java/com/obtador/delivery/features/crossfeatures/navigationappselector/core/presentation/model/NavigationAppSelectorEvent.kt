/*
 * Defines the one-off events the selector emits; the sole event is Close, which carries no data.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class NavigationAppSelectorEvent : Event {
  object Close : NavigationAppSelectorEvent()
}
