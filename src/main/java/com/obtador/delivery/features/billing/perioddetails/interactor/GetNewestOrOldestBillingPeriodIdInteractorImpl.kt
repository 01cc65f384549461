/*
 * Finds the billing period just newer or just older than a given year and period. The repository's
 * period ids are sorted oldest first, the given period is located, and the operator moves the
 * index one step forward or back. A result is returned only if both the given period and its
 * neighbour exist; otherwise, or on any repository error, a Failure is emitted.
 */
package com.obtador.delivery.features.billing.perioddetails.interactor

import com.obtador.delivery.features.billing.perioddetails.core.interactor.GetNewestOrOldestBillingPeriodIdInteractor
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodIdResultModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.GetNewestOrOldestBillingPeriodIdOperator
import com.obtador.delivery.features.billing.perioddetails.core.repository.GetBillingPeriodsIdRepository
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodIdDataModel

import io.reactivex.Single

class GetNewestOrOldestBillingPeriodIdInteractorImpl(private val repository: GetBillingPeriodsIdRepository) : GetNewestOrOldestBillingPeriodIdInteractor {

    override fun invoke(
        year: Int,
        period: Int,
        operator: GetNewestOrOldestBillingPeriodIdOperator
    ): Single<BillingPeriodIdResultModel> = repository.getPeriodsId()
        .map { periods -> periods.sortedWith(compareBy(BillingPeriodIdDataModel::year, BillingPeriodIdDataModel::period)) }
        .map { periods ->
            periods
                .indexOfFirst { it.year == year && it.period == period }
                .takeIf { it >= 0 }
                ?.let { index -> when (operator) {
                    // Example: with sorted ids (5,12), (6,1), (6,2), asking for (6,1) with NEWEST
                    // gives index 2, so the result is (6,2); asking for (5,12) with OLDEST gives
                    // -1, which fails the range check and yields a Failure with no message.
                    GetNewestOrOldestBillingPeriodIdOperator.NEWEST -> index + 1
                    GetNewestOrOldestBillingPeriodIdOperator.OLDEST -> index - 1
                }}?.takeIf { it in 0..periods.lastIndex }
                ?.let { periods[it] }
                ?.let { previousPeriod -> BillingPeriodIdResultModel.Success(year = previousPeriod.year, period = previousPeriod.period) }
                ?: BillingPeriodIdResultModel.Failure()
        }
        .cast(BillingPeriodIdResultModel::class.java)
        .onErrorReturn { error -> BillingPeriodIdResultModel.Failure(message = error.message) }

}
