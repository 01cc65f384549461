/*
 * Paints a solid band behind text, running from the vertical middle of each line down to its
 * bottom, before the normal text drawing so the glyphs sit on top of it. The constructor reads the
 * band colour and a mode flag from styled attributes. In plain mode every displayed line gets a
 * band, and the first band also reaches left under the start compound drawable. In annotation mode
 * only character ranges covered by Annotation spans whose value is "underline" get bands. The line
 * helpers remove the layout's extra top padding on the first line and bottom padding on the last
 * line.
 */
package com.obtador.canopy.components.atoms.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Annotation
import android.text.Layout
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.obtador.canopy.R

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The paint is first touched in init to set its colour, so it is created during construction.
     */
    private val underlinePaint: Paint by lazy { Paint().apply { isAntiAlias = true } }

    private var useAnnotation = false

    init {
        // R.style.UnderlineTextView supplies the defaults; without an underlineColor attribute the
        // colour falls back to R.color.primary.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.UnderlineTextView,
                0,
                R.style.UnderlineTextView
            )

        val color =
            typedArray.getColor(
                R.styleable.UnderlineTextView_underlineColor,
                ContextCompat.getColor(context, R.color.primary)
            )

        underlinePaint.color = color

        useAnnotation =
            typedArray.getBoolean(R.styleable.UnderlineTextView_useAnnotation, false)

        // The TypedArray must be recycled once the colour and flag have been read.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Layout coordinates are relative to the text area, so shifting by total padding (padding
        // plus compound drawables) lines the band up with the text.
        val xTranslation = totalPaddingLeft.toFloat()
        val yTranslation = totalPaddingTop.toFloat()
        // Restoring in finally keeps the translation out of super.onDraw even if drawing the band
        // throws.
        val previousCount = canvas.save()
        canvas.translate(xTranslation, yTranslation)
        try {
            drawUnderline(canvas, layout)
        } finally {
            canvas.restoreToCount(previousCount)
        }
        // Runs after the band is drawn, so the text paints over it.
        super.onDraw(canvas)
    }

    private fun drawUnderline(canvas: Canvas, layout: Layout) {
        if (useAnnotation) {
            (text as? Spanned)?.let { drawSpanned(canvas, it, layout) }
        } else {
            // The loop below covers each line from the first to the one holding the last offset,
            // inclusive.
            val displayedStart = layout.getLineForOffset(0)
            val displayedEnd = layout.getLineForOffset(text.length)
            // Extend the underline under the start compound drawable
            val startLeft = layout.getLineLeft(displayedStart) - getDrawableStartWidth() - compoundDrawablePadding
            // True only when drawable width plus padding is positive; for example a line left of
            // 0, a 24 px drawable and 8 px padding give a band from -32 to 0.
            if (startLeft < layout.getLineLeft(displayedStart)) {
                val lineTop = getLineMiddle(layout, displayedStart)
                val lineBottom = getLineBottom(layout, displayedStart)
                canvas.drawRect(
                    startLeft,
                    lineTop, layout.getLineLeft(displayedStart), lineBottom,
                    underlinePaint
                )
            }
            // Underline every line of the text
            for (line in displayedStart..displayedEnd) {
                val lineTop = getLineMiddle(layout, line)
                val lineBottom = getLineBottom(layout, line)
                canvas.drawRect(
                    layout.getLineLeft(line),
                    lineTop,
                    layout.getLineRight(line),
                    lineBottom,
                    underlinePaint
                )
            }
        }
    }

    private fun drawSpanned(canvas: Canvas, spanned: Spanned, layout: Layout) {
        val underlineAnnotations =
            spanned
                .getSpans(0, spanned.length, Annotation::class.java)
                .filter { it.value == UNDERLINE_ANNOTATION }

        for (annotation in underlineAnnotations) {
            // Retrieve annotation data
            val spanStart = spanned.getSpanStart(annotation)
            val spanEnd = spanned.getSpanEnd(annotation)
            val displayedStart = layout.getLineForOffset(spanStart)
            val displayedEnd = layout.getLineForOffset(spanEnd)
            // Subtracting the paragraph direction moves the edge one pixel outward: for
            // left-to-right text (direction 1) a span starting at x=40 gets left 39.
            val left =
                layout.getPrimaryHorizontal(spanStart) +
                        layout.getParagraphDirection(displayedStart) * -1
            val right =
                layout.getPrimaryHorizontal(spanEnd) + layout.getParagraphDirection(displayedEnd)
            if (displayedStart == displayedEnd) {
                // Draw underline on one line
                val top = getLineMiddle(layout, displayedStart)
                val bottom = getLineBottom(layout, displayedStart)
                canvas.drawRect(left, top, right, bottom, underlinePaint)
            } else {
                // Draw underline on the start of the sentence
                var top = getLineMiddle(layout, displayedStart)
                var bottom = getLineBottom(layout, displayedStart)
                // On the first line the band spans between the span start and that line's right
                // edge.
                canvas.drawRect(layout.getLineRight(displayedStart), top, left, bottom, underlinePaint)
                // Draw every middle line of the sentence
                for (line in (displayedStart + 1)..(displayedEnd - 1)) {
                    top = getLineMiddle(layout, line)
                    bottom = getLineBottom(layout, line)
                    canvas.drawRect(layout.getLineLeft(line), top, layout.getLineRight(line), bottom, underlinePaint)
                }
                // Draw underline on the end of the sentence
                top = getLineMiddle(layout, displayedEnd)
                bottom = getLineBottom(layout, displayedEnd)
                // On the last line the band spans between the span end and that line's left edge.
                canvas.drawRect(right, top, layout.getLineLeft(displayedEnd), bottom, underlinePaint)
            }
        }
    }

    /**
     * Width is 0 when there is no start drawable.
     */
    private fun getDrawableStartWidth() =
        compoundDrawablesRelative.getOrNull(0)?.bounds?.width() ?: 0

    private fun getLineTop(layout: Layout, line: Int) =
        getLineTopWithoutPadding(layout, line).toFloat()

    private fun getLineBottom(layout: Layout, line: Int) =
        getLineBottomWithoutPadding(layout, line).toFloat()

    /**
     * Averages top and bottom by summing halves; a line from 20 to 60 gives 40.
     */
    private fun getLineMiddle(layout: Layout, line: Int): Float {
        return (getLineTop(layout, line) / 2) + (getLineBottom(layout, line) / 2)
    }

    private fun getLineTopWithoutPadding(layout: Layout, line: Int): Int {
        var lineTop = layout.getLineTop(line)
        // Only the first line carries the layout's top padding.
        if (line == 0) {
            // Remove extra TextView padding above the first line of text.
            lineTop -= layout.topPadding
        }
        return lineTop
    }

    private fun getLineBottomWithoutPadding(layout: Layout, line: Int): Int {
        var lineBottom = layout.getLineBottom(line)
        // Only the last line carries the layout's bottom padding.
        if (line == layout.lineCount - 1) {
            // Remove extra TextView padding below the last line of text.
            lineBottom -= layout.bottomPadding
        }
        return lineBottom
    }

    companion object {
        private const val UNDERLINE_ANNOTATION = "underline"
    }
}
