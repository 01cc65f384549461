/*
 * Builds an onduty_code_success event whose hubId is put into properties as text, e.g. 42 becomes
 * "42".
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

data class GetOnDutyCodeSuccessActionEvent (
    private val hubId: Int
) : ActionEvent(name = "onduty_code_success", category = "onduty", properties = hashMapOf(Pair("hubId", hubId.toString())))
