/*
 * Data source contract that switches on duty at a hub, completing on success or emitting an error.
 */
package com.obtador.delivery.driver.switchonduty.core

import io.reactivex.Completable

interface DriverSwitchOnDutyRepository {
    operator fun invoke(hubId: Int): Completable
}
