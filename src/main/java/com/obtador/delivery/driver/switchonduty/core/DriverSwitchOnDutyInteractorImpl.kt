/*
 * Turns the repository's Completable for a hub into a one-item stream of result models, so
 * failures arrive as values and not as errors.
 */
package com.obtador.delivery.driver.switchonduty.core

import io.reactivex.Observable

class DriverSwitchOnDutyInteractorImpl(private val repository: DriverSwitchOnDutyRepository) : DriverSwitchOnDutyInteractor {

    override fun invoke(hubId: Int): Observable<DriverSwitchOnDutyResultModel> = repository
        .invoke(hubId)
        .toSingle { DriverSwitchOnDutyResultModel.Success }
        .cast(DriverSwitchOnDutyResultModel::class.java)
        .onErrorReturn { DriverSwitchOnDutyResultModel.Failure(it.message) }
        .toObservable()
}
