/*
 * Builds a button from a ConstraintLayout holding an icon, a label and a progress spinner, styled
 * from attributes read once in init. Setting text or icon updates child visibility, re-applies
 * isLoading so the loading layout matches the new content, then recomputes margins and where the
 * spinner is anchored. The loading flag hides the icon, or the label when it stands alone, shows
 * the spinner, and adds the isLoading drawable state to the button and its label. Dimensions must
 * be read before the children are built, and the children before any setter runs.
 */
package com.obtador.canopy.components.atoms.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.obtador.canopy.R

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Canopy_Widget_Button,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created in createViews during init, which runs before any setter that touches these views.
     */
    private lateinit var imageView: AppCompatImageView
    private lateinit var textView: ButtonTextView
    private lateinit var loadingView: ProgressBar

    private var hasIcon = false
    /**
     * Blank or whitespace-only text counts as no text and hides the label.
     */
    private val hasText get() = !text.isNullOrBlank()

    private val padding: Int
    private val iconSize: Int
    private val iconMargin: Int

    var text: String? = null
        set(value) {
            field = value
            textView.text = field
            textView.isVisible = hasText
            // Self-assignment re-runs the isLoading setter so visibility follows the new content:
            // if the button is loading with only an icon and text is then set, the label shows and
            // the icon stays hidden under the spinner.
            isLoading = isLoading
            updateConstraints()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            hasIcon = field != null
            imageView.isVisible = hasIcon
            imageView.setImageDrawable(field)
            // Same re-application as in text: if the button is loading with a lone, invisible
            // label and an icon is then added, the label becomes visible again and the icon is
            // hidden.
            isLoading = isLoading
            updateConstraints()
        }

    var isLoading = false
        set(value) {
            field = value
            // A lone label is hidden under the centred spinner; with an icon, the label stays and
            // only gets the loading drawable state, while the spinner covers the icon.
            if (hasText && !hasIcon) {
                // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size
                // while loading.
                textView.visibility = if (value) View.INVISIBLE else View.VISIBLE
            } else {
                textView.isVisible = hasText
                textView.isLoading = value
            }
            if (hasIcon) {
                imageView.visibility = if (value) View.INVISIBLE else View.VISIBLE
            }
            loadingView.isVisible = value
            // Makes onCreateDrawableState run again, so the isLoading state reaches the background
            // and any state lists.
            refreshDrawableState()
        }


    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Button,
            defStyleAttr,
            defStyleRes,
        )
        // Each OrThrow getter throws if the resolved style lacks the attribute.
        padding = a.getDimensionPixelSizeOrThrow(R.styleable.Button_textPadding)
        iconSize = a.getDimensionPixelSizeOrThrow(R.styleable.Button_iconSize)
        iconMargin = a.getDimensionPixelSizeOrThrow(R.styleable.Button_iconMargin)
        // Needs padding and iconSize from above, because the layout params use them.
        createViews()
        TextViewCompat.setTextAppearance(
            textView,
            a.getResourceIdOrThrow(R.styleable.Button_android_textAppearance),
        )
        textView.setTextColor(a.getColorStateListOrThrow(R.styleable.Button_android_color))
        ImageViewCompat.setImageTintList(
            imageView,
            a.getColorStateListOrThrow(R.styleable.Button_android_color),
        )
        loadingView.indeterminateTintList =
            a.getColorStateListOrThrow(R.styleable.Button_android_progressTint)
        // Runs before text and icon exist, so it hides the label and spinner until the setters
        // below apply.
        isLoading = false
        text = a.getString(R.styleable.Button_android_text)
        icon = a.getDrawable(R.styleable.Button_android_icon)
        a.recycle()
    }

    /**
     * Asks for one spare slot in the base array so mergeDrawableStates can append isLoading.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = if (isLoading) {
        mergeDrawableStates(
            super.onCreateDrawableState(extraSpace + 1),
            intArrayOf(R.attr.isLoading),
        )
    } else {
        super.onCreateDrawableState(extraSpace)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Forwarded so the children's colour state lists resolve their disabled colours.
        textView.isEnabled = enabled
        imageView.isEnabled = enabled
    }

    private fun createViews() {
        val textId = generateViewId()
        val imageId = generateViewId()
        textView = ButtonTextView(context).apply {
            id = textId
            // The label and icon constrain to each other and to the parent's edges, forming a
            // packed horizontal chain centred as a group.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                startToEnd = imageId
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                horizontalChainStyle = LayoutParams.CHAIN_PACKED
                marginEnd = padding
            }
        }
        imageView = AppCompatImageView(context).apply {
            id = imageId
            layoutParams = LayoutParams(iconSize, iconSize).apply {
                startToStart = LayoutParams.PARENT_ID
                endToStart = textId
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                horizontalChainStyle = LayoutParams.CHAIN_PACKED
            }
        }
        loadingView = ProgressBar(context).apply {
            // Only the size is set here; updateConstraints anchors the spinner the first time text
            // or icon is set.
            layoutParams = LayoutParams(iconSize, iconSize)
        }
        addView(textView)
        addView(imageView)
        addView(loadingView)
    }

    /**
     * Called after each text or icon change. With both an icon and text, the icon gets a start
     * margin of padding and the label gets iconMargin. A lone label gets padding on both sides,
     * and a lone icon gets 0.
     */
    private fun updateConstraints() {
        (textView.layoutParams as LayoutParams).marginStart = if (hasIcon) iconMargin else padding
        (imageView.layoutParams as LayoutParams).marginStart = if (hasText) padding else 0
        // The loader is centered over the icon when there is one, otherwise over the whole button
        (loadingView.layoutParams as LayoutParams).apply {
            if (hasIcon) {
                startToStart = imageView.id
                endToEnd = imageView.id
                topToTop = imageView.id
                bottomToBottom = imageView.id
            } else {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
        }
    }

    /**
     * A label that can carry the button's isLoading drawable state, so its colours can react while
     * it stays visible during loading.
     */
    private class ButtonTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : AppCompatTextView(context, attrs) {

        var isLoading = false
            set(value) {
                field = value
                refreshDrawableState()
            }

        override fun onCreateDrawableState(extraSpace: Int): IntArray = if (isLoading) {
            mergeDrawableStates(
                super.onCreateDrawableState(extraSpace + 1),
                intArrayOf(R.attr.isLoading),
            )
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }
}
