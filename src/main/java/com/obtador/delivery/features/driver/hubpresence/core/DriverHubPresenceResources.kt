package com.obtador.delivery.features.driver.hubpresence.core

/**
 * User-facing texts: error messages, minute formatting and end-of-duty alert wording.
 */
interface DriverHubPresenceResources {

  fun formattedMinutes(value: Int): String

  fun getGetOnDutyStatusError(): String

  fun getErrorOpenNavigationApp(): String

  fun getErrorBadHubLocationMessage(): String

  fun getErrorMessage(): String

  fun getErrorRouteToHub(): String

  fun getSwitchOffDutyError(): String

  fun getEndOfDutyAlertAction(): String

  fun endOfDutyText(dateTime: String): String

  fun formattedEndOfDutyAlert(text: String): String
}
