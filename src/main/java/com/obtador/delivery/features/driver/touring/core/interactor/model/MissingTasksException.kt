/*
 * Unchecked exception carrying no message or cause; callers tell it apart by type.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

class MissingTasksException : RuntimeException()
