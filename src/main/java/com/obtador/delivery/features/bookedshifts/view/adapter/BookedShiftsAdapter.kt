/*
 * Feeds a list of day states to BookedShiftDayViewHolder and merges every holder's clicks into one
 * stream of day indexes.
 */
package com.obtador.delivery.features.bookedshifts.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftDayState
import com.obtador.delivery.features.shifts.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BookedShiftsAdapter : RecyclerView.Adapter<BookedShiftDayViewHolder>() {

    /**
     * Assigning items does not notify the adapter; callers must trigger a refresh themselves.
     */
    var items: List<BookedShiftDayState> = emptyList()

    private val itemClickSubject: PublishSubject<Int> by lazy {
        PublishSubject.create<Int>()
    }

    init {
        // As getItemId shows, the stable ids are simply the positions.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookedShiftDayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BookedShiftDayViewHolder(
            inflater.inflate(R.layout.item_booked_shifts_day, parent, false),
            itemClickSubject
        )
    }

    override fun onBindViewHolder(holder: BookedShiftDayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = items.size

    /**
     * Every holder pushes into this one subject, so subscribers receive clicks from all rows.
     */
    fun onItemClicks(): Observable<Int> = itemClickSubject
}
