/*
 * Loads billing periods once and emits either a Success with current and past periods or a
 * Failure.
 */
package com.obtador.delivery.features.billing.periods.core.interactor

import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodsResultModel
import io.reactivex.Single

internal interface GetPeriodsInteractor {

    operator fun invoke(): Single<BillingPeriodsResultModel>
}
