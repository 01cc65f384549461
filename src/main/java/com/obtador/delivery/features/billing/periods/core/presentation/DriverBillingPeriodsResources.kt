/*
 * Supplies the titles, colors, messages and formatting functions the billing periods presentation
 * needs, so display text is built through this interface rather than hard-coded.
 */
package com.obtador.delivery.features.billing.periods.core.presentation

interface DriverBillingPeriodsResources {

    val getPeriodsErrorMessage: String

    val getEmptyPeriodsMessage: String

    val groupCurrentPeriodTitle: String

    val groupCurrentPeriodColor: Int

    val groupPastPeriodsTitle: String

    val groupPastPeriodsColor: Int

    val localizedDateFormat: String

    val localizedDayFormat: String

    fun periodName(period: Int): String

    fun localizedDateRange(from: String, to: String): String

    fun remunerationWithCurrency(remuneration: Float): String

    fun distance(distance: Float): String

    fun workedHours(workedHours: Int): String

    fun workedMinutes(workedMinutes: Int): String

    /**
     * Takes both parts at once, so an implementation can word a combined duration differently from
     * workedHours and workedMinutes alone.
     */
    fun workedHoursAndMinutes(workedHours: Int, workedMinutes: Int): String

}
