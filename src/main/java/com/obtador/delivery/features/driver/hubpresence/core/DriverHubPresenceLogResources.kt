/*
 * Supplies log text for each hub-presence step, with one success and one failure entry per step:
 * getting duty status (per repetition), forcing off duty, locating at hub, switching off duty and
 * routing navigation.
 */
package com.obtador.delivery.features.driver.hubpresence.core

interface DriverHubPresenceLogResources {

  fun gettingDutyStatusSuccessfullyAtRepetition(repetition: Int): String

  fun gettingDutyStatusFailure(repetition: Int, error: String): String

  val forcingOffDutySuccessfully: String

  fun forcingOffDutyFailure(message: String): String

  val locatingAtHubSuccessfully: String

  fun locatingAtHubFailure(message: String?): String

  val switchingOffDutySuccessfully: String

  fun switchingOffDutyFailure(message: String?): String

  fun routingNavigationSuccessfully(latitude: Double, longitude: Double): String

  fun routingNavigationFailure(error: String?): String
}
