/*
 * Supplies user-facing strings: one map-opening error message and display names for three map
 * providers.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation

interface NavigationAppSelectorResources {

  val openMapAppError: String

  val googleMapsAppName: String

  val wazeAppName: String

  val fallbackProviderMapName: String

}
