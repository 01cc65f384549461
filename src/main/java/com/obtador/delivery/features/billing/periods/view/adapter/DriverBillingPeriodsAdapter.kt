/*
 * Fills a RecyclerView with group headers, current-period rows and past-period rows from one list
 * of DriverBillingPeriodItem values. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item back to
 * that subtype. Both period holders push (year, period) pairs into one shared subject, which
 * callers read through onSelectPeriod.
 */
package com.obtador.delivery.features.billing.periods.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingCurrentPeriodBinding
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingGroupBinding
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingPastPeriodBinding
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.CurrentPeriodState
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.GroupState
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.PastPeriodState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DriverBillingPeriodsAdapter : ListAdapter<DriverBillingPeriodItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Created on first use, by a bind or by onSelectPeriod, and shared by every period row; a
     * PublishSubject passes subscribers only clicks made after they subscribe.
     */
    private val selectPeriodClickSubject: PublishSubject<Pair<Int, Int>> by lazy {
        PublishSubject.create()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).let {
            // Any view type other than group or current period gets a past-period holder, which is
            // how TYPE_PAST_PERIOD is handled.
            when (viewType) {
                TYPE_GROUP -> DriverBillingGroupViewHolder(
                    ItemDriverBillingGroupBinding.inflate(it, parent, false)
                )
                TYPE_CURRENT_PERIOD -> DriverBillingCurrentPeriodViewHolder(
                    ItemDriverBillingCurrentPeriodBinding.inflate(it, parent, false)
                )
                else -> DriverBillingPastPeriodViewHolder(
                    ItemDriverBillingPastPeriodBinding.inflate(it, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so a new item subtype won't compile here until it is given a view
        // type.
        return when (getItem(position)) {
            is GroupState -> TYPE_GROUP
            is CurrentPeriodState -> TYPE_CURRENT_PERIOD
            is PastPeriodState -> TYPE_PAST_PERIOD
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val state = getItem(position)

        // The casts hold because getItemViewType picked the holder from the same item's subtype.
        when (holder) {
            is DriverBillingCurrentPeriodViewHolder -> holder.bind(
                state as CurrentPeriodState,
                selectPeriodClickSubject,
            )
            is DriverBillingPastPeriodViewHolder -> holder.bind(
                state as PastPeriodState,
                selectPeriodClickSubject,
            )
            is DriverBillingGroupViewHolder -> holder.bind(state as GroupState)
        }
    }

    /**
     * Emits a pair only for clicks on period rows; group rows send nothing.
     */
    fun onSelectPeriod(): Observable<Pair<Int, Int>> = selectPeriodClickSubject

    companion object {
        private const val TYPE_GROUP = 1
        private const val TYPE_CURRENT_PERIOD = 2
        private const val TYPE_PAST_PERIOD = 3

        /**
         * Both callbacks compare whole items with equals, so an item whose content changes is
         * treated as a removal plus an insertion, not an in-place change.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<DriverBillingPeriodItem>() {
            override fun areItemsTheSame(
                oldItem: DriverBillingPeriodItem,
                newItem: DriverBillingPeriodItem,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: DriverBillingPeriodItem,
                newItem: DriverBillingPeriodItem,
            ): Boolean = oldItem == newItem
        }
    }
}
