/*
 * Unchecked exception with no message or cause; only its type identifies the failure.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

class MissingAddressException : RuntimeException()
