/*
 * Emits one DriverCompanyDataModel, from which the interactor derives internal-driver and on-duty
 * flags.
 */
package com.obtador.delivery.features.help.home.core.repository

import com.obtador.delivery.features.help.home.core.repository.model.DriverCompanyDataModel
import io.reactivex.Single

interface GetDriverCompanyRepository {

    operator fun invoke(): Single<DriverCompanyDataModel>
}
