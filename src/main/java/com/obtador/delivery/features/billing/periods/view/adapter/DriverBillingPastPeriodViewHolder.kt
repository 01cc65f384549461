/*
 * Binds a past billing period row: it fills the section view's name, description and remuneration
 * and sends its clicks, as (year, period) pairs, into the subject the adapter passes in.
 */
package com.obtador.delivery.features.billing.periods.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingPastPeriodBinding
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.PastPeriodState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DriverBillingPastPeriodViewHolder(
    private val binding: ItemDriverBillingPastPeriodBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        state: PastPeriodState,
        selectPeriodClickSubject: PublishSubject<Pair<Int, Int>>,
    ) = binding.run {
        billingPeriodItemSectionView.run {
            name = state.name
            description = state.description
            remuneration = state.remuneration

            // The first click passes and the rest are dropped for 500 ms, so a quick double tap
            // gives one pair.
            clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .map {
                    state.year to state.period
                }
                .subscribe(selectPeriodClickSubject)
        }
    }

    companion object {
        /**
         * Read as milliseconds, from the TimeUnit in the throttle call.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
