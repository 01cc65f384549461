/*
 * Binds a group header row by tinting its shape with the group's colour and setting its name.
 */
package com.obtador.delivery.features.billing.periods.view.adapter

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.databinding.ItemDriverBillingGroupBinding
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.GroupState

class DriverBillingGroupViewHolder(
    private val binding: ItemDriverBillingGroupBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        state: GroupState,
    ) = binding.run {
        // valueOf builds a single-colour list, so the tint is the same in every view state.
        billingPeriodsGroupItemShapeView.backgroundTintList = ColorStateList.valueOf(state.color)
        billingPeriodsGroupItemNameTextView.setText(state.name)
    }
}
