/*
 * Contract that delivers the full set of billing periods through one Single, or an error.
 */
package com.obtador.delivery.features.billing.periods.core.repository

import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodsDataModel
import io.reactivex.Single

interface GetBillingPeriodsRepository {

    fun getPeriods(): Single<BillingPeriodsDataModel>
}
