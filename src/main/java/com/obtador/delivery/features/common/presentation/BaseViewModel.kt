/*
 * Keeps screen state in a BehaviorSubject, so each new subscriber gets the latest value. One-off
 * events go through a PublishSubject, which replays nothing. Nothing is emitted until the first
 * transform. transform applies the handler to the current state, or to initialState before any
 * emission, and pushes the result.
 */
package com.obtador.delivery.features.common.presentation

import androidx.lifecycle.ViewModel
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel<S : State, A : Action>(
    private val initialState: S
) : ViewModel() {

    private val stateSubject = BehaviorSubject.create<S>()

    private val eventSubject = PublishSubject.create<Event>()

    fun getStateChanges(): Observable<S> = stateSubject

    /**
     * Maps each state to a slice, optionally drops equal consecutive slices, and calls subscriber
     * on the UI scheduler. The caller owns the returned Disposable.
     */
    fun <T> getStateChanges(
        mapper: (S) -> T,
        subscriber: (T) -> Unit,
        isDistinctUntilChanged: Boolean = true,
        schedulerProvider: SchedulerProvider
    ): Disposable =
        getStateChanges()
            .map { mapper(it) }
            .run { if (isDistinctUntilChanged) distinctUntilChanged() else this }
            .observeOn(schedulerProvider.ui())
            .subscribe { subscriber(it) }

    fun getEventChanges(): Observable<Event> = eventSubject

    abstract fun handle(action: A)

    protected fun transform(handler: (S) -> S) {
        (stateSubject.value ?: initialState)
            .let(handler)
            .also { stateSubject.onNext(it) }
    }

    protected fun post(event: Event) = eventSubject.onNext(event)

}
