/*
 * Supplies the period-details screen's localized error messages, formats, colors and icons, and
 * functions that turn raw numbers and preformatted strings into display text.
 */
package com.obtador.delivery.features.billing.perioddetails.core.presentation

interface DriverBillingPeriodDetailsResources {
    val getOldestPeriodErrorMessage: String
    val getNewestPeriodErrorMessage: String
    val getPeriodErrorMessage: String
    /**
     * The color and icon members are Int resource ids, the same type as
     * BillingShiftState.iconResId.
     */
    val pastPeriodColorResId: Int
    val currentPeriodColorResId: Int
    val periodAbsent: String
    val expandIconResId: Int
    val collapseIconResId: Int
    /**
     * These are pattern strings, unlike the range functions below, which combine two strings that
     * are already formatted.
     */
    val localizedDateFormat: String
    val localizedDayFormat: String
    val localizedTimeFormat: String
    val localizedFullDateFormat: String
    fun distance(distance: Float): String
    fun remunerationWithCurrency(remuneration: Float): String
    fun workedHours(hours: Int): String
    fun workedMinutes(minutes: Int): String
    fun workedHoursAndMinutes(hours: Int, minutes: Int): String
    fun localizedDateRange(from: String, to: String): String
    fun localizedTimeRange(from: String, to: String): String
    fun periodName(period: Int): String
    fun thotBillingShiftModelMappingError(reason: String): String
}
