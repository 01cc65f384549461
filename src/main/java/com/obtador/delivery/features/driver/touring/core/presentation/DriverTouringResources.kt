package com.obtador.delivery.features.driver.touring.core.presentation

/**
 * Touring screen text, icons and dimensions, exposed as plain Strings and resource Ints.
 */
internal interface DriverTouringResources {
    fun formattedUsername(firstname: String, lastname: String): String
    fun formattedAddress(street: String, zipCode: String, city: String): String
    fun getCheckedIconRes(): Int
    fun getFailedIconRes(): Int
    fun getUncheckedIconRes(): Int
    fun getCallDeliveryStandard(): String
    fun getDimensionMarginNormal(): Int
    fun getExpandIconRes(): Int
    fun getCollapseIconRes(): Int
    fun getTouringDone(): String
    fun getRouteNavigationError(): String
    fun getMissingTasksError(): String
    fun getMissingNextAddressError(): String
    fun getGetDeliveryStandardPhoneNumberError(): String
    fun getValidateTaskError(): String
    fun getFailTaskError(): String
    /**
     * The text depends on a count, so implementations may need plural forms.
     */
    fun scanButtonText(bagsCount: Int): String
    fun getTitle(tasksCount: Int): String
    fun getTaskTimeFormat(): String
    fun getLocalizedHourFormat(): String
    fun getLateWarning(): String
    fun etaPopupMessage(eta: String): String
    /**
     * Minutes and seconds arrive already split, so callers must split the remaining wait time
     * themselves.
     */
    fun waitingClientMessage(minutes: Int, seconds: Int): String
    fun confirmDeliverTaskMessage(bagCount: Int): String
    fun paymentMealVoucherAmountMessage(amount: String): String
    fun notificationTitle(taskName: String): String
    fun notificationContent(taskName: String): String
}
