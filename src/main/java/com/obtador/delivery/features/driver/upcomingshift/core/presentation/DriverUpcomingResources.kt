/*
 * Supplies fixed message strings, two background color ids, and formatters that turn integer time
 * values into display text.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation

interface DriverUpcomingResources {
    fun getNavigationError(): String
    fun getDefaultError(): String
    fun getSwitchOnDutyError(): String
    fun getWrongHubError(): String
    fun getDutyReadyInfo(): String
    fun getDefaultBackgroundColorId(): Int
    fun getEnabledBackgroundColorId(): Int
    /**
     * These formatters take Int values, unlike the String parameters of
     * DriverUpcomingLogResources.
     */
    fun formattedTimeAttribute(value: Int): String
    fun formattedMinutes(value: Int): String
    fun formattedDutyInfo(minutes: String): String
}
