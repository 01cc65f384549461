/*
 * Supplies log-message strings for failures to open each of the three map apps.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation

interface NavigationAppSelectorLogResources {

  val openGoogleMapsError: String

  val openWazeError: String

  val openFallbackAppError: String
}
