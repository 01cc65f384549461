/*
 * Fills one hub row from a HubState and forwards taps on the row, as the hub's id, into a subject
 * shared with its adapter.
 */
package com.obtador.delivery.features.hubs.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.hubs.core.presentation.model.HubState
import com.obtador.delivery.features.hubs.databinding.ItemHubBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HubViewHolder(private val view: View, private val selectHubSubject: PublishSubject<Int>) :
    RecyclerView.ViewHolder(view) {

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }

    fun bind(state: HubState) = with(ItemHubBinding.bind(view)) {
        itemHubShortNameTextView.text = state.shortName
        itemHubNameTextView.text = state.name
        itemHubAddressTextView.text = state.address

        // Only the first tap in each 500 ms window is kept, so taps at 0, 200 and 600 ms send the
        // id twice.
        root.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .map { state.id }
            .subscribe(selectHubSubject)
    }
}
