/*
 * Formats amounts so whole values drop their decimals and any other value shows exactly two. For
 * example, 3.0f becomes "3" and 12.5f becomes "12.50".
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import java.text.NumberFormat
import java.util.Locale

internal class FormatAmountInteractorImpl : FormatAmountInteractor {
    /**
     * Built once on first use and then reused. Locale.ROOT keeps the output the same whatever the
     * device locale is.
     */
    private val numberFormat: NumberFormat by lazy {
        NumberFormat.getInstance(Locale.ROOT).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }

    override operator fun invoke(amount: Float): String {
        return if (hasDecimalPart(amount)) {
            numberFormat.format(amount)
        } else {
            amount.toInt().toString()
        }
    }

    /**
     * The float remainder by 1 is zero only for whole values; -3.0f gives -0.0f, which still
     * equals 0f.
     */
    private fun hasDecimalPart(value: Float): Boolean = !(value % 1 == 0f)
}
