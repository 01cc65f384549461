/*
 * Declares text builders that turn the outcome of each touring operation into a String. Most
 * operations get a success and a failure pair, where the failure variant also takes the error
 * message. The client-not-reached pair is split into a countdown-running message and a
 * countdown-finished message instead. Implementations choose the wording, and callers pass only
 * the values.
 */
package com.obtador.delivery.features.driver.touring.core.presentation

interface DriverTouringLogResources {
    /**
     * Coordinates may be null here, unlike in routingNavigationSuccessfully, and the task ids
     * arrive already joined into one String.
     */
    fun gettingNextAddressSuccessfully(
        addressType: String,
        addressLatitude: Double?,
        addressLongitude: Double?,
        taskIds: String
    ): String
    fun gettingNextAddressFailure(message: String): String

    fun deliveringTaskSuccessfully(taskId: Int): String
    fun deliveringTaskFailure(
        taskId: Int,
        message: String
    ): String

    fun failingTaskSuccessfully(taskId: Int, reason: String): String
    fun failingTaskFailure(
        taskId: Int,
        message: String
    ): String

    fun notifyingClientNotReachedCountingDown(taskId: Int, notifiedAt: String): String
    fun notifyingClientNotReachedCountdownFinished(taskId: Int): String

    fun callingClientSuccessfully(taskId: Int): String
    fun callingClientFailure(taskId: Int, message: String): String

    fun callingDeliveryStandardSuccessfully(taskId: Int): String
    fun callingDeliveryStandardFailure(taskId: Int, message: String): String

    fun routingNavigationSuccessfully(latitude: Double, longitude: Double): String
    fun routingNavigationFailure(message: String): String
}
