package com.obtador.delivery.features.driver.touring.core.presentation

internal interface DriverTouringTaskFailureResources {
    /**
     * Selectable failure reasons; invalidReasonError covers a reason that does not validate.
     */
    val failureReasons: List<String>
    val failTaskError: String
    val invalidReasonError: String
}
