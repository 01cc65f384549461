/*
 * Renders one task as a card. The task-card layout is inflated into this view, and its seven
 * action buttons are exposed read-only so callers can attach listeners. bind copies a whole state
 * object onto the views. Each bind call sets every text, visibility, enabled and loading value it
 * handles straight from the state without reading earlier view values, so calling it again after
 * any state change redraws the card. Hidden elements use GONE and give up their layout space.
 */
package com.obtador.delivery.design.widget.task

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import com.obtador.canopy.components.atoms.button.Button
import com.obtador.delivery.design.databinding.LayoutTaskCardBinding

class TaskCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become this card's children during
     * construction and bind can run right away.
     */
    private val binding: LayoutTaskCardBinding =
        LayoutTaskCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each getter returns the binding's own button, the same instance bind updates, and bind never
     * touches listeners, so a listener set through these getters survives later bind calls.
     */
    val validateButton: Button get() = binding.taskCardValidateButton
    val cancelButton: Button get() = binding.taskCardCancelButton
    val callButton: Button get() = binding.taskCardCallButton
    val scanButton: Button get() = binding.taskCardScanButton
    val clientNotReachedButton: Button get() = binding.taskCardClientNotReachedButton
    val callDeliveryStandardButton: Button get() = binding.taskCardCallDeliveryStandardButton
    val mealVouchersButton: Button get() = binding.taskCardMealVouchersButton

    fun bind(taskCardState: TaskCardState) {
        with(binding) {
            taskCardUsernameTextView.text = taskCardState.userName
            taskCardTaskNameTextView.text = taskCardState.taskName
            taskCardBagCountTextView.text = taskCardState.bagCountText

            // The note text and its icon share one flag, so they always show or hide together; the
            // text is assigned even while hidden.
            taskCardNoticeTextView.text = taskCardState.note
            taskCardNoticeTextView.visibility = if (taskCardState.isNoteVisible) View.VISIBLE else View.GONE
            taskCardNoticeImageView.visibility = if (taskCardState.isNoteVisible) View.VISIBLE else View.GONE

            // The voucher message is assigned whatever the group's visibility.
            taskCardMealVoucherGroup.visibility =
                if (taskCardState.isPaymentMealVoucherMessageVisible) View.VISIBLE else View.GONE
            taskCardMealVoucherTextView.text = taskCardState.paymentMealVoucherMessage

            // statusDrawableId is used as a drawable resource id.
            taskCardStatusImageView.setImageResource(taskCardState.statusDrawableId)
            taskCardExpandedContainer.visibility = if (taskCardState.isExpanded) View.VISIBLE else View.GONE

            taskCardDeliverTimeTextView.text = taskCardState.deliverTimeText
            taskCardDeliverTimeTextView.visibility =
                if (taskCardState.deliverTimeVisible) View.VISIBLE else View.GONE

            taskCardExpressTextView.visibility = if (taskCardState.isExpressVisible) View.VISIBLE else View.GONE

            taskCardLateWarningTextView.visibility =
                if (taskCardState.isLateWarningVisible) View.VISIBLE else View.GONE
            // Legacy mode renders inline tags as styled text and separates block elements with
            // blank lines; the HTML is parsed even when the warning is hidden.
            taskCardLateWarningTextView.text =
                HtmlCompat.fromHtml(taskCardState.lateWarningAsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Loading, enabled and visible are applied independently, so a state may mark a button
            // loading and enabled at once; bind does not reconcile them.
            taskCardValidateButton.isLoading = taskCardState.validateButtonIsLoading
            taskCardValidateButton.isEnabled = taskCardState.validateButtonIsEnabled
            taskCardValidateButton.visibility =
                if (taskCardState.validateButtonIsVisible) View.VISIBLE else View.GONE

            taskCardCancelButton.isLoading = taskCardState.cancelButtonIsLoading
            taskCardCancelButton.isEnabled = taskCardState.cancelButtonIsEnabled
            taskCardCancelButton.visibility =
                if (taskCardState.cancelButtonIsVisible) View.VISIBLE else View.GONE

            // No loading flag is applied to the call button, so its isLoading keeps whatever value
            // it already had.
            taskCardCallButton.visibility = if (taskCardState.callButtonIsVisible) View.VISIBLE else View.GONE
            taskCardCallButton.isEnabled = taskCardState.callButtonIsEnabled

            // Only this button and the call-delivery-standard button take their labels from the
            // state; bind leaves the other buttons' text untouched.
            taskCardScanButton.text = taskCardState.scanButtonText
            taskCardScanButton.visibility = if (taskCardState.scanButtonIsVisible) View.VISIBLE else View.GONE
            taskCardScanButton.isEnabled = taskCardState.scanButtonIsEnabled

            taskCardClientNotReachedButton.visibility =
                if (taskCardState.clientNotReachedButtonIsVisible) View.VISIBLE else View.GONE
            taskCardClientNotReachedButton.isEnabled = taskCardState.clientNotReachedButtonIsEnabled

            taskCardCallDeliveryStandardButton.text = taskCardState.callDeliveryStandardButtonText
            taskCardCallDeliveryStandardButton.visibility =
                if (taskCardState.callDeliveryStandardButtonIsVisible) View.VISIBLE else View.GONE
            taskCardCallDeliveryStandardButton.isEnabled = taskCardState.callDeliveryStandardButtonIsEnabled

            // Visibility and enabled come from separate flags, so a shown button can still be
            // disabled.
            taskCardMealVouchersButton.visibility =
                if (taskCardState.mealVouchersButtonIsVisible) View.VISIBLE else View.GONE
            taskCardMealVouchersButton.isEnabled = taskCardState.mealVouchersButtonIsEnabled
        }
    }
}
