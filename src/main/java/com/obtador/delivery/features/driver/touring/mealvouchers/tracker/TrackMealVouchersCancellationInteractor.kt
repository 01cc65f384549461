/*
 * Contract for reporting a cancelled meal-voucher check with its expected and validated totals and
 * a Float-to-Int voucher map.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.tracker

interface TrackMealVouchersCancellationInteractor {
    operator fun invoke(
        taskName: String,
        expectedAmount: Float,
        validatedAmount: Float,
        mealVouchers: Map<Float, Int>
    )
}
