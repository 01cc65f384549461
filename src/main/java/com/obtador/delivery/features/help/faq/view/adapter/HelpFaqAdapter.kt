/*
 * Renders a list of HelpFaqItemState entries in a RecyclerView. New lists go in through
 * ListAdapter's submitList and are diffed with the callback below. Each row inflates an
 * ItemHelpFaqBinding, and its view holder copies the item's text into that binding.
 */
package com.obtador.delivery.features.help.faq.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.obtador.delivery.features.help.databinding.ItemHelpFaqBinding
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqItemState

class HelpFaqAdapter : ListAdapter<HelpFaqItemState, HelpFaqViewHolder>(diffUtil) {

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpFaqViewHolder {
        return HelpFaqViewHolder(
            binding = ItemHelpFaqBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HelpFaqViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Both checks compare whole items by equality, so an entry whose text changes counts as a
         * different item. The diff then reports a removal plus an insertion rather than an
         * in-place change.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<HelpFaqItemState>() {
            override fun areItemsTheSame(oldItem: HelpFaqItemState, newItem: HelpFaqItemState): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HelpFaqItemState, newItem: HelpFaqItemState): Boolean {
                return oldItem == newItem
            }
        }
    }
}
