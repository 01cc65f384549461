/*
 * Reactive contract for local billing periods: Singles read all periods, or one period by year and
 * period number. setPeriods returns a Completable.
 */
package com.obtador.delivery.storage.billing

import com.obtador.delivery.storage.billing.model.BillingPeriodLocalModel
import io.reactivex.Completable
import io.reactivex.Single

interface BillingStorage {

    fun getPeriods(): Single<List<BillingPeriodLocalModel>>

    fun getPeriod(year: Int, period: Int): Single<BillingPeriodLocalModel>

    fun setPeriods(periods: List<BillingPeriodLocalModel>): Completable
}
