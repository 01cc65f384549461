/*
 * Contract for a one-shot lookup of whether the driver is internal and on duty.
 */
package com.obtador.delivery.features.help.home.core.interactor

import com.obtador.delivery.features.help.home.core.interactor.model.DriverCompanyResultModel

import io.reactivex.Single

interface GetDriverCompanyInteractor {

    operator fun invoke(): Single<DriverCompanyResultModel>
}
