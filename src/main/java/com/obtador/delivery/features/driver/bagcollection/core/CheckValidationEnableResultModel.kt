/*
 * Two-outcome result telling whether validation may be enabled.
 */
package com.obtador.delivery.features.driver.bagcollection.core

sealed class CheckValidationEnableResultModel {

    object Success : CheckValidationEnableResultModel()

    object Failure : CheckValidationEnableResultModel()
}
