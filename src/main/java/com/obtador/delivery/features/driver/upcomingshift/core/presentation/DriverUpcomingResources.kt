package com.obtador.delivery.features.driver.upcomingshift.core.presentation

/**
 * Supplies display text and colour ids; the formatted functions turn Int values into text.
 */
interface DriverUpcomingResources {
    val navigationError: String
    val defaultError: String
    val switchOnDutyError: String
    val wrongHubError: String
    val dutyReadyInfo: String
    val defaultBackgroundColorId: Int
    val enabledBackgroundColorId: Int
    fun formattedTimeAttribute(value: Int): String
    fun formattedMinutes(value: Int): String
    fun formattedDutyInfo(minutes: String): String
}
