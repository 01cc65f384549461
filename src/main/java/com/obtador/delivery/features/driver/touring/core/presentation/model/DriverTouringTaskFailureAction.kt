/*
 * Closed set of inputs the task-failure screen sends: load reasons, select one, send.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverTouringTaskFailureAction: Action {
    object GetReasons : DriverTouringTaskFailureAction()
    data class SelectReason(val index: Int) : DriverTouringTaskFailureAction()
    /**
     * details is nullable, so a report can be sent without free text.
     */
    data class Send(val taskId: Int, val taskName: String, val reasonIndex: Int, val details: String?) : DriverTouringTaskFailureAction()
}
