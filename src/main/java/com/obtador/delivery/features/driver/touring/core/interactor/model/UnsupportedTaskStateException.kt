/*
 * Unchecked exception with no message or cause, signalling an unsupported task state.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

class UnsupportedTaskStateException : RuntimeException()
