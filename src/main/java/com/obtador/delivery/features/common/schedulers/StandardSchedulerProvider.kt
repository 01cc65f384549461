/*
 * Production scheduler set: RxJava's shared computation and I/O pools for background work, and the
 * Android main thread for UI work.
 */
package com.obtador.delivery.features.common.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StandardSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler =
        Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler =
        Schedulers.io()
}
