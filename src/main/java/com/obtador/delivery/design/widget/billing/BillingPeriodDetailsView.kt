/*
 * A composite view for four billing figures: bind copies each string of a
 * BillingPeriodDetailsState into the details of one child of the inflated layout.
 */
package com.obtador.delivery.design.widget.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obtador.delivery.design.databinding.LayoutBillingPeriodDetailsBinding

class BillingPeriodDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBillingPeriodDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call overwrites all four values, so a default state clears them all to empty strings.
     */
    fun bind(state: BillingPeriodDetailsState) {
        binding.billingPeriodDetailsShiftCountProperty.details = state.shiftCount
        binding.billingPeriodDetailsTimeProperty.details = state.workedTime
        binding.billingPeriodDetailsShiftOrdersCountTimeProperty.details = state.orderCount
        binding.billingPeriodDetailsShiftDistanceTimeProperty.details = state.distance
    }
}
