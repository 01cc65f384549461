/*
 * Lists the two requests the selector accepts: fetch the available apps for a coordinate, or pick
 * a provider by id to navigate to a coordinate.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class NavigationAppSelectorAction : Action {

  /**
   * Travel mode carried only by SelectProvider.
   */
  enum class Mode {
    BICYCLE, CAR
  }

  data class GetAvailableApps(val latitude: Double, val longitude: Double) : NavigationAppSelectorAction()

  data class SelectProvider(
          val id: String,
          val latitude: Double,
          val longitude: Double,
          val mode: Mode
  ) : NavigationAppSelectorAction()
}
