/*
 * A row view showing a section name, description, remuneration and a trailing icon; the text
 * properties map straight onto their text views, and the icon can be hidden without losing its
 * layout space or replaced through setIcon.
 */
package com.obtador.delivery.design.widget.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.obtador.delivery.design.R
import com.obtador.delivery.design.databinding.LayoutBillingPeriodSectionBinding

class BillingPeriodSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBillingPeriodSectionBinding.inflate(LayoutInflater.from(context), this, true)

    var name: String
        get() = binding.billingPeriodSectionNameTextView.text.toString()
        set(value) {
            binding.billingPeriodSectionNameTextView.text = value
        }

    var description: String
        get() = binding.billingPeriodSectionDescriptionTextView.text.toString()
        set(value) {
            binding.billingPeriodSectionDescriptionTextView.text = value
        }

    var remuneration: String
        get() = binding.billingPeriodSectionRemunarationTextView.text.toString()
        set(value) {
            binding.billingPeriodSectionRemunarationTextView.text = value
        }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the texts do not shift when it is
     * hidden; the getter is true only for INVISIBLE, so an icon set to GONE elsewhere reads as
     * false.
     */
    var isIconInvisible: Boolean
        get() = binding.billingPeriodSectionArrowImageView.visibility == View.INVISIBLE
        set(value) {
            binding.billingPeriodSectionArrowImageView.visibility = (if (value) View.INVISIBLE else View.VISIBLE)
        }

    init {
        setIcon(
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.BillingPeriodSectionView,
                    0,
                    0
                ).run {
                // Falls back to the chevron drawable when the attribute is absent, so every
                // instance gets an icon at construction.
                getResourceId(R.styleable.BillingPeriodSectionView_billingPeriodSectionIcon, R.drawable.ic_navigation_chevron_right)
            }
        )
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.billingPeriodSectionArrowImageView.setImageResource(resId)
    }
}
