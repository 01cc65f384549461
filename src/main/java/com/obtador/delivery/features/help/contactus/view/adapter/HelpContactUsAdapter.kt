/*
 * Shows the contact-us options in a RecyclerView and turns taps on them into a stream of item
 * indexes. Each view holder is bound with its item state and the adapter's one shared subject, and
 * callers read the taps through onClickChanges.
 */
package com.obtador.delivery.features.help.contactus.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsItemState
import com.obtador.delivery.features.help.databinding.ItemHelpContactUsBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class HelpContactUsAdapter : ListAdapter<HelpContactUsItemState, HelpContactUsViewHolder>(diffUtil) {

    /**
     * A PublishSubject does not replay, so a subscriber gets only the indexes of taps made after
     * it subscribed.
     */
    private val clickSubject: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpContactUsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HelpContactUsViewHolder(ItemHelpContactUsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: HelpContactUsViewHolder, position: Int) {
        holder.bind(getItem(position), clickSubject)
    }

    fun onClickChanges(): Observable<Int> = clickSubject

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<HelpContactUsItemState>() {
            // Items match only when fully equal, so an edited item is treated as a removal plus an
            // insertion rather than a change.
            override fun areItemsTheSame(oldItem: HelpContactUsItemState, newItem: HelpContactUsItemState) = oldItem == newItem
            override fun areContentsTheSame(oldItem: HelpContactUsItemState, newItem: HelpContactUsItemState) = oldItem == newItem
        }
    }
}
