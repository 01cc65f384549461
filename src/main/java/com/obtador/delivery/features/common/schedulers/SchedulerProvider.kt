/*
 * Abstracts RxJava computation, UI and I/O schedulers so implementations can be swapped.
 */
package com.obtador.delivery.features.common.schedulers

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun computation(): Scheduler
    fun ui(): Scheduler
    fun io(): Scheduler
}
