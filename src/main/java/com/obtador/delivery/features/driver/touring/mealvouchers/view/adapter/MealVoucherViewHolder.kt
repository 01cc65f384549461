/*
 * Binds one meal-voucher row and turns its user actions into events on subjects the caller passes
 * in, each tagged with the row's index. bind first writes the state to the views. It then
 * subscribes the decrement button, the increment button and the amount field to those subjects.
 * Last, it moves the cursor to the end if the field has focus. Amount text goes through a 500 ms
 * debounce, while focus changes go out at once with the field's current text.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.view.adapter

import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.obtador.delivery.features.driver.touring.databinding.ItemMealVoucherBinding
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVoucherState
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVoucherTextChangeState
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class MealVoucherViewHolder(
    private val binding: ItemMealVoucherBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the subscription of the current amount text stream so a rebind can dispose it before
     * starting a new one; it is null until the first bind.
     */
    private var textChangesDisposable: Disposable? = null

    fun bind(
        state: MealVoucherState,
        decrementClickSubject: PublishSubject<Int>,
        incrementClickSubject: PublishSubject<Int>,
        amountChangesSubject: PublishSubject<MealVoucherTextChangeState>
    ) {
        with(binding) {
            itemMealVoucherAmountEditText.setText(state.amountText)
            itemMealVoucherQuantityTextView.text = state.quantityText
            itemMealVoucherDecrementButton.isEnabled = state.isDecrementButtonEnable

            itemMealVoucherDecrementButton.clickSubscribe(state.index, decrementClickSubject)
            itemMealVoucherIncrementButton.clickSubscribe(state.index, incrementClickSubject)
            itemMealVoucherAmountEditText.textChangesSubscribe(state.index, amountChangesSubject)
            itemMealVoucherAmountEditText.focusChangesSubscribe(state.index, amountChangesSubject)

            // setText above resets the cursor, so while the user is editing this field the cursor
            // is put after the last character and typing continues where it was.
            if (itemMealVoucherAmountEditText.hasFocus()) {
                itemMealVoucherAmountEditText.setSelection(itemMealVoucherAmountEditText.text.length)
            }
        }
    }

    /**
     * Each click emits the index captured at bind time, which tells the receiver which row was
     * pressed.
     */
    private fun View.clickSubscribe(index: Int, subject: PublishSubject<Int>) =
        clicks()
            .map { index }
            .subscribe(subject)

    /**
     * textChanges also emits the current text on subscription, so each bind reports the bound
     * amount once after the debounce; fast typing reports only the text left after 500 ms without
     * changes.
     */
    private fun EditText.textChangesSubscribe(
        index: Int,
        subject: PublishSubject<MealVoucherTextChangeState>
    ) =
        textChanges()
            .debounce(MEAL_VOUCHER_AMOUNT_TEXT_DEBOUNCE, TimeUnit.MILLISECONDS)
            .map {
                // Focus is read when the debounced value arrives, not when the key was typed.
                MealVoucherTextChangeState(
                    index = index,
                    text = it.toString(),
                    hasFocus = binding.itemMealVoucherAmountEditText.hasFocus()
                )
            }
            .doOnSubscribe {
                // Disposing the previous binding's stream first stops a pending debounced text
                // from reaching the subject under the old index, such as the one produced by
                // setText in bind.
                textChangesDisposable?.dispose()
                textChangesDisposable = it
            }
            .subscribe(subject)

    /**
     * skipInitialValue drops the focus state emitted on subscription, so only real focus gains and
     * losses emit, with the field's text at that moment and no debounce.
     */
    private fun EditText.focusChangesSubscribe(
        index: Int,
        subject: PublishSubject<MealVoucherTextChangeState>
    ) =
        focusChanges()
            .skipInitialValue()
            .map { MealVoucherTextChangeState(index = index, text = text.toString(), hasFocus = it) }
            .subscribe(subject)

    companion object {
        private const val MEAL_VOUCHER_AMOUNT_TEXT_DEBOUNCE = 500L
    }
}
