/*
 * Picks the code-success analytics event for the scan mode, attaches the hub id, and sends the
 * event to the tracker.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.tracker.ActionEvent
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.getonduty.GetOnDutyCodeSuccessActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceCodeSuccessActionEvent

class TrackCodeSuccessInteractorImpl(private val tracker: Tracker) : TrackCodeSuccessInteractor {

  override fun invoke(scanMode: ScanMode, hubId: Int) {
    // Without an else branch, each ScanMode value needs its own event here, and both events carry
    // the same hub id.
    val analyticsEvent: ActionEvent = when (scanMode) {
      ScanMode.ON_DUTY -> GetOnDutyCodeSuccessActionEvent(hubId)
      ScanMode.HUB_LOCATION -> HubPresenceCodeSuccessActionEvent(hubId)
    }

    tracker.trackAction(analyticsEvent)
  }
}
