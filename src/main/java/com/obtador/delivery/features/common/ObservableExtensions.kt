/*
 * Only values that differ from the previous one reach the consumer, on the UI scheduler, and the
 * subscription is added to the given CompositeDisposable.
 */
package com.obtador.delivery.features.common

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

fun <T> Observable<T>.subscribeChanges(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    consumer: (T) -> Unit
) {
    distinctUntilChanged()
        .observeOn(schedulerProvider.ui())
        .subscribe { consumer(it) }
        .addTo(compositeDisposable)
}
