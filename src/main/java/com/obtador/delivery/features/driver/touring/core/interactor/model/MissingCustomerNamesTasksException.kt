/*
 * Unchecked, message-less exception whose type alone names the missing-customer-names-tasks
 * failure.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

class MissingCustomerNamesTasksException : RuntimeException()
