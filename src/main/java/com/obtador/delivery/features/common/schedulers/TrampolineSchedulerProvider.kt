/*
 * Sends computation, UI and I/O work to the trampoline scheduler, which queues it on the current
 * thread, so streams run synchronously.
 */
package com.obtador.delivery.features.common.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler =
        Schedulers.trampoline()

    override fun ui(): Scheduler =
        Schedulers.trampoline()

    override fun io(): Scheduler =
        Schedulers.trampoline()
}
