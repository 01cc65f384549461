package com.obtador.delivery.features.driver.touring.core.presentation

internal interface DriverTouringTaskFailureResources {
    /**
     * Selectable failure reasons; getInvalidReasonError covers a reason that does not validate.
     */
    fun getFailureReasons(): List<String>
    fun getFailTaskError(): String
    fun getInvalidReasonError(): String
}
