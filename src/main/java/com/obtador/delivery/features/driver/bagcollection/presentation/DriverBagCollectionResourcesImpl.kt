/*
 * Supplies the icons, header texts and styled counters for the bag collection screen, reading
 * strings and colors from the given Resources and theme. Two methods return spannables instead of
 * plain text. The bag count enlarges its leading number and uses the nested baseline-shifting span
 * to center the rest of the text next to it. The express description makes the formatted deadline
 * time bold and dark. Each value is looked up again on every access.
 */
package com.obtador.delivery.features.driver.bagcollection.presentation

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.obtador.delivery.features.driver.bagcollection.R
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionResources
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class DriverBagCollectionResourcesImpl(
    private val resources: Resources,
    private val theme: Resources.Theme
) : DriverBagCollectionResources {

    override val iconExpress: Int get() {
        return R.drawable.ic_action_flash
    }

    override val iconDefault: Int get() {
        return R.drawable.ic_navigation_check
    }

    override val headerTitleExpress: CharSequence get() {
        return resources.getText(R.string.driver_bag_collection_header_title_express)
    }

    override val headerTitleDefault: CharSequence get() {
        return resources.getText(R.string.driver_bag_collection_header_title_default)
    }

    override val headerDescriptionDefault: String get() {
        return resources.getString(R.string.driver_bag_collection_header_description_default)
    }

    override fun bagCountText(count: Int): CharSequence {
        val text = resources.getQuantityString(
            R.plurals.driver_bag_collection_text_bag_count,
            count
        ).format(count)

        val spannableString = SpannableString(text)

        // This assumes the formatted text starts with the number itself. The first
        // count.toString().length characters are doubled in size, so for a count of 12 the span
        // covers indices 0 to 2 and the remaining characters get the centering span.
        spannableString.setSpan(
            RelativeSizeSpan(2f),
            0,
            count.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            VerticalCenterSpan(),
            count.toString().length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    override fun headerDescriptionExpress(deliverBefore: LocalDateTime): CharSequence {
        val formattedEndPeriod = deliverBefore.format(
            DateTimeFormatter.ofLocalizedTime(
                FormatStyle.SHORT
            )
        )

        val text =
            resources.getString(R.string.driver_bag_collection_header_description_express, formattedEndPeriod)

        val spannableString = SpannableString(text)
        // This finds where the filled template places the formatted time, so both spans cover
        // exactly the characters of that time.
        val startIndexOfBold = text.indexOf(formattedEndPeriod)

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexOfBold,
            startIndexOfBold + formattedEndPeriod.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.dark_900, theme)),
            startIndexOfBold,
            startIndexOfBold + formattedEndPeriod.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Minutes fill the first format argument and seconds the second. Any padding comes from the
     * template string.
     */
    override fun pickingTime(minutes: Int, seconds: Int): String {
        return resources.getString(R.string.driver_bag_collection_pick_time_format)
            .format(minutes, seconds)
    }

    // Shifts the baseline so the text is vertically centered next to the enlarged count.
    private class VerticalCenterSpan : MetricAffectingSpan() {

        /**
         * The same shift is applied when measuring and when drawing, so layout reserves space
         * where the text is actually drawn.
         */
        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.baselineShift += getBaselineShift(textPaint)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.baselineShift += getBaselineShift(textPaint)
        }

        private fun getBaselineShift(tp: TextPaint): Int {
            // Ascent is negative and descent is positive, so their average is a small negative
            // offset. For example, an ascent of -30 and a descent of 8 give -11, and adding that
            // to baselineShift raises the text by 11 pixels.
            return ((tp.descent() + tp.ascent()) / 2).toInt()
        }
    }
}
