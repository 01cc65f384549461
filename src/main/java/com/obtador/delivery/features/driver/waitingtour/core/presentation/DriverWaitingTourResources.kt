/*
 * Supplies the user-facing text: fixed error and alert-action strings, plus builders that format
 * an end-of-duty date-time, the alert text, a bag percentage and minutes.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation

interface DriverWaitingTourResources {
    val getCurrentTourMetadataError: String
    val getOnDutyStatusError: String
    val switchOffDutyError: String
    val endOfDutyAlertAction: String
    fun endOfDutyText(dateTime: String): String
    fun formattedEndOfDutyAlert(text: String): String
    fun preparedBagsPercentText(percent: Int): String
    fun formattedMinutes(value: Int): String
}
