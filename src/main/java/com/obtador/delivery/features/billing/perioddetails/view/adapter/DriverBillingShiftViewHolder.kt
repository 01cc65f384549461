/*
 * Binds one shift row of the billing period details list. It copies the shift state's name,
 * description, remuneration and icon into the section view and shows the details group only while
 * the shift is expanded. It then fills the theoretical and real duration, order count and distance
 * properties. Clicks on expandable rows are forwarded as the shift's index into a subject that the
 * adapter shares with every row and exposes to listeners.
 */
package com.obtador.delivery.features.billing.perioddetails.view.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingShiftBinding
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.BillingShiftState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class DriverBillingShiftViewHolder(
    private val binding: ItemDriverBillingShiftBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(state: BillingShiftState, selectShiftClickSubject: PublishSubject<Int>) {
        with(binding) {
            billingPeriodItemShiftSectionView.apply {
                name = state.name
                description = state.description
                remuneration = state.remuneration
                isIconInvisible = state.isIconInvisible
                setIcon(state.iconResId)

                // Throttling keeps only the first click in each 500 ms window, so a quick double
                // tap emits the index once.
                if (state.isExpandable) {
                    clicks()
                        .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                        .map { state.index }
                        .subscribe(selectShiftClickSubject)
                }
            }

            billingPeriodItemShiftDetailsGroup.isVisible = state.isExpanded

            billingPeriodItemShiftTheoricalDurationProperty.details =
                state.theoreticalDuration
            billingPeriodItemShiftRealDurationProperty.details =
                state.realDuration
            billingPeriodItemShiftOrdersCountProperty.details =
                state.orderCount
            billingPeriodItemShiftDistanceProperty.details =
                state.distance
        }
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
