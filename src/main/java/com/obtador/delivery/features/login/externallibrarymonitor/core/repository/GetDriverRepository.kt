/*
 * Supplies the driver through invoke() as a Single, which emits exactly one DriverDataModel or
 * fails.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.core.repository

import com.obtador.delivery.features.login.externallibrarymonitor.core.repository.model.DriverDataModel
import io.reactivex.Single

interface GetDriverRepository {
    operator fun invoke(): Single<DriverDataModel>
}
