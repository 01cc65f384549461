/*
 * Unchecked exception with no message or cause, distinguished only by type.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

class MissingCustomerPhoneNumberException : RuntimeException()
