/*
 * Holds one inflated FAQ row and fills it from an item state. Each bind overwrites both text
 * fields, so a recycled row keeps nothing from the item it showed before.
 */
package com.obtador.delivery.features.help.faq.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.obtador.delivery.features.help.databinding.ItemHelpFaqBinding
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqItemState

class HelpFaqViewHolder(private val binding: ItemHelpFaqBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HelpFaqItemState) {
        binding.helpFaqItemTitle.text = item.title
        binding.helpFaqItemDetails.text = item.details
    }
}
