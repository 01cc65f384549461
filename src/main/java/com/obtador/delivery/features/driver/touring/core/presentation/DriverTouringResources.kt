/*
 * Supplies the touring screen's display text, icon resource ids and a margin size. Some are fixed
 * properties and others are functions that fill counts, names, amounts and times into text. Being
 * internal, it is visible only within its module.
 */
package com.obtador.delivery.features.driver.touring.core.presentation

internal interface DriverTouringResources {
    fun formattedUsername(firstname: String, lastname: String): String
    fun formattedAddress(street: String, zipCode: String, city: String): String
    val checkedIconRes: Int
    val failedIconRes: Int
    val uncheckedIconRes: Int
    val callDeliveryStandard: String
    fun getDimensionMarginNormal(): Int
    val expandIconRes: Int
    val collapseIconRes: Int
    val touringDone: String
    val routeNavigationError: String
    val missingTasksError: String
    val missingNextAddressError: String
    val getDeliveryStandardPhoneNumberError: String
    val validateTaskError: String
    fun getFailTaskError(): String
    fun scanButtonText(bagsCount: Int): String
    fun getTitle(tasksCount: Int): String
    val taskTimeFormat: String
    val localizedHourFormat: String
    val lateWarning: String
    fun etaPopupMessage(eta: String): String
    /**
     * Minutes and seconds arrive separately, so a caller holding a plain second count splits it
     * first: 90 seconds become 1 and 30.
     */
    fun waitingClientMessage(minutes: Int, seconds: Int): String
    fun confirmDeliverTaskMessage(bagCount: Int): String
    fun paymentMealVoucherAmountMessage(amount: String): String
    fun notificationTitle(taskName: String): String
    fun notificationContent(taskName: String): String
}
