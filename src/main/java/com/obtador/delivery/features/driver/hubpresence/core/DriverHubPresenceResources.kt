/*
 * Supplies user-facing hub-presence text: error messages, formatted minutes, and the end-of-duty
 * alert text and action label.
 */
package com.obtador.delivery.features.driver.hubpresence.core

interface DriverHubPresenceResources {

  fun formattedMinutes(value: Int): String

  val getOnDutyStatusError: String

  val errorOpenNavigationApp: String

  val errorBadHubLocationMessage: String

  val errorMessage: String

  val errorRouteToHub: String

  val switchOffDutyError: String

  val endOfDutyAlertAction: String

  fun endOfDutyText(dateTime: String): String

  fun formattedEndOfDutyAlert(text: String): String
}
