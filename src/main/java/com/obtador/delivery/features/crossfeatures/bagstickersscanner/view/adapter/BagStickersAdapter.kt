/*
 * Shows bag-sticker rows in a RecyclerView. Each submitted list is diffed against the previous
 * one, and each visible position is bound through BagStickerViewHolder. Row views are inflated
 * without attaching them to the parent, because RecyclerView attaches them itself.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickerRowState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding.LayoutItemBagStickerBinding

class BagStickersAdapter : ListAdapter<BagStickerRowState, BagStickerViewHolder>(diffUtil) {

    init {
        // Without stable ids, RecyclerView tracks rows by position and diff results only.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagStickerViewHolder {
        return BagStickerViewHolder(LayoutItemBagStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BagStickerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        /**
         * Both checks use full equality. A row whose fields change, such as its checked flag,
         * counts as a removed item plus an inserted one, not as an updated item.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<BagStickerRowState>() {
            override fun areItemsTheSame(
                oldItem: BagStickerRowState,
                newItem: BagStickerRowState
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BagStickerRowState,
                newItem: BagStickerRowState
            ) = oldItem == newItem
        }
    }
}
