/*
 * Declares functions that each turn error details or countdown parts into one String.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation

interface DriverUpcomingLogResources {
    fun upcomingShiftError(message: String): String
    fun upcomingShiftCountdownError(code: String): String
    fun routeNavigationError(message: String): String
    fun switchOnDutyError(hubId: Int, code: String): String
    /**
     * The countdown parts arrive already formatted as strings rather than numbers.
     */
    fun switchOnDutyEarlierInfo(
        hubId: Int,
        hours: String,
        minutes: String,
        seconds: String
    ): String
}
