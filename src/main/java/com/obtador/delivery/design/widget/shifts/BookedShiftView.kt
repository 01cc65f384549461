/*
 * Card view that inflates a layout into itself and exposes two of its text views as plain string
 * properties. Each property reads and writes the text view directly, so no copy of the text is
 * kept here.
 */
package com.obtador.delivery.design.widget.shifts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.obtador.delivery.design.databinding.LayoutBookedShiftBinding

class BookedShiftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the child views exist as soon as construction ends and
     * the properties work right away.
     */
    private val binding: LayoutBookedShiftBinding =
            LayoutBookedShiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reading converts the view's CharSequence with toString, so any styling spans are dropped
     * from the returned value.
     */
    var title: String
        get() = binding.bookedShiftsDayShiftTitleTextView.text.toString()
        set(value) {
            binding.bookedShiftsDayShiftTitleTextView.text = value
        }

    var description: String
        get() = binding.bookedShiftsDayShiftDescriptionTextView.text.toString()
        set(value) {
            binding.bookedShiftsDayShiftDescriptionTextView.text = value
        }
}
