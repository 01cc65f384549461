/*
 * Shows a list of HubState rows, diffing submitted lists by hub id and equality, and exposes row
 * taps as a stream of hub ids. Every holder it creates receives the same subject, so onSelectHub
 * carries ids from all rows.
 */
package com.obtador.delivery.features.hubs.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtador.delivery.features.hubs.R
import com.obtador.delivery.features.hubs.core.presentation.model.HubState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HubsAdapter : ListAdapter<HubState, HubViewHolder>(diffUtil) {

    private val selectHubSubject: PublishSubject<Int> by lazy {
        PublishSubject.create()
    }

    init {
        // Stable ids let RecyclerView keep item identity across updates, and getItemId supplies
        // each hub's id widened to Long.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder =
        HubViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hub, parent, false),
            selectHubSubject
        )

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun onSelectHub(): Observable<Int> = selectHubSubject

    companion object {
        /**
         * Rows match on id, and a matched row is redrawn only when equals reports that its
         * HubState has changed.
         */
        val diffUtil: DiffUtil.ItemCallback<HubState> = object : DiffUtil.ItemCallback<HubState>() {
            override fun areItemsTheSame(
                oldItem: HubState,
                newItem: HubState
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: HubState,
                newItem: HubState
            ): Boolean = oldItem == newItem
        }
    }
}
