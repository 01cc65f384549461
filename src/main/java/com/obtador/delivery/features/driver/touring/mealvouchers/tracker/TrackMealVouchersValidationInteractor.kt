/*
 * Contract for reporting a successful meal-voucher check with its expected and validated totals
 * and a Float-to-Int voucher map.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.tracker

interface TrackMealVouchersValidationInteractor {
    operator fun invoke(
        taskName: String,
        expectedAmount: Float,
        validatedAmount: Float,
        mealVouchers: Map<Float, Int>
    )
}
