/*
 * Inflates an error layout into this FrameLayout and, at construction, fills its message text and
 * retry button label from XML attributes. The inflated text view and button are exposed as
 * read-only properties, so callers can change the text or attach click handling later.
 */
package com.obtador.delivery.design.widget.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.obtador.canopy.components.atoms.button.Button
import com.obtador.delivery.design.R
import com.obtador.delivery.design.databinding.LayoutErrorViewBinding

/**
 * Generic error view.
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Passing this view as parent with attachToRoot true adds the layout's views directly as
     * children of this frame.
     */
    private val binding: LayoutErrorViewBinding =
        LayoutErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    val errorTextView: TextView
        get() = binding.errorTextView

    val retryButton: Button
        get() = binding.retryButton


    init {
        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
        // When the attribute is missing, getString returns null.
        errorTextView.text = array.getString(R.styleable.ErrorView_android_text)
        retryButton.text = array.getString(R.styleable.ErrorView_retryButtonText)
        // Recycle only after both reads, since the array can't be used afterwards.
        array.recycle()
    }
}
