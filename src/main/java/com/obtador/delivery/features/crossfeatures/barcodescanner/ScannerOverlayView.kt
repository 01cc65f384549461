/*
 * Draws a scanning frame on top of its content: a white rounded outline, with the rectangle inside
 * it cleared. The frame spans the width minus a 76 dp margin on each side, is 230 dp tall and is
 * centred vertically.
 */
package com.obtador.delivery.features.crossfeatures.barcodescanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup

class ScannerOverlayView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    companion object {
        private const val DEFAULT_HEIGHT = 230F
        private const val DEFAULT_MARGIN = 76F
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Nothing to lay out: this view only draws the scanning frame
    }

    /**
     * Drawing after super.dispatchDraw puts the frame over any children, and the CLEAR paint
     * erases their pixels inside the inner rectangle.
     */
    override fun dispatchDraw(canvas: Canvas) = super.dispatchDraw(canvas).run {
        val space = convertDpToPixel(DEFAULT_MARGIN, context)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        val left = space.toFloat()
        val right = (width - space).toFloat()
        val height = convertDpToPixel(DEFAULT_HEIGHT, context)
        // Here `height` is the local frame height, so the view's height needs the qualified name.
        // Example: at 320 dpi the frame is 460 px; in a 1000 px view, top = 500 − 230 = 270 and
        // bottom = 730.
        val top = (this@ScannerOverlayView.height / 2 - (height / 2))
        val bottom = (top + height)

        val innerRect = RectF(left, top, right, bottom)
        // The outline extends 2 px beyond the inner rectangle on the left and top, and 4 px on the
        // right and bottom.
        val outerRect = RectF(left - 2, top - 2, right + 4, bottom + 4)

        val paintTransparent = Paint()
        paintTransparent.isAntiAlias = true
        paintTransparent.strokeWidth = 4f
        paintTransparent.color = Color.WHITE
        paintTransparent.style = Paint.Style.STROKE

        val path = Path()
        path.addRoundRect(outerRect, 4.0f, 4.0f, Path.Direction.CW)
        canvas.drawPath(path, paintTransparent)
        canvas.drawRoundRect(innerRect, 4.0f, 4.0f, paint)
    }

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales against the 160 dpi baseline; for example, 76 dp at 480 dpi gives 228 px.
        return dp * (metrics.densityDpi / 160f)
    }
}
