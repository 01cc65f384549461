/*
 * Contract for fetching the current driver once, as a Single result.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository

import io.reactivex.Single

interface GetDriverRepository {

    operator fun invoke(): Single<DriverDataModel>
}
