/*
 * Supplies the meal-voucher screen's user-facing text from Android string resources, reading each
 * string afresh on every property access or call instead of caching it. Amount text is built in
 * layers: formattedAmountWithCurrency fills one template with the amount and the currency string,
 * and expectedAmount and validatedAmount each wrap that result in their own template. Amounts
 * arrive already as strings, so no numeric formatting or rounding happens here.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.DriverTouringMealVouchersResources

internal class DriverTouringMealVouchersResourcesImpl(
    private val resources: Resources
) : DriverTouringMealVouchersResources {

    override val getTaskMealVouchersMissingMealVouchersError: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_missing_meal_vouchers_error_message)

    override val getTaskMealVouchersMissingCustomerInfosError: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_missing_customer_infos_error_message)

    override val getTaskMealVouchersError: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_error_message)

    override val deliverTaskError: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_deliver_task_error_message)

    override val deliverTaskConfirmationTitle: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_deliver_task_confirmation_title)

    override val chatConfirmationTitle: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_chat_confirmation_title)

    override val chatConfirmationMessage: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_chat_fail_task_confirmation_message)

    override val currency: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_currency)

    override val openHelpChatError: String
        get() = resources.getString(R.string.driver_touring_meal_vouchers_help_chat_error)

    /**
     * Passes the amount first and the currency second as the template's two format arguments, and
     * reads the currency property, so two resource lookups happen per call.
     */
    override fun formattedAmountWithCurrency(amount: String): String =
        resources.getString(
            R.string.driver_touring_meal_vouchers_item_amount_with_currency,
            amount,
            currency
        )

    /**
     * Nests the currency-formatted amount inside the expected-amount template, so three resource
     * lookups happen on each call.
     */
    override fun expectedAmount(amount: String): String =
        resources.getString(
            R.string.driver_touring_meal_vouchers_expected_amount,
            formattedAmountWithCurrency(amount)
        )

    override fun validatedAmount(amount: String): String =
        resources.getString(
            R.string.driver_touring_meal_vouchers_validated_amount,
            formattedAmountWithCurrency(amount)
        )

    /**
     * Unlike expectedAmount and validatedAmount, this passes the amount to its template as given,
     * without adding the currency.
     */
    override fun deliverTaskConfirmationMessage(amount: String): String =
        resources.getString(
            R.string.driver_touring_meal_vouchers_deliver_task_confirmation_message,
            amount
        )

    /**
     * The template receives the first name as its first argument and the last name as its second.
     */
    override fun formattedUsername(firstname: String, lastname: String): String =
        resources.getString(
            R.string.driver_touring_text_username_format,
            firstname,
            lastname
        )
}
