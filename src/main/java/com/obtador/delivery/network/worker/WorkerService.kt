/*
 * Declares the worker calls, each keyed by a worker id, as RxJava streams, most of which carry
 * kotlin Result values. Reads differ by stream type: Observable for duty status, bag collection
 * and tour summary, which may emit more than once; Maybe for current tour metadata and next
 * address, which may emit nothing; Single for the upcoming shift.
 */
package com.obtador.delivery.network.worker

import com.obtador.delivery.network.worker.models.BagCollectionRemoteModel
import com.obtador.delivery.network.worker.models.CurrentTourMetadataRemoteModel
import com.obtador.delivery.network.worker.models.DutyStatusRemoteModel
import com.obtador.delivery.network.worker.models.LocateBodyRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressRemoteModel
import com.obtador.delivery.network.worker.models.TaskFailureBodyRemoteModel
import com.obtador.delivery.network.worker.models.TourSummaryRemoteModel
import com.obtador.delivery.network.worker.models.UpcomingShiftRemoteModel

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Result

interface WorkerService {
    fun getDutyStatus(workerId: Int): Observable<Result<DutyStatusRemoteModel>>
    fun getCurrentTourMetadata(workerId: Int): Maybe<Result<CurrentTourMetadataRemoteModel>>
    fun getBagCollection(workerId: Int): Observable<Result<BagCollectionRemoteModel>>
    fun getNextAddress(workerId: Int): Maybe<Result<NextAddressRemoteModel>>
    fun getTourSummary(workerId: Int): Observable<Result<TourSummaryRemoteModel>>
    fun getUpcomingShift(workerId: Int): Single<Result<UpcomingShiftRemoteModel>>
    /**
     * Unlike most of the put calls, going on duty and locating at a hub report only completion or
     * error, with no Result value.
     */
    fun putOnDuty(workerId: Int, hubId: Int): Completable
    fun putOffDuty(workerId: Int): Observable<Result<Boolean>>
    fun putLocateAtHub(workerId: Int, hubId: Int): Completable
    /**
     * Coordinates go in the request body as a LocateBodyRemoteModel, not as separate arguments.
     */
    fun putLocate(workerId: Int, locateBody: LocateBodyRemoteModel): Observable<Result<Boolean>>
    fun putBagsCollected(workerId: Int): Observable<Result<Boolean>>
    fun putTaskFailed(workerId: Int, taskId: Int, failureBody: TaskFailureBodyRemoteModel): Observable<Result<Boolean>>
    fun putTaskDelivered(workerId: Int, taskId: Int): Observable<Result<Boolean>>
    fun putTourSummarized(workerId: Int): Observable<Result<Boolean>>
}
