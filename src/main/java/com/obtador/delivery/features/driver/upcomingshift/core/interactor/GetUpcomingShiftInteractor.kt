/*
 * Contract for loading the upcoming shift as a single success or failure result.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.GetUpcomingShiftResultModel

import io.reactivex.Single

interface GetUpcomingShiftInteractor {
    operator fun invoke(): Single<GetUpcomingShiftResultModel>
}
