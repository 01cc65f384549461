/*
 * Displays task cards in a RecyclerView list and exposes the clicks on each card's buttons as
 * streams of task ids. The adapter owns one PublishSubject per action and hands all of them to
 * every TaskViewHolder on bind. The event methods return those subjects as Observables, so one
 * subscriber receives the clicks from every row. Rows are built in code as TaskCardView instances
 * with margins, and row ids come from task ids.
 */
package com.obtador.delivery.features.driver.touring.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.design.widget.task.TaskCardView
import com.obtador.delivery.features.driver.touring.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TasksAdapter : ListAdapter<TaskCardState, TaskViewHolder>(diffUtil) {

    /**
     * Shared by all rows. A PublishSubject emits only clicks that happen after a subscriber
     * attaches, so earlier clicks are not replayed.
     */
    private val deliverClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val failClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val scanClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val callClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val clientNotReachedClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val callDeliveryStandardClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val validateMealVouchersClickSubject: PublishSubject<Int> = PublishSubject.create()

    init {
        // Stable ids come from getItemId, so every task id in the list must be unique.
        setHasStableIds(true)
    }

    companion object {
        /**
         * The diff util used in the adapter
         */
        private val diffUtil = object: DiffUtil.ItemCallback<TaskCardState>() {
            // Items count as the same only when fully equal. Any change in a task's state is
            // therefore diffed as a removal plus an insertion, not as an in-place update.
            override fun areItemsTheSame(oldItem: TaskCardState, newItem: TaskCardState): Boolean {
                return oldItem == newItem
            }

            // DiffUtil reaches this only for pairs already judged equal above, so here it always
            // returns true.
            override fun areContentsTheSame(oldItem: TaskCardState, newItem: TaskCardState): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Create view for [TaskViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder(
        TaskCardView(parent.context)
            .apply {
                // Full width and content height, with the normal margin on the start, end and
                // bottom so stacked cards keep spacing between them.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                ).apply {
                    parent.context.resources.apply {
                        marginStart = getDimensionPixelSize(R.dimen.normal_margin)
                        marginEnd = getDimensionPixelSize(R.dimen.normal_margin)
                        bottomMargin = getDimensionPixelSize(R.dimen.normal_margin)
                    }
                }
            }
    )

    /**
     * Bind item to [TaskViewHolder]
     */
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            deliverClickSubject,
            failClickSubject,
            scanClickSubject,
            callClickSubject,
            clientNotReachedClickSubject,
            callDeliveryStandardClickSubject,
            validateMealVouchersClickSubject
        )
    }

    /**
     * Uses the task id as the stable row id, so taskId 42 gives id 42L.
     */
    override fun getItemId(position: Int): Long = getItem(position).taskId.toLong()

    /**
     * Events
     */
    fun onDeliverClick(): Observable<Int> = deliverClickSubject

    fun onFailClick(): Observable<Int> = failClickSubject

    fun onScanClick(): Observable<Int> = scanClickSubject

    fun onCallClick(): Observable<Int> = callClickSubject

    fun onClientNotReachedClick(): Observable<Int> = clientNotReachedClickSubject

    fun onCallDeliveryStandardClick(): Observable<Int> = callDeliveryStandardClickSubject

    fun onValidateMealVouchersClick(): Observable<Int> = validateMealVouchersClickSubject
}
