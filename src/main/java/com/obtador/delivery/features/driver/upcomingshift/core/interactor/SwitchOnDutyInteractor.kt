/*
 * Contract for putting the driver on duty at a hub, reporting the outcome as a result stream.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.SwitchOnDutyResultModel

import io.reactivex.Observable

interface SwitchOnDutyInteractor {
    operator fun invoke(hubId: Int): Observable<SwitchOnDutyResultModel>
}
