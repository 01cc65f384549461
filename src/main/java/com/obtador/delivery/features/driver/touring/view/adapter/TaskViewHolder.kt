/*
 * Binds one task card and turns presses on its seven action buttons into task ids pushed into
 * subjects owned by the adapter. bind first fills the card from the state and then wires each
 * button through clickSubscribe. clickSubscribe throttles rapid presses and maps each click that
 * gets through to the task id bound at that moment. The subjects are passed in on every bind, so
 * all holders feed the same shared streams, and a subscriber cannot tell which row a click came
 * from except by the emitted id.
 */
package com.obtador.delivery.features.driver.touring.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.design.widget.task.TaskCardView
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class TaskViewHolder (private val view: TaskCardView): RecyclerView.ViewHolder(view) {

    fun bind(
        state: TaskCardState,
        deliverClickSubject: PublishSubject<Int>,
        failClickSubject: PublishSubject<Int>,
        scanClickSubject: PublishSubject<Int>,
        callClickSubject: PublishSubject<Int>,
        clientNotReachedClickSubject: PublishSubject<Int>,
        callDeliveryStandardClickSubject: PublishSubject<Int>,
        validateMealVouchersClickSubject: PublishSubject<Int>
    ) {
        view.bind(state)

        clickSubscribe(view.validateButton, state.taskId, deliverClickSubject)
        clickSubscribe(view.cancelButton, state.taskId, failClickSubject)
        clickSubscribe(view.scanButton, state.taskId, scanClickSubject)
        clickSubscribe(view.callButton, state.taskId, callClickSubject)
        clickSubscribe(view.clientNotReachedButton, state.taskId, clientNotReachedClickSubject)
        clickSubscribe(view.callDeliveryStandardButton, state.taskId, callDeliveryStandardClickSubject)
        clickSubscribe(view.mealVouchersButton, state.taskId, validateMealVouchersClickSubject)
    }

    /**
     * Forwards clicks as the task id captured at bind time. After a forwarded click, further
     * clicks on the same button within THROTTLE_DELAY_LIMIT milliseconds are dropped. For example,
     * presses at 0, 200 and 600 ms emit at 0 and 600 only.
     */
    private fun clickSubscribe(clickedView: View, taskId: Int, subject: PublishSubject<Int>) {
        clickedView
            .clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .map { taskId }
            .subscribe(subject)
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }

}
