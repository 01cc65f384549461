/*
 * Routes computation, UI and I/O to one TestScheduler, so advancing its virtual clock runs all
 * scheduled work together.
 */
package com.obtador.delivery.features.common.schedulers

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider(private val scheduler: TestScheduler) : SchedulerProvider {
    override fun computation(): TestScheduler =
        scheduler

    override fun ui(): TestScheduler =
        scheduler

    override fun io(): TestScheduler =
        scheduler
}
