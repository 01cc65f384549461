/*
 * Card widget that inflates its canteen layout into itself and redraws every child from a
 * CanteenCardState in bind. Each bind applies the whole state, so callers pass a complete state
 * rather than only the changes. The scan button and the expand/collapse image are exposed so
 * callers can attach click handling.
 */
package com.obtador.delivery.design.widget.canteen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.obtador.canopy.components.atoms.button.Button
import com.obtador.delivery.design.databinding.LayoutCanteenCardBinding

class CanteenCardView(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    val scanButton: Button
        get() = binding.canteenScanButton

    val expandCollapseNoteImageView: ImageView
        get() = binding.canteenExpandCollapseNoteImageView

    /**
     * Inflated straight into this card as its child; the getters above read it on each access.
     */
    private val binding: LayoutCanteenCardBinding =
        LayoutCanteenCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(canteenCardState: CanteenCardState) {
        with(binding) {
            canteenNameTextView.text = canteenCardState.name
            // The note icon and text share one flag so they show or hide together, and GONE also
            // frees their layout space.
            canteenNoteImageView.visibility =
                if (canteenCardState.isNoteVisible) View.VISIBLE else View.GONE
            canteenNoteTextView.visibility =
                if (canteenCardState.isNoteVisible) View.VISIBLE else View.GONE
            canteenNoteTextView.text = canteenCardState.note
            canteenScanButton.isEnabled = canteenCardState.isScanButtonEnabled
            canteenExpandCollapseNoteImageView.visibility =
                if (canteenCardState.isNoteExpandCollapseVisible) View.VISIBLE else View.GONE
            canteenExpandCollapseNoteImageView.setImageResource(canteenCardState.expandCollapseNoteImageRes)
        }
    }
}
