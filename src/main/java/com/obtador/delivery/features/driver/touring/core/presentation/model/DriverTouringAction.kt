/*
 * Lists every touring request as a sealed hierarchy, so a when over DriverTouringAction can be
 * exhaustive. Task-specific actions carry a taskId, and the rest are singleton objects.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

internal sealed class DriverTouringAction : Action {
    /**
     * isRetry defaults to false, so a plain GetNextAddress() is not marked as a retry.
     */
    data class GetNextAddress(val isRetry: Boolean = false) : DriverTouringAction()
    data class DeliverTask(val taskId: Int, val isForced: Boolean = false) : DriverTouringAction()
    data class FailTask(val taskId: Int) : DriverTouringAction()
    /**
     * Unlike in DeliverTask, isForced has no default here, so every caller must state it.
     */
    data class CallTaskClient(val taskId: Int, val isForced: Boolean) : DriverTouringAction()
    data class ScanTask(val taskId: Int) : DriverTouringAction()
    object ScanCanteen : DriverTouringAction()
    data class NotifyClientNotReached(val taskId: Int) : DriverTouringAction()
    data class CallDeliveryStandard(val taskId: Int) : DriverTouringAction()
    data class OpenMealVouchers(val taskId: Int) : DriverTouringAction()
    object RouteNavigation : DriverTouringAction()
    object ExpandCollapseCanteenNote : DriverTouringAction()
    object ExpandBottomSheet : DriverTouringAction()
    object CollapseBottomSheet : DriverTouringAction()
}
