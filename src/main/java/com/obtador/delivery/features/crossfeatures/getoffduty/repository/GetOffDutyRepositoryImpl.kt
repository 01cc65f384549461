/*
 * Sends the current driver off duty by chaining the stored driver lookup into the worker service
 * call, then reducing the reply to a success flag.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.repository

import com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.GetOffDutyException
import com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.GetOffDutyRepository
import com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.model.GetOffDutyDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage

import io.reactivex.Observable

class GetOffDutyRepositoryImpl(private val driverStorage: DriverStorage,
                               private val workerService: WorkerService) : GetOffDutyRepository {

    override fun getOffDuty(): Observable<GetOffDutyDataModel> {
        return driverStorage.getCurrentDriver()
                .flatMap { workerService.putOffDuty(it.id) }
                .map { GetOffDutyDataModel(it.getOrNull() ?: false) }
                .onErrorResumeNext(Observable.error(GetOffDutyException()))
    }
}
