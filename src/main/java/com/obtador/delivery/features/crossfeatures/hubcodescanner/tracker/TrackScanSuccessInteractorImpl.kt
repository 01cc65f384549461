/*
 * Picks the scan-success analytics event for the scan mode, attaches the hub id, and sends the
 * event to the tracker.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.tracker.ActionEvent
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.getonduty.GetOnDutyScanSuccessActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceScanSuccessActionEvent

class TrackScanSuccessInteractorImpl(private val tracker: Tracker) : TrackScanSuccessInteractor {

  override fun invoke(scanMode: ScanMode, hubId: Int) {
    // Without an else branch, each ScanMode value needs its own event here, and both events carry
    // the same hub id.
    val analyticsEvent: ActionEvent = when (scanMode) {
      ScanMode.ON_DUTY -> GetOnDutyScanSuccessActionEvent(hubId)
      ScanMode.HUB_LOCATION -> HubPresenceScanSuccessActionEvent(hubId)
    }

    tracker.trackAction(analyticsEvent)
  }
}
