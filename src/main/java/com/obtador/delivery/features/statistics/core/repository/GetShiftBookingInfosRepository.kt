/*
 * Declares the source of shift-booking details as one RxJava Single result.
 */
package com.obtador.delivery.features.statistics.core.repository

import com.obtador.delivery.features.statistics.core.repository.model.GetShiftBookingInfosDataModel
import io.reactivex.Single

interface GetShiftBookingInfosRepository {

    /**
     * Being an operator, invoke lets callers write repository(); the Single emits one data model
     * or an error.
     */
    operator fun invoke(): Single<GetShiftBookingInfosDataModel>
}
