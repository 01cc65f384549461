/*
 * Sends an analytics event through Pookie when the driver cancels meal voucher validation on a
 * task. It carries the expected and validated amounts plus the vouchers serialized as JSON.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.tracker

import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.event.TouringMealVouchersTaskCancellationActionEvent
import com.obtador.pookie.Pookie
import org.json.JSONObject

class TrackMealVouchersCancellationInteractorImpl(private val pookie: Pookie) : TrackMealVouchersCancellationInteractor {
    /**
     * An empty map is sent as "{}".
     */
    override fun invoke(taskName: String, expectedAmount: Float, validatedAmount: Float, mealVouchers: Map<Float, Int>) {
        // The details go out as a JSON object of amount to quantity, e.g. {"10.0":2}
        pookie.track(
            TouringMealVouchersTaskCancellationActionEvent(
                taskName = taskName,
                expectedAmount = expectedAmount,
                validatedAmount = validatedAmount,
                validatedMealVouchersDetailsJson = JSONObject(mealVouchers.mapKeys { it.key.toString() }).toString()
            )
        )
    }
}
