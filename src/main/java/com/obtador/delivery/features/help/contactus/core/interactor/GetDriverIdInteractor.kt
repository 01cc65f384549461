/*
 * Contract for obtaining the driver id, delivered through one Single as a GetDriverIdResultModel.
 */
package com.obtador.delivery.features.help.contactus.core.interactor

import com.obtador.delivery.features.help.contactus.interactor.model.GetDriverIdResultModel
import io.reactivex.Single

internal interface GetDriverIdInteractor {

    operator fun invoke(): Single<GetDriverIdResultModel>

}
