/*
 * Maps the scan mode to its matching scan-failure analytics event and hands that event to the
 * tracker.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.tracker.ActionEvent
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.getonduty.GetOnDutyScanFailureActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceScanFailureActionEvent

class TrackScanFailureInteractorImpl(private val tracker: Tracker) : TrackScanFailureInteractor {

  override fun invoke(scanMode: ScanMode) {
    // The when has no else branch, so every ScanMode value must map to an event here, and a new
    // mode will not compile until it gets one.
    val analyticsEvent: ActionEvent = when (scanMode) {
      ScanMode.ON_DUTY -> GetOnDutyScanFailureActionEvent
      ScanMode.HUB_LOCATION -> HubPresenceScanFailureActionEvent
    }

    tracker.trackAction(analyticsEvent)
  }
}
