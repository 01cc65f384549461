/*
 * A view model without the Android ViewModel base, using the same pair of subjects: the latest
 * state is replayed, while events reach only current subscribers. transform runs a receiver lambda
 * on the current state, or on initialState before any emission. equals, hashCode and toString use
 * only initialState, so two instances with equal initial states compare equal whatever their
 * current state.
 */
package com.obtador.delivery.features.common.presentation

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class IntentViewModel<S : State, A : Action>(
    private val initialState: S
) {

    private val stateSubject = BehaviorSubject.create<S>()

    private val eventSubject = PublishSubject.create<Event>()

    fun getStateChanges(): Observable<S> = stateSubject

    abstract fun handle(action: A)

    fun getEventChanges(): Observable<Event> = eventSubject

    fun transform(handler: S.() -> S) {
        (stateSubject.value ?: initialState)
            .handler()
            .also { stateSubject.onNext(it) }
    }

    protected fun post(event: Event) = eventSubject.onNext(event)

    override fun toString() = "$initialState"

    override fun equals(other: Any?) = (other as? IntentViewModel<*, *>)?.initialState == initialState

    override fun hashCode() = initialState.hashCode()

    /**
     * There is no scheduler switch here, so subscriber runs on the thread that called transform.
     */
    fun <T> getStateChanges(
        mapper: (S) -> T,
        subscriber: (T) -> Unit,
        isDistinctUntilChanged: Boolean = true
    ): Disposable =
        getStateChanges()
            .map(mapper)
            .run { if (isDistinctUntilChanged) distinctUntilChanged() else this }
            .subscribe(subscriber)

}
