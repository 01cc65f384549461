package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation

/**
 * User-facing text for this screen, where every amount parameter is taken as a string.
 */
interface DriverTouringMealVouchersResources {

  // Chat confirmation
  val chatConfirmationMessage: String
  val chatConfirmationTitle: String

  // Deliver task confirmation
  fun deliverTaskConfirmationMessage(amount: String): String
  val deliverTaskConfirmationTitle: String

  // Amount
  fun expectedAmount(amount: String): String
  fun formattedAmountWithCurrency(amount: String): String
  val currency: String
  fun validatedAmount(amount: String): String

  // Names
  fun formattedUsername(firstname: String, lastname: String): String

  // Errors
  val deliverTaskError: String
  /**
   * The last three properties match GetMealVouchersError DEFAULT, MISSING_CUSTOMER_INFOS and
   * MISSING_MEAL_VOUCHERS by name.
   */
  val getTaskMealVouchersError: String
  val getTaskMealVouchersMissingCustomerInfosError: String
  val getTaskMealVouchersMissingMealVouchersError: String
  val openHelpChatError: String
}
