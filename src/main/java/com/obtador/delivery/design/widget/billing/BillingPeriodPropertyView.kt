/*
 * A label view pairing a name with a details text; both are read from styleable attributes at
 * construction and can be replaced later through the properties, which read and write the two text
 * views directly.
 */
package com.obtador.delivery.design.widget.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obtador.delivery.design.R
import com.obtador.delivery.design.databinding.LayoutBillingPeriodPropertyBinding

class BillingPeriodPropertyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBillingPeriodPropertyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Despite the nullable type, the getter never returns null: setting null shows empty text,
     * which reads back as an empty string.
     */
    var name: String?
        get() = binding.billingPeriodPropertyNameTextView.text.toString()
        set(value) {
            binding.billingPeriodPropertyNameTextView.text = value
        }

    var details: String?
        get() = binding.billingPeriodPropertyDetailsTextView.text.toString()
        set(value) {
            binding.billingPeriodPropertyDetailsTextView.text = value
        }

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BillingPeriodPropertyView,
                0,
                0
        ).run {
            // Attributes not set in XML give null, which leaves the texts empty.
            name = getString(R.styleable.BillingPeriodPropertyView_billingPeriodPropertyName)
            details = getString(R.styleable.BillingPeriodPropertyView_billingPeriodPropertyDetails)
        }
    }
}
