/*
 * Binds one day of booked shifts in the list: its title, its description, an arrow whose icon and
 * visibility come from the state, and, when expanded, one BookedShiftView per shift. Taps on the
 * row are throttled and reported as the day's index through the subject that the adapter shares
 * with every holder.
 */
package com.obtador.delivery.features.bookedshifts.view.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.design.R
import com.obtador.delivery.design.widget.shifts.BookedShiftView
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftDayState
import com.obtador.delivery.features.shifts.databinding.ItemBookedShiftsDayBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit.MILLISECONDS

class BookedShiftDayViewHolder(
    val view: View,
    val itemClickSubject: PublishSubject<Int>
) : RecyclerView.ViewHolder(view) {

    fun bind(dayState: BookedShiftDayState) {

        with(ItemBookedShiftsDayBinding.bind(view)) {
            bookedShiftDayTitleTextView.text = dayState.title

            bookedShiftDayDescriptionTextView.text = dayState.description

            // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not
            // shift when the arrow is hidden.
            bookedShiftDayArrowImageView.visibility = if (dayState.isExpandIconInvisible) INVISIBLE else VISIBLE
            bookedShiftDayArrowImageView.setImageResource(dayState.expandIconResId)

            bookedShiftDayShiftsContainerView.visibility = if (dayState.isExpanded) VISIBLE else GONE
            // Holders are recycled across days, so previous shift views must be cleared before new
            // ones are added, or they would pile up.
            bookedShiftDayShiftsContainerView.removeAllViews()
            if (dayState.isExpanded) {
                dayState.shiftsStates.forEach { shiftsState ->
                    val bookedShiftView = BookedShiftView(bookedShiftDayShiftsContainerView.context).apply {
                        this.title = shiftsState.title
                        this.description = shiftsState.description
                    }
                    bookedShiftDayShiftsContainerView.addView(
                        bookedShiftView,
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            .apply {
                                val resources = bookedShiftDayShiftsContainerView.context.resources
                                // Each shift view gets nano_margin above and below it and no side
                                // margins.
                                this.setMargins(
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.nano_margin),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.nano_margin)
                                )
                            }
                    )
                }
            }

            // RxBinding sets the view's click listener on subscribe, so a later bind replaces this
            // one and the latest index wins. throttleFirst drops any further taps for 500 ms after
            // one passes.
            view.clicks()
                .throttleFirst(THROTTLE_DELAY_LIMIT, MILLISECONDS)
                .map { dayState.index }
                .subscribe(itemClickSubject)
        }
    }

    companion object {

        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
