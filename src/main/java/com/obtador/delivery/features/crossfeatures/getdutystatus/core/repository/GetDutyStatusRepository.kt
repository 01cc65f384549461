/*
 * Contract for getting duty status as an RxJava Observable of data models.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.GetDutyStatusDataModel
import io.reactivex.Observable

interface GetDutyStatusRepository {

    /**
     * The operator form lets callers run an instance like a function: repository().
     */
    operator fun invoke(): Observable<GetDutyStatusDataModel>
}
