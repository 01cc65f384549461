/*
 * Binds the current billing period row: it hands the details state to an inner details view, fills
 * the section's name, description and remuneration, and sends section clicks into the adapter's
 * shared subject as (year, period) pairs.
 */
package com.obtador.delivery.features.billing.periods.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingCurrentPeriodBinding
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.CurrentPeriodState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DriverBillingCurrentPeriodViewHolder(
    private val binding: ItemDriverBillingCurrentPeriodBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        state: CurrentPeriodState,
        selectPeriodClickSubject: PublishSubject<Pair<Int, Int>>,
    ) = binding.run {
        billingPeriodDetailsView.bind(state.detailsState)

        billingPeriodDetailsSection.run {
            name = state.name
            description = state.description
            remuneration = state.remuneration

            // throttleFirst lets one click through, then drops clicks for 500 ms, so a double tap
            // sends one pair for the state bound here.
            clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .map {
                    state.year to state.period
                }
                .subscribe(selectPeriodClickSubject)
        }
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
