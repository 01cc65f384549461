/*
 * Declares an invokable operation that emits a GetOffDutyResultModel for an off-duty request.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor

import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.model.GetOffDutyResultModel

import io.reactivex.Observable

interface GetOffDutyInteractor {
    operator fun invoke(): Observable<GetOffDutyResultModel>
}
