/*
 * Inflates a cursor marker layout and exposes its icon tint, value text, label text, label
 * background tint and the visibility of the label text and image as plain properties. Each
 * property reads and writes the matching child view through the binding, so the view keeps no
 * state of its own.
 */
package com.obtador.delivery.design.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtador.delivery.design.databinding.LayoutProgressCursorBinding

internal class LabelCursorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutProgressCursorBinding

    var iconColor
        get() = binding.cursorIconImageView.imageTintList
        set(value) {
            binding.cursorIconImageView.imageTintList = value
        }

    var displayValue: String
        get() = binding.cursorValueTextView.text.toString()
        set(value) {
            binding.cursorValueTextView.text = value
        }

    var label: String
        get() = binding.cursorLabelTextView.text.toString()
        set(value) {
            binding.cursorLabelTextView.text = value
        }

    var labelBackgroundColor
        get() =  binding.cursorLabelView.backgroundTintList
        set(value) {
            binding.cursorLabelView.backgroundTintList = value
        }

    // Hiding uses GONE, so the hidden text frees its space; the getter is true only for VISIBLE,
    // so INVISIBLE reads as false.
    var isLabelTextVisible
        get() = binding.cursorLabelTextView.visibility == VISIBLE
        set(isVisible) {
            binding.cursorLabelTextView.visibility = if (isVisible) VISIBLE else GONE
        }

    var isLabelImageVisible
        get() = binding.cursorLabelImageView.visibility == VISIBLE
        set(isVisible) {
            binding.cursorLabelImageView.visibility = if (isVisible) VISIBLE else GONE
        }

    init {
        // Inflated with attach set to true, so the layout's views become children of this view;
        // every property accessor depends on this binding.
        binding = LayoutProgressCursorBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }
}
