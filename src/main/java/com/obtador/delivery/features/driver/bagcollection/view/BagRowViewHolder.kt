/*
 * Binds one BagRow to an inflated item layout. It fills in the texts and visibility, and it
 * forwards checkbox clicks into the adapter's shared subject.
 */
package com.obtador.delivery.features.driver.bagcollection.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.driver.bagcollection.databinding.LayoutItemBagInfoBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.Subject

class BagRowViewHolder(
    private val binding: LayoutItemBagInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bagRow: BagRow, subject: Subject<BagRowChecked>) {
        with(binding) {
            itemBagInfoCheckbox.apply {
                isChecked = bagRow.isChecked
                // Each bind call adds a new click subscription to the checkbox.
                clicks()
                    .subscribe {
                        // isChecked here is read from the checkbox when it is clicked, so it is
                        // the toggled state, while bagPosition and taskName come from the row
                        // captured at this bind.
                        subject.onNext(
                            BagRowChecked(
                                bagPosition = bagRow.bagPosition,
                                taskName = bagRow.taskName,
                                isChecked = isChecked
                            )
                        )
                    }
            }

            itemBagInfoTaskNameTextView.text = bagRow.taskName
            itemBagInfoTaskPositionTextView.text = bagRow.positionInTask
            // INVISIBLE keeps the rack group's space so the row layout doesn't shift. The
            // separator below uses GONE and takes no space.
            itemBagInfoRackGroup.visibility = if (bagRow.isRackVisible) View.VISIBLE else View.INVISIBLE
            // aisle, level and position may be null, and setting null text shows an empty field.
            itemBagInfoAisleTextView.text = bagRow.aisle
            itemBagInfoLevelTextView.text = bagRow.level
            itemBagInfoPositionTextView.text = bagRow.position
            itemBagInfoSeparatorView.visibility =
                if (bagRow.isSeparatorVisible) View.VISIBLE else View.GONE
        }
    }
}
