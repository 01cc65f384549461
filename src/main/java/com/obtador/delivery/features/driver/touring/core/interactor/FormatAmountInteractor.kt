/*
 * Declares how a numeric amount is turned into display text.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

internal interface FormatAmountInteractor {
    operator fun invoke(amount: Float): String
}
