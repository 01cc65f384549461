/*
 * Supplies the touring screen's texts, plurals and dimensions from Android Resources, filling
 * format placeholders with the given arguments. Icon ids come straight from R constants. Getters
 * recompute on each read, so a configuration change is picked up at the next access.
 */
package com.obtador.delivery.features.driver.touring.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringResources

/**
 * Reads every text, icon and dimension from resources on each access.
 */
internal class DriverTouringResourcesImpl(private val resources: Resources) : DriverTouringResources {

    /**
     * The arguments follow the placeholder order: first name, then last name.
     */
    override fun formattedUsername(firstname: String, lastname: String): String =
        resources.getString(R.string.driver_touring_text_username_format, firstname, lastname)

    /**
     * The arguments follow the placeholder order: street, zip code, then city.
     */
    override fun formattedAddress(street: String, zipCode: String, city: String): String =
        resources.getString(R.string.driver_touring_text_address_format, street, zipCode, city)

    /**
     * Icon ids are returned as R constants, and resources is not used.
     */
    override val checkedIconRes: Int get() = R.drawable.ic_navigation_check
    override val failedIconRes: Int get() = R.drawable.ic_action_warning
    override val uncheckedIconRes: Int get() = R.drawable.ic_task_unchecked
    override val expandIconRes: Int get() = R.drawable.ic_navigation_chevron_down
    override val collapseIconRes: Int get() = R.drawable.ic_navigation_chevron_up

    override val callDeliveryStandard: String
        get() = resources.getString(R.string.driver_touring_text_call_delivery_standard)

    /**
     * getDimensionPixelSize rounds to whole pixels, and a non-zero size gives at least one pixel.
     */
    override fun getDimensionMarginNormal(): Int = resources.getDimensionPixelSize(R.dimen.normal_margin)

    override val touringDone: String get() = resources.getString(R.string.driver_touring_text_touring_done)
    override val routeNavigationError: String
        get() = resources.getString(R.string.driver_touring_text_route_navigation_error)
    override val missingTasksError: String
        get() = resources.getString(R.string.driver_touring_text_missing_tasks_error)
    override val missingNextAddressError: String
        get() = resources.getString(R.string.driver_touring_text_missing_next_address_error)
    override val getDeliveryStandardPhoneNumberError: String
        get() = resources.getString(R.string.driver_touring_text_get_delivery_standard_phone_number_error)
    override val validateTaskError: String
        get() = resources.getString(R.string.driver_touring_text_validate_task_error)

    /**
     * Reads the same string as failTaskError in DriverTouringTaskFailureResourcesImpl.
     */
    override fun getFailTaskError(): String = resources.getString(R.string.driver_touring_text_fail_task_error)

    /**
     * The count is passed twice: the first picks the plural form, and the second fills the
     * placeholder, so 1 and 3 pick different forms in English.
     */
    override fun scanButtonText(bagsCount: Int): String =
        resources.getQuantityString(R.plurals.driver_touring_scan_button_text, bagsCount, bagsCount)

    /**
     * Same plural pattern, keyed on the number of tasks.
     */
    override fun getTitle(tasksCount: Int): String =
        resources.getQuantityString(R.plurals.driver_touring_title, tasksCount, tasksCount)

    /**
     * Both are format patterns, not display text.
     */
    override val taskTimeFormat: String get() = resources.getString(R.string.driver_touring_text_task_time_format)
    override val localizedHourFormat: String
        get() = resources.getString(R.string.driver_touring_text_localized_hour_format)

    /**
     * HTML markup, rendered by the caller.
     */
    override val lateWarning: String get() = resources.getString(R.string.driver_touring_text_late_warning)

    /**
     * eta arrives already formatted.
     */
    override fun etaPopupMessage(eta: String): String =
        resources.getString(R.string.driver_touring_text_eta_popup_message, eta)

    /**
     * Minutes come first, then seconds, matching the placeholders.
     */
    override fun waitingClientMessage(minutes: Int, seconds: Int): String =
        resources.getString(R.string.driver_touring_text_waiting_client_message, minutes, seconds)

    /**
     * The plural form follows the number of bags delivered.
     */
    override fun confirmDeliverTaskMessage(bagCount: Int): String =
        resources.getQuantityString(R.plurals.driver_touring_confirm_deliver_task_message, bagCount, bagCount)

    /**
     * amount arrives already formatted as text.
     */
    override fun paymentMealVoucherAmountMessage(amount: String): String =
        resources.getString(R.string.driver_touring_text_payment_meal_voucher_amount_message, amount)

    /**
     * The task name fills the single placeholder.
     */
    override fun notificationTitle(taskName: String): String =
        resources.getString(R.string.driver_touring_text_notification_title, taskName)

    /**
     * The task name fills the single placeholder.
     */
    override fun notificationContent(taskName: String): String =
        resources.getString(R.string.driver_touring_text_notification_content, taskName)
}
