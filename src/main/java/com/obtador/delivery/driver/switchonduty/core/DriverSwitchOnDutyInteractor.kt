/*
 * Contract for the use case that switches on duty at a hub and emits result models.
 */
package com.obtador.delivery.driver.switchonduty.core

import io.reactivex.Observable

interface DriverSwitchOnDutyInteractor {
    operator fun invoke(hubId: Int): Observable<DriverSwitchOnDutyResultModel>
}
