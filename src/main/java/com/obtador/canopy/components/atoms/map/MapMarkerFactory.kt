package com.obtador.canopy.components.atoms.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.obtador.canopy.R

/**
 * Common factory to generate map markers
 */
class MapMarkerFactory(private val context: Context) {

    /**
     * Builds a hub marker: a rounded rectangle with the hub icon inside it, and the address dot
     * centred along the bottom edge below it.
     */
    fun createHubMarker(): Bitmap {
        // create a bitmap for the result
        val bitmap =
            Bitmap.createBitmap(
                context.resources.getDimensionPixelSize(R.dimen.hubMarkerWidth),
                context.resources.getDimensionPixelSize(R.dimen.hubMarkerHeight),
                Bitmap.Config.ARGB_8888
            )
        // prepare canvas for custom drawing
        val canvas = Canvas(bitmap)
        val rectanglePaint = getPaintColor(context, R.color.primary)
        val dotAddressMarkerBitmap = createDotAddressMarker()
        // The rectangle stops above the dot and its margin so the two never overlap. For example,
        // height 60, dot 16 and margin 4 give a 40 px rectangle.
        val rectangleHeight =
            bitmap.height -
                dotAddressMarkerBitmap.height -
                context.resources.getDimensionPixelSize(R.dimen.dotAddressMarkerMargin)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.hubMarkerCornerRadius).toFloat()
        // Draws one of the marker elements, the other will be drawn over it later
        canvas.drawRoundRect(
            0f,
            0f,
            bitmap.width.toFloat(),
            rectangleHeight.toFloat(),
            cornerRadius,
            cornerRadius,
            rectanglePaint
        )
        // Each width is halved with integer division before subtracting. For example, width 40 and
        // dot 15 give 20 - 7 = 13.
        val dotAddressDefaultLeft = bitmap.width / 2 - dotAddressMarkerBitmap.width / 2
        // This keeps the dot flush with the bottom edge of the bitmap.
        val dotAddressDefaultTop = bitmap.height - dotAddressMarkerBitmap.height

        val dotPaint = Paint()
        dotPaint.isAntiAlias = true
        // Draws the other marker element
        canvas.drawBitmap(
            dotAddressMarkerBitmap,
            dotAddressDefaultLeft.toFloat(),
            dotAddressDefaultTop.toFloat(),
            dotPaint
        )

        // The icon bounds are inset from the rectangle, not from the whole bitmap, so the bottom
        // padding counts up from rectangleHeight.
        val contentLeft = context.resources.getDimensionPixelSize(R.dimen.hubMarkerPaddingStart)
        val contentTop = context.resources.getDimensionPixelSize(R.dimen.hubMarkerPaddingTop)
        val contentRight = bitmap.width -
                context.resources.getDimensionPixelSize(R.dimen.hubMarkerPaddingEnd)
        val contentBottom = rectangleHeight -
                context.resources.getDimensionPixelSize(R.dimen.hubMarkerPaddingBottom)
        // retrieve the drawable of the hub icon, tints it, sets its bounds and draws it to canvas
        ContextCompat.getDrawable(context, R.drawable.obtador)?.let { hubDrawable ->
            hubDrawable.setTint(ContextCompat.getColor(context, android.R.color.black))
            // If the drawable cannot be loaded, the let block is skipped and the marker is
            // returned without an icon.
            hubDrawable.setBounds(contentLeft, contentTop, contentRight, contentBottom)
            hubDrawable.draw(canvas)
        }

