package com.obtador.delivery.features.statistics.core.presentation

/**
 * Implementations supply all the text and color identifiers the statistics presentation needs, so
 * code building states depends only on this interface. Count-based methods take raw Int values.
 * The description methods take String parameters that are already formatted. For example, the
 * result of formattedShiftCount(3) is passed as formattedShiftCount to
 * formattedShiftsBookingDescription together with the deadline text. Likewise, the threshold
 * values passed to the availability and fidelity bonus descriptions must be formatted before the
 * call. Color accessors return Int identifiers, not resolved colors. The open-shifts-booking error
 * getters cover separate failure steps: the profile, the form URL and opening the web app. A
 * caller should pick the one matching the step that failed.
 */
interface StatisticsResources {
    /**
     * Get the formatted availability threshold label
     *
     * @param shiftCount Number of shifts
     *
     * @return Availability threshold label
     */
    fun formattedAvailabilityThresholdLabel(shiftCount: Int): String

    /**
     * Get the formatted fidelity threshold label
     *
     * @param weekCount Number of weeks
     *
     * @return Fidelity threshold label
     */
    fun formattedFidelityThresholdLabel(weekCount: Int): String

    /**
     * Get the formatted availability bonus description
     *
     * @param firstShiftThreshold First shift threshold
     * @param secondShiftThreshold Second shift threshold
     *
     * @return Availability bonus description
     */
    fun formattedAvailabilityBonusDescription(firstShiftThreshold: String, secondShiftThreshold: String): String

    /**
     * Get the formatted fidelity bonus description
     *
     * @param firstWeekThreshold First week threshold
     * @param secondWeekThreshold Second week threshold
     *
     * @return Fidelity bonus description
     */
    fun formattedFidelityBonusDescription(firstWeekThreshold: String, secondWeekThreshold: String): String

    /**
     * Get the formatted shift count
     *
     * @param shiftCount Number of shifts
     *
     * @return Shift count description
     */
    fun formattedShiftCount(shiftCount: Int): String

    /**
     * Get the formatted shifts booking description
     *
     * @param deadline Booking deadline
     * @param formattedShiftCount Shift count description
     *
     * @return Shifts booking description
     */
    fun formattedShiftsBookingDescription(deadline: String, formattedShiftCount: String): String

    /**
     * Get the formatted fidelity bonus threshold label
     *
     * @param weekCount Number of weeks
     *
     * @return Fidelity bonus threshold label
     */
    fun formattedFidelityBonusThresholdLabel(weekCount: Int): String

    /**
     * Get formatted reliability percentage label
     *
     * @param percentage Percentage value
     *
     * @return Formatted reliability percentage label
     */
    fun formattedReliabilityPercentage(percentage: Int): String

    /**
     * Get the formatted reliability description
     *
     * @param percentage Reliability percentage
     *
     * @return The reliability description
     */
    fun formattedReliabilityDescription(percentage: Int): String

    /**
     * Get the formatted reliability bonus description
     *
     * @param percentage Bonus percentage
     *
     * @return The reliability bonus description
     */
    fun formattedReliabilityBonusDescription(percentage: Int): String

    /**
     * Get the formatted level
     *
     * @param level Level value
     *
     * @return The formatted level
     */
    fun formattedLevel(level: Int): String

    /**
     * Get the formatted threshold level
     *
     * @param level Level value
     *
     * @return The formatted threshold level
     */
    fun formattedThresholdLevel(level: Int): String

    /**
     * Get default color identifier
     *
     * @return Identifier of the default color
     */
    val defaultColorId: Int

    /**
     * Get the availability title
     *
     * @return Availability title
     */
    val availabilityTitle: String

    /**
     * Get the fidelity title
     *
     * @return Fidelity title
     */
    val fidelityTitle: String

    /**
     * Get the availability color identifier
     *
     * @return Availability color identifier
     */
    val availabilityColorId: Int

    /**
     * Get the fidelity color identifier
     *
     * @return Fidelity color identifier
     */
    val fidelityColorId: Int

    /**
     * Get the shifts booking closed description
     *
     * @return Shifts booking closed description
     */
    val shiftsBookingClosedDescription: String

    /**
     * Get the error message
     *
     * @return The error message
     */
    val errorMessage: String

    /**
     * Get error message when there was a problem to open the shifts booking
     *
     * @return The error message
     */
    val openShiftsBookingError: String

    /**
     * Get error message when there was a problem to get the profile to open the shifts booking web app
     *
     * @return The error message
     */
    val openShiftsBookingGetProfileError: String

    /**
     * Get error message when there was a problem to get the form URL to open the shifts booking web app
     *
     * @return The error message
     */
    val openShiftsBookingGetFormUrlError: String

    /**
     * Get error message when there was a problem to open the shifts booking web app
     *
     * @return The error message
     */
    val openShiftsBookingOpenWebAppError: String
}
