/*
 * Contract for requesting off duty, emitting a data model whose flag reports whether it succeeded.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.repository

import com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.model.GetOffDutyDataModel

import io.reactivex.Observable

interface GetOffDutyRepository {
    fun getOffDuty(): Observable<GetOffDutyDataModel>
}
