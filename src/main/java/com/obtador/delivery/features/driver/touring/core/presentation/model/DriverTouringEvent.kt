/*
 * Lists the closed set of events the driver touring presentation emits; because the class is
 * sealed, a when over its subclasses can be exhaustive, and each subclass carries the data its
 * handling needs, such as bags, a task id or a phone number.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class DriverTouringEvent : Event {
    data class OpenScan(val bagsToScan: List<BagToScan>) : DriverTouringEvent()
    data class OpenMealVouchers(val taskId: Int) : DriverTouringEvent()
    data class OpenTaskFailureReason(val taskId: Int, val taskName: String) : DriverTouringEvent()
    data class PushNotification(
        val notificationId: Int,
        val title: String,
        val content: String
    ): DriverTouringEvent()
    data class Call(val phoneNumber: String): DriverTouringEvent()
    data class DisplayNoteWarning(val taskId: Int, val message: String): DriverTouringEvent()
    data class EtaPopup(val message: String): DriverTouringEvent()
    data class ConfirmDeliverTask(val taskId: Int, val message: String): DriverTouringEvent()
}
