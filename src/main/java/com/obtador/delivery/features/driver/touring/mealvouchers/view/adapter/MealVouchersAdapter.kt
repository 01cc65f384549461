/*
 * Shows the meal-voucher states in a list and gathers every row's button clicks and amount edits
 * into three shared subjects, which it exposes as plain observables. Each bind hands the same
 * subjects to the row holder, so subscribers see events from all rows, told apart by index. Row
 * identity rests on the state's index for both stable ids and diffing.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.obtador.delivery.features.driver.touring.databinding.ItemMealVoucherBinding
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVoucherState
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVoucherTextChangeState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MealVouchersAdapter : ListAdapter<MealVoucherState, MealVoucherViewHolder>(diffUtil) {

    /**
     * Created once per adapter and shared by all holders; a subscriber added late misses earlier
     * events because a PublishSubject does not replay them.
     */
    private val decrementClickSubject = PublishSubject.create<Int>()
    private val incrementClickSubject = PublishSubject.create<Int>()
    private val textChangesSubject = PublishSubject.create<MealVoucherTextChangeState>()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MealVoucherViewHolder(
            ItemMealVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: MealVoucherViewHolder, position: Int) =
        holder.bind(getItem(position), decrementClickSubject, incrementClickSubject, textChangesSubject)

    /**
     * The index is the stable id, so the state with index 3 gets id 3L; this matches
     * areItemsTheSame, and two states with the same index count as the same row.
     */
    override fun getItemId(position: Int) = getItem(position).index.toLong()

    /**
     * The cast hides onNext from callers, so only the holders emit into these streams.
     */
    fun onDecrementClick() = decrementClickSubject as Observable<Int>

    fun onIncrementClick() = incrementClickSubject as Observable<Int>

    fun onTextChanges() = textChangesSubject as Observable<MealVoucherTextChangeState>

    companion object {
        // Items are matched by index and compared by full state equality, so a state whose fields
        // changed counts as the same item with new content.
        private val diffUtil = object : DiffUtil.ItemCallback<MealVoucherState>() {
            override fun areItemsTheSame(oldItem: MealVoucherState, newItem: MealVoucherState) =
                oldItem.index == newItem.index

            override fun areContentsTheSame(oldItem: MealVoucherState, newItem: MealVoucherState) =
                oldItem == newItem
        }
    }
}
