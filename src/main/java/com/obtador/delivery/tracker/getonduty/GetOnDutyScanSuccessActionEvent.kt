/*
 * Builds an onduty_scan_success event, putting hubId into properties as decimal text, e.g. 7
 * becomes "7".
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

data class GetOnDutyScanSuccessActionEvent (
    private val hubId: Int
) : ActionEvent(name = "onduty_scan_success", category = "onduty", properties = hashMapOf(Pair("hubId", hubId.toString())))
