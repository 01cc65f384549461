/*
 * Binds one bag-sticker row state onto the item layout: checkbox enabled and checked flags, the
 * task name, and the aisle, level and position texts of the rack location.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickerRowState
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding.LayoutItemBagStickerBinding

class BagStickerViewHolder(private val binding: LayoutItemBagStickerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bagStickerRowState: BagStickerRowState) = binding.run {
        itemBagStickerCheckbox.isEnabled = bagStickerRowState.isCheckEnabled
        itemBagStickerCheckbox.isChecked = bagStickerRowState.isChecked

        itemBagStickerTaskNameTextView.text = bagStickerRowState.taskName

        itemBagStickerAisleTextView.text = bagStickerRowState.aisle
        itemBagStickerLevelTextView.text = bagStickerRowState.level
        itemBagStickerPositionTextView.text = bagStickerRowState.position
        // INVISIBLE rather than GONE keeps the rack group's space, so rows with and without a rack
        // location keep the same layout.
        itemBagStickerRackGroup.visibility = if (bagStickerRowState.isRackVisible) View.VISIBLE else View.INVISIBLE
    }
}
