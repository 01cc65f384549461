/*
 * Displays a billing period's shift rows. ListAdapter diffs each submitted list of shift states
 * off the main thread and rebinds only the rows that changed. Every view holder receives the same
 * subject, so clicks from any expandable row arrive as shift indices on the single stream returned
 * by onSelectShiftChanges.
 */
package com.obtador.delivery.features.billing.perioddetails.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingShiftBinding
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.BillingShiftState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class DriverBillingShiftsAdapter :
    ListAdapter<BillingShiftState, DriverBillingShiftViewHolder>(diffUtil) {

    private val selectShiftClickSubject by lazy { PublishSubject.create<Int>() }

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DriverBillingShiftViewHolder {
        return DriverBillingShiftViewHolder(
            ItemDriverBillingShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DriverBillingShiftViewHolder, position: Int) {
        getItem(position).also {
            holder.bind(it, selectShiftClickSubject)
        }
    }

    fun onSelectShiftChanges(): Observable<Int> {
        return selectShiftClickSubject
    }

    companion object {
        /**
         * Items are matched by full equality, so a shift whose state changes, for example when
         * isExpanded is toggled, counts as a different item. The diff then removes and reinserts
         * that row rather than updating it in place.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<BillingShiftState>() {

            override fun areItemsTheSame(
                oldItem: BillingShiftState,
                newItem: BillingShiftState
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BillingShiftState,
                newItem: BillingShiftState
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