        return bitmap
    }

    /**
     * Builds a pin: a circle as wide as the bitmap at the top, with the address dot at the bottom
     * and the given icon centred in the circle.
     */
    fun createIconMarker(@DrawableRes iconResId: Int): Bitmap {
        // create a bitmap for the result
        val bitmap =
            Bitmap.createBitmap(
                context.resources.getDimensionPixelSize(R.dimen.iconMarkerWidth),
                context.resources.getDimensionPixelSize(R.dimen.iconMarkerHeight),
                Bitmap.Config.ARGB_8888
            )
        // prepare canvas for custom drawing
        val canvas = Canvas(bitmap)
        val rectanglePaint = getPaintColor(context, R.color.primary)
        // The circle sits in a square the width of the bitmap, so its diameter always equals
        // bitmap.width.
        val rectangleHeight = bitmap.width
        // Draw a circle for the top element of the marker
        val centerX = bitmap.width / 2f
        val centerY = rectangleHeight / 2f
        val radius = bitmap.width / 2f
        val dotAddressMarkerBitmap = createDotAddressMarker()
        // If the bitmap height is less than its width plus the dot height, the dot overlaps the
        // circle. Drawing the dot second keeps it visible.
        val dotAddressDefaultTop = bitmap.height - dotAddressMarkerBitmap.height
        val dotAddressDefaultLeft = bitmap.width / 2 - dotAddressMarkerBitmap.width / 2
        // Draws one of the marker elements, the other will be drawn over it later
        canvas.drawCircle(centerX, centerY, radius, rectanglePaint)

        val dotPaint = Paint()
        dotPaint.isAntiAlias = true
        // Draws the other marker element
        canvas.drawBitmap(
            dotAddressMarkerBitmap,
            dotAddressDefaultLeft.toFloat(),
            dotAddressDefaultTop.toFloat(),
            dotPaint
        )

        // The icon box is half the circle's diameter. For example, width 48 gives a circle radius
        // of 24 and a 24x24 icon box centred in it.
        val iconRadius = bitmap.width / 2f / 2f
        val iconTop = centerY - iconRadius
        val iconBottom = centerY + iconRadius
        val iconLeft = centerX - iconRadius
        val iconRight = centerX + iconRadius
        // retrieve the drawable of the icon, tints it, sets its bounds and draws it to canvas
        ContextCompat.getDrawable(context, iconResId)?.let { iconDrawable ->
            iconDrawable.setTint(ContextCompat.getColor(context, android.R.color.black))
            // toInt truncates, so fractional centres shift the icon box by up to one pixel.
            iconDrawable.setBounds(iconLeft.toInt(), iconTop.toInt(), iconRight.toInt(), iconBottom.toInt())
            iconDrawable.draw(canvas)
        }

        return bitmap
    }

    /**
     * Builds a square marker: a translucent area circle filling the bitmap, a solid circle of
     * driverMarkerSize, and a bike icon half that size.
     */
    fun createDriverMarker(): Bitmap {
        // create a bitmap for the result
        val bitmap =
            Bitmap.createBitmap(
                context.resources.getDimensionPixelSize(R.dimen.driverAreaMarkerSize),
                context.resources.getDimensionPixelSize(R.dimen.driverAreaMarkerSize),
                Bitmap.Config.ARGB_8888
            )
        // prepare canvas for custom drawing
        val canvas = Canvas(bitmap)
        val circlePaint = getPaintColor(context, R.color.positive_900)
        // Setting color also resets alpha, so the alpha must be applied after getPaintColor. 64
        // out of 255 is about 25% opacity.
        val circleAreaPaint = getPaintColor(context, R.color.positive_900).apply {
            alpha = 64
        }
        // Draw a circle for the driver area marker (background)
        val centerX = bitmap.width / 2f
        val centerY = bitmap.height / 2f
        // Integer division happens before toFloat, so an odd size loses half a pixel of radius.
        val circleRadius = context.resources.getDimensionPixelSize(R.dimen.driverMarkerSize) / 2
        // The area circle goes first so the solid circle covers its centre.
        canvas.drawCircle(
            centerX,
            centerY,
            (context.resources.getDimensionPixelSize(R.dimen.driverAreaMarkerSize) / 2).toFloat(),
            circleAreaPaint
        )
        // Draw a circle for the icon marker
        canvas.drawCircle(centerX, centerY, circleRadius.toFloat(), circlePaint)

        val iconRadius = circleRadius.toFloat() / 2f
        val iconTop = centerY - iconRadius
        val iconBottom = centerY + iconRadius
        val iconLeft = centerX - iconRadius
        val iconRight = centerX + iconRadius
        // retrieve the drawable of the driver icon, tints it, sets its bounds and draws it to canvas
        ContextCompat.getDrawable(context, R.drawable.ic_maps_pedal_bike)
            ?.let { driverIconDrawable ->
                driverIconDrawable.setTint(ContextCompat.getColor(context, R.color.light_900))
                driverIconDrawable.setBounds(
                    iconLeft.toInt(),
                    iconTop.toInt(),
                    iconRight.toInt(),
                    iconBottom.toInt()
                )
                driverIconDrawable.draw(canvas)
            }

        return bitmap
    }

    /**
     * Builds a square marker: a dark_100 area circle, a black inner circle, and the text centred
     * on it. The text is not measured or scaled to fit.
     */
    fun createTaskMarker(text: String): Bitmap {
        // create a bitmap for the result
        val bitmap =
            Bitmap.createBitmap(
                context.resources.getDimensionPixelSize(R.dimen.taskAreaMarkerSize),
                context.resources.getDimensionPixelSize(R.dimen.taskAreaMarkerSize),
                Bitmap.Config.ARGB_8888
            )
        // prepare canvas for custom drawing
        val canvas = Canvas(bitmap)
        val primaryPaint = getPaintColor(context, android.R.color.black)
        val secondaryPaint = getPaintColor(context, R.color.dark_100)
        // Draw a circle for the task area marker (background)
        val centerX = bitmap.width / 2f
        val centerY = bitmap.height / 2f
        val circleRadius = context.resources.getDimensionPixelSize(R.dimen.taskAddressMarkerSize) / 2
        canvas.drawCircle(
            centerX,
            centerY,
            (context.resources.getDimensionPixelSize(R.dimen.taskAreaMarkerSize) / 2).toFloat(),
            secondaryPaint
        )
        // Draw a circle for the text marker
        canvas.drawCircle(centerX, centerY, circleRadius.toFloat(), primaryPaint)
        // Draw the text centered into the circle
        val textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.light_900)
            textSize = context.resources.getDimensionPixelSize(R.dimen.taskAddressMarkerTextSize).toFloat()
            // With CENTER alignment, the x passed to drawText is the middle of the text, which is
            // why centerX is used directly.
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.circular_std_medium)
            isAntiAlias = true
        }
        // ascent is negative and descent is positive, so their average is the offset from the
        // baseline to the glyphs' vertical middle. For example, ascent -20 and descent 6 give -7,
        // so the baseline lands at centerY + 7.
        val textY = centerY - ((textPaint.descent() + textPaint.ascent()) / 2)
        canvas.drawText(text, centerX, textY, textPaint)

        return bitmap
    }

    /**
     * Draws a dark disc filling the bitmap with a light centre dot whose diameter is a quarter of
     * its size. For example, size 16 gives radius 8 and a dot radius of 2.
     */
    private fun createDotAddressMarker(): Bitmap {
        // create a bitmap for the result
        val bitmap =
            Bitmap.createBitmap(
                context.resources.getDimensionPixelSize(R.dimen.dotAddressMarkerSize),
                context.resources.getDimensionPixelSize(R.dimen.dotAddressMarkerSize),
                Bitmap.Config.ARGB_8888
            )
        // prepare canvas for custom drawing
        val canvas = Canvas(bitmap)
        val circlePaint = getPaintColor(context, R.color.dark_900)
        val dotPaint = getPaintColor(context, R.color.light_900)
        // Draw a circle for the dot address
        val centerX = bitmap.width / 2f
        val centerY = bitmap.height / 2f
        val circleRadius = bitmap.width / 2f
        val dotRadius = bitmap.width / 8f

        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint)
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint)

        return bitmap
    }

    /**
     * Returns a new Paint on every call, so callers can change alpha without affecting each other.
     */
    private fun getPaintColor(context: Context, @ColorRes colorRes: Int): Paint = Paint().apply {
        color = ContextCompat.getColor(context, colorRes)
        isAntiAlias = true
    }
}
