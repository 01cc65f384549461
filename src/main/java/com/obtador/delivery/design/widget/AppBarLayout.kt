/*
 * A Material AppBarLayout that inflates its own toolbar layout and exposes the toolbar and a title
 * text view; the title is read once from the AppBarLayout_title attribute at construction and can
 * be changed later through title.
 */
package com.obtador.delivery.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.obtador.delivery.design.R
import com.obtador.delivery.design.databinding.LayoutAppBarToolbarBinding

class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.appbar.AppBarLayout(context, attrs) {

    private val binding = LayoutAppBarToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val toolbar: Toolbar
        get() = binding.appBarToolbar

    var title: CharSequence
        get() = binding.appBarTitleTextView.text
        set(value) {
            binding.appBarTitleTextView.text = value
        }

    init {
        // A missing attribute gives null, which orEmpty turns into an empty title.
        title = context.theme
            .obtainStyledAttributes(attrs, R.styleable.AppBarLayout, 0, 0)
            .getString(R.styleable.AppBarLayout_title)
            .orEmpty()
    }
}
