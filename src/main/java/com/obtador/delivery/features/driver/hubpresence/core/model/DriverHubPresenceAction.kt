/*
 * Actions the hub-presence view model accepts: locating at a given hub, getting duty status, going
 * or being forced off duty, and routing to the hub.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverHubPresenceAction : Action {
  data class LocateAtHub(val hubId: Int) : DriverHubPresenceAction()
  object GetDutyStatus : DriverHubPresenceAction()
  object GetOffDuty : DriverHubPresenceAction()
  object RouteToHubNavigation : DriverHubPresenceAction()
  object ForceOffDuty : DriverHubPresenceAction()
}
