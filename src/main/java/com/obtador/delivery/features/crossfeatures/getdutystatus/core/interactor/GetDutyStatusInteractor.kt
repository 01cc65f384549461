package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusResultModel
import io.reactivex.Observable

/**
 * Loads the driver's duty status: the shift in progress, its end and the hub location.
 */
interface GetDutyStatusInteractor {
    operator fun invoke(): Observable<GetDutyStatusResultModel>
}
