/*
 * Supplies the log message text for the waiting-tour screen: two fixed success strings, plus
 * builders that put a message, error or repetition number into the text.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation

interface DriverWaitingTourLogResources {
    val forcingOffDutySuccessfully: String
    val switchingOffDutySuccessfully: String
    fun gettingCurrentTourMetadataFailure(message: String): String
    /**
     * The repetition number lets a log line name which attempt succeeded.
     */
    fun gettingDutyStatusSuccessfullyAtRepetition(repetition: Int): String
    fun gettingDutyStatusFailure(repetition: Int, error: String): String
    fun switchingOffDutyFailure(message: String): String
    fun forcingOffDutyFailure(message: String): String
}
