package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation

/**
 * User-facing text for this screen, where every amount parameter is taken as a string.
 */
interface DriverTouringMealVouchersResources {

  // Chat confirmation
  fun getChatConfirmationMessage(): String
  fun getChatConfirmationTitle(): String

  // Deliver task confirmation
  fun deliverTaskConfirmationMessage(amount: String): String
  fun getDeliverTaskConfirmationTitle(): String

  // Amount
  fun expectedAmount(amount: String): String
  fun formattedAmountWithCurrency(amount: String): String
  fun getCurrency(): String
  fun validatedAmount(amount: String): String

  // Names
  fun formattedUsername(firstname: String, lastname: String): String

  // Errors
  fun getDeliverTaskError(): String
  /**
   * The last three getters match GetMealVouchersError DEFAULT, MISSING_CUSTOMER_INFOS and
   * MISSING_MEAL_VOUCHERS by name.
   */
  fun getGetTaskMealVouchersError(): String
  fun getGetTaskMealVouchersMissingCustomerInfosError(): String
  fun getGetTaskMealVouchersMissingMealVouchersError(): String
  fun getOpenHelpChatError(): String
}
