/*
 * Builds the text of touring log entries from formatted string resources. Each method loads one
 * resource string and fills its placeholders with String.format, passing the arguments in the
 * order of its parameters. Coordinates are turned into text with toString before formatting, so a
 * null latitude or longitude appears as the word null instead of failing.
 */
package com.obtador.delivery.features.driver.touring.presentation

import android.content.res.Resources

import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringLogResources

class DriverTouringLogResourcesImpl(private val resources: Resources) : DriverTouringLogResources {

    /**
     * A latitude of 48.5 and a null longitude, for example, are passed as "48.5" and "null",
     * together with the address type and taskIds as given.
     */
    override fun gettingNextAddressSuccessfully(
        addressType: String,
        addressLatitude: Double?,
        addressLongitude: Double?,
        taskIds: String
    ): String =
        resources.getString(R.string.driver_touring_log_getting_next_address_success).format(
            addressType,
            addressLatitude.toString(),
            addressLongitude.toString(),
            taskIds
        )

    /**
     * The message is inserted unchanged; percent signs in it stay plain text, because only the
     * resource string is parsed as a format.
     */
    override fun gettingNextAddressFailure(message: String): String =
        resources.getString(R.string.driver_touring_log_getting_next_address_failure).format(message)

    override fun deliveringTaskSuccessfully(taskId: Int): String =
        resources.getString(R.string.driver_touring_log_delivering_task_success).format(taskId)

    /**
     * Failure entries pass the task id first and the error message second, the same order as the
     * other failure methods that take a task id.
     */
    override fun deliveringTaskFailure(taskId: Int, message: String): String =
        resources.getString(R.string.driver_touring_log_delivering_task_failure).format(taskId, message)

    override fun failingTaskSuccessfully(taskId: Int, reason: String): String =
        resources.getString(R.string.driver_touring_log_failing_task_success).format(taskId, reason)

    override fun failingTaskFailure(taskId: Int, message: String): String =
        resources.getString(R.string.driver_touring_log_failing_task_failure).format(taskId, message)

    override fun callingClientSuccessfully(taskId: Int): String =
        resources.getString(R.string.driver_touring_log_calling_client_success).format(taskId)

    override fun callingClientFailure(taskId: Int, message: String): String =
        resources.getString(R.string.driver_touring_log_calling_client_failure).format(taskId, message)

    override fun callingDeliveryStandardSuccessfully(taskId: Int): String =
        resources.getString(R.string.driver_touring_log_calling_delivery_standard_success).format(taskId)

    override fun callingDeliveryStandardFailure(taskId: Int, message: String): String =
        resources.getString(R.string.driver_touring_log_calling_delivery_standard_failure).format(taskId, message)

    /**
     * notifiedAt is already text when it arrives and is inserted as given, with no date formatting
     * here.
     */
    override fun notifyingClientNotReachedCountingDown(taskId: Int, notifiedAt: String): String =
        resources.getString(R.string.driver_touring_log_notifying_client_not_reached_countdown).format(
            taskId,
            notifiedAt
        )

    override fun notifyingClientNotReachedCountdownFinished(taskId: Int): String =
        resources.getString(R.string.driver_touring_log_notifying_client_not_reached_countdown_finished)
            .format(taskId)

    /**
     * These coordinates are non-null, yet they are still passed as text, so the output does not
     * depend on the locale that a %f placeholder would use.
     */
    override fun routingNavigationSuccessfully(latitude: Double, longitude: Double): String =
        resources.getString(R.string.driver_touring_log_routing_navigation_success).format(
            latitude.toString(),
            longitude.toString()
        )

    override fun routingNavigationFailure(message: String): String =
        resources.getString(R.string.driver_touring_log_routing_navigation_failure).format(message)
}
