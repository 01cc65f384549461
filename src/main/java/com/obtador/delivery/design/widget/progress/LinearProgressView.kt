/*
 * Wraps a horizontal progress bar in a constraint layout and overlays labelled cursor markers on
 * it. The colour properties push their value into the bar's tint lists whenever they are set, and
 * init sets them from styled XML attributes so the tints apply at construction. addCursors builds
 * one LabelCursorView per Cursor, colours it from the current primary and default colours, and
 * places it with a left margin derived from the root view's width.
 */
package com.obtador.delivery.design.widget.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obtador.delivery.design.R
import com.obtador.delivery.design.databinding.LayoutProgressViewBinding

class LinearProgressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutProgressViewBinding

    var progress
        get() = binding.linearProgressBar.progress
        set(progress) {
            binding.linearProgressBar.progress = progress
        }

    var secondaryProgress
        get() =  binding.linearProgressBar.secondaryProgress
        set(progress) {
            binding.linearProgressBar.secondaryProgress = progress
        }

    // The initial value goes straight to the backing field without running the setter; init then
    // replaces it through the setter.
    @ColorInt
    var defaultColorId = 0x000000
        set(@ColorInt colorId) {
            binding.linearProgressBar.setProgressBackgroundTintList(colorId.toColorStateList())
            binding.linearProgressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC_OVER)
            field = colorId
        }

    @ColorInt
    var primaryColorId = 0x000000
        set(@ColorInt colorId) {
            binding.linearProgressBar.progressTintList = colorId.toColorStateList()
            binding.linearProgressBar.setProgressTintMode(PorterDuff.Mode.SRC_OVER)
            field = colorId
        }

    @ColorInt
    var secondaryColorId = 0x000000
        set(@ColorInt colorId) {
            binding.linearProgressBar.setSecondaryProgressTintList(colorId.toColorStateList())
            binding.linearProgressBar.setSecondaryProgressTintMode(PorterDuff.Mode.SRC_OVER)
            field = colorId
        }

    init {
        binding = LayoutProgressViewBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LinearProgressView,
            0,
            0
        )

        // Must be read before the primary and secondary colours, which fall back to it when their
        // attributes are absent; all three setters also need the binding inflated above.
        defaultColorId = attributes.getColor(
            R.styleable.LinearProgressView_defaultProgressColor,
            Color.BLACK
        )
        primaryColorId = attributes.getColor(
            R.styleable.LinearProgressView_primaryProgressColor,
            defaultColorId
        )
        secondaryColorId = attributes.getColor(
            R.styleable.LinearProgressView_secondaryProgressColor,
            defaultColorId
        )
        attributes.recycle()
    }

    // Only adds views, so calling it twice with the same list shows each marker twice. Colours are
    // copied at call time, so later changes to the colour properties leave existing markers as
    // they are.
    fun addCursors(cursors: List<Cursor>) {
        cursors.forEach { cursor ->
            binding.linearProgressBarRootView.addView(
                LabelCursorView(context)
                    .apply {
                        // Exceeded cursors get the primary tint on their icon and the others get
                        // the default tint, while the label background is always primary.
                        iconColor = if (cursor.isExceeded) {
                            primaryColorId.toColorStateList()
                        } else {
                            defaultColorId.toColorStateList()
                        }

                        displayValue = cursor.displayValue
                        label = cursor.label
                        labelBackgroundColor = primaryColorId.toColorStateList()
                        isLabelTextVisible = cursor.isLabelTextVisible
                        isLabelImageVisible = cursor.isLabelImageVisible
                    },
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.middle_margin)
                    // Each marker is anchored to the parent's top-start corner, pushed down by
                    // middle_margin, and shifted right by this offset.
                    leftMargin = calculateDeltaX(cursor)
                }
            )
        }
    }

    private fun @receiver:ColorInt Int.toColorStateList(): ColorStateList {
        return ColorStateList.valueOf(this)
    }

    // Horizontal offset that centres the cursor label on the cursor's position along the bar.
    private fun calculateDeltaX(cursor: Cursor): Int {
        // Holds half of cursor_label_width, which is subtracted so the label's centre sits on the
        // computed point.
        val labelWidth = context.resources.getDimensionPixelSize(R.dimen.cursor_label_width) / 2

        // Multiplies before dividing so that integer division does not truncate the fraction to 0.
        // For example, a width of 1000, value 30, endValue 100 and a half-width of 40 give
        // 1000*30/100 - 40 = 260. The width is read at call time.
        return binding.linearProgressBarRootView.width * cursor.value / cursor.endValue - labelWidth
    }

    // value/endValue sets the marker's position along the bar, the strings fill its texts, and the
    // flags set label visibility and icon colour.
    data class Cursor(
        val value: Int = 0,
        val startValue: Int = 0,
        val endValue: Int = 0,
        val displayValue: String = "",
        val label: String = "",
        val isLabelTextVisible: Boolean = false,
        val isLabelImageVisible: Boolean = false,
        val isExceeded: Boolean = false
    )
}
