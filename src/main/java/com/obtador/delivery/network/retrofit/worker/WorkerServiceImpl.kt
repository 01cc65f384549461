/*
 * Adapts a Retrofit-built HTTP client for worker endpoints to the WorkerService interface,
 * converting JSON models to remote models and back. Each public method calls the matching
 * WorkerClient method, maps any body through the private extension mappers, and passes errors
 * through handleError. The two Completable methods signal the converted error as an error, while
 * all others end in a Kotlin Result. The Retrofit instance must already be able to produce RxJava
 * types and convert the JSON models, because WorkerClient relies on both.
 */
package com.obtador.delivery.network.retrofit.worker

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.retrofit.worker.models.AddressJsonModel
import com.obtador.delivery.network.retrofit.worker.models.BagCollectionJsonModel
import com.obtador.delivery.network.retrofit.worker.models.BagJsonModel
import com.obtador.delivery.network.retrofit.worker.models.CurrentTourMetadataJsonModel
import com.obtador.delivery.network.retrofit.worker.models.CustomerJsonModel
import com.obtador.delivery.network.retrofit.worker.models.DutyStatusJsonModel
import com.obtador.delivery.network.retrofit.worker.models.LocateBodyJsonModel
import com.obtador.delivery.network.retrofit.worker.models.LocationJsonModel
import com.obtador.delivery.network.retrofit.worker.models.NextAddressBagJsonModel
import com.obtador.delivery.network.retrofit.worker.models.NextAddressJsonModel
import com.obtador.delivery.network.retrofit.worker.models.NextAddressTaskJsonModel
import com.obtador.delivery.network.retrofit.worker.models.ShiftJsonModel
import com.obtador.delivery.network.retrofit.worker.models.SummaryJsonModel
import com.obtador.delivery.network.retrofit.worker.models.TaskFailureBodyJsonModel
import com.obtador.delivery.network.retrofit.worker.models.TaskJsonModel
import com.obtador.delivery.network.retrofit.worker.models.TaskPaymentDetailJsonModel
import com.obtador.delivery.network.retrofit.worker.models.TaskPaymentJsonModel
import com.obtador.delivery.network.retrofit.worker.models.TourSummaryJsonModel
import com.obtador.delivery.network.retrofit.worker.models.UpcomingShiftJsonModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.AddressRemoteModel
import com.obtador.delivery.network.worker.models.BagCollectionRemoteModel
import com.obtador.delivery.network.worker.models.BagRemoteModel
import com.obtador.delivery.network.worker.models.CurrentTourMetadataRemoteModel
import com.obtador.delivery.network.worker.models.CustomerRemoteModel
import com.obtador.delivery.network.worker.models.DutyStatusRemoteModel
import com.obtador.delivery.network.worker.models.LocateBodyRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressBagRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressTaskRemoteModel
import com.obtador.delivery.network.worker.models.ShiftRemoteModel
import com.obtador.delivery.network.worker.models.SummaryRemoteModel
import com.obtador.delivery.network.worker.models.TaskFailureBodyRemoteModel
import com.obtador.delivery.network.worker.models.TaskPaymentDetailRemoteModel
import com.obtador.delivery.network.worker.models.TaskPaymentRemoteModel
import com.obtador.delivery.network.worker.models.TaskRemoteModel
import com.obtador.delivery.network.worker.models.TourSummaryRemoteModel
import com.obtador.delivery.network.worker.models.UpcomingShiftRemoteModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class WorkerServiceImpl(private val retrofit: Retrofit) : WorkerService {

    /**
     * Built on first access; the default lazy mode synchronizes that first access, so concurrent
     * first callers get one shared client.
     */
    private val client: WorkerClient by lazy { retrofit.create(WorkerClient::class.java) }

    /**
     * A failed call surfaces as onError with the converted throwable, not as a value, unlike the
     * Result-returning methods below.
     */
    override fun putOnDuty(workerId: Int, hubId: Int): Completable =
        client.putOnDuty(workerId, hubId)
            .onErrorResumeNext {
                // handleError only converts the throwable, so Completable.error is needed to keep
                // the stream failing.
                it.handleError().let { throwable -> Completable.error(throwable) }
            }

    override fun putLocateAtHub(workerId: Int, hubId: Int): Completable =
        client.putLocateAtHub(workerId, hubId)
            .onErrorResumeNext {
                it.handleError().let { throwable -> Completable.error(throwable) }
            }

    /**
     * Because the client returns Response<Void>, a non-2xx status does not raise an HttpException.
     * A 404, for example, arrives as Result.success(false). Result.failure carries errors raised
     * without a response, such as network failures, which handleError returns unchanged.
     */
    override fun putBagsCollected(workerId: Int): Observable<Result<Boolean>> =
        client.putBagsCollected(workerId)
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * Here the client returns the body type, so a non-2xx status raises HttpException, which
     * becomes a WorkerServiceException inside Result.failure. onErrorReturn emits that one failure
     * and then completes the stream.
     */
    override fun getBagCollection(workerId: Int): Observable<Result<BagCollectionRemoteModel>> =
        client.getBagCollection(workerId)
            .map { Result.success(it.toBagCollectionRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * If the Maybe completes without a value, map never runs and the caller gets neither a success
     * nor a failure.
     */
    override fun getNextAddress(workerId: Int): Maybe<Result<NextAddressRemoteModel>> =
        client.getNextAddress(workerId)
            .map { Result.success(it.toNextAddressRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    override fun putTourSummarized(workerId: Int): Observable<Result<Boolean>> =
        client.putTourSummarized(workerId)
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * A 2xx response is mapped whole; a mapping exception thrown inside map is also caught by
     * onErrorReturn and returned unchanged as a failure.
     */
    override fun getTourSummary(workerId: Int): Observable<Result<TourSummaryRemoteModel>> =
        client.getTourSummary(workerId)
            .map { Result.success(it.toTourSummaryRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * Targets the "done" endpoint; success reflects only the HTTP status, since the Void body is
     * discarded.
     */
    override fun putTaskDelivered(
        workerId: Int,
        taskId: Int
    ): Observable<Result<Boolean>> =
        client.putTaskDelivered(workerId, taskId)
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * The failure body is converted when this method is called, before any subscription, and is
     * sent as the request body.
     */
    override fun putTaskFailed(
        workerId: Int,
        taskId: Int,
        failureBody: TaskFailureBodyRemoteModel
    ): Observable<Result<Boolean>> =
        client.putTaskFailed(
            workerId,
            taskId,
            failureBody.toTaskFailureBodyJsonModel()
        )
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    override fun putOffDuty(workerId: Int): Observable<Result<Boolean>> =
        client.putOffDuty(workerId)
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    override fun getDutyStatus(workerId: Int): Observable<Result<DutyStatusRemoteModel>> =
        client.getDutyStatus(workerId)
            .map { Result.success(it.toDutyStatusRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * Coordinates are copied into the JSON body model before the request is built.
     */
    override fun putLocate(workerId: Int, locateBody: LocateBodyRemoteModel): Observable<Result<Boolean>> =
        client.putLocate(workerId, locateBody.toLocateBodyJsonModel())
            .map { Result.success(it.isSuccessful) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * Because onErrorReturn turns every error into a value, this Single always emits exactly one
     * Result.
     */
    override fun getUpcomingShift(workerId: Int): Single<Result<UpcomingShiftRemoteModel>> =
        client.getUpcomingShift(workerId)
            .map { Result.success(it.toUpcomingShiftRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    override fun getCurrentTourMetadata(workerId: Int): Maybe<Result<CurrentTourMetadataRemoteModel>> =
        client.getCurrentTourMetadata(workerId)
            .map { Result.success(it.toCurrentTourMetadataRemoteModel()) }
            .onErrorReturn { Result.failure(it.handleError()) }

    /**
     * Only HttpException is rewritten; any other throwable is returned as is. An error body is
     * parsed only when its declared length is above zero. A 400 with a 57-byte body therefore
     * yields a WorkerServiceException carrying ApiError's code, which may itself be null. A 500
     * with an empty body, a missing response or an unknown length of -1 falls to a
     * WorkerServiceException with only the cause. Reading body.source() consumes the error body.
     */
    private fun Throwable.handleError(): Throwable =
        when (this) {
            is HttpException -> response()?.errorBody()
                ?.takeIf { it.contentLength() > 0 }
                ?.let { body ->
                    WorkerServiceException(
                        ApiError.fromSource(body.source())?.code,
                        this
                    )
                } ?: WorkerServiceException(cause = this)

            else -> this
        }

    /**
     * A null address stays null, while tasks is mapped directly and so must be a non-null list.
     * Vehicle is copied unchanged.
     */
    private fun NextAddressJsonModel.toNextAddressRemoteModel() = NextAddressRemoteModel(
        address = address?.toAddressRemoteModel(),
        tasks = tasks.map { it.toNextAddressTaskRemoteModel() },
        vehicle = vehicle
    )

    /**
     * Customer and payments stay null when absent,
     * while bags are always mapped.
     */
    private fun NextAddressTaskJsonModel.toNextAddressTaskRemoteModel() = NextAddressTaskRemoteModel(
        id = id,
        state = state,
        name = name,
        customer = customer?.toCustomerRemoteModel(),
        totalBagsNumber = totalBagsNumber,
        note = note,
        payments = payments?.map { it.toTaskPaymentRemoteModel() },
        bags = bags.map { it.toNextAddressBagRemoteModel() },
        deliverBefore = deliverBefore,
        eta = eta,
        tags = tags
    )

    /**
     * The JSON bagSequence value is carried into bagPosition unchanged.
     */
    private fun NextAddressBagJsonModel.toNextAddressBagRemoteModel() = NextAddressBagRemoteModel(
        bagPosition = bagSequence,
        qrCode = qrCode,
        verificationCode = verificationCode
    )

    /**
     * Location is the only nested optional part here and is mapped only when present.
     */
    private fun AddressJsonModel.toAddressRemoteModel() = AddressRemoteModel(
        name = name,
        street = street,
        zipCode = zipCode,
        city = city,
        location = location?.toLocationRemoteModel(),
    )

    /**
     * Like the next-address bag mapper, this renames bagSequence to bagPosition and copies the
     * remaining fields as-is.
     */
    private fun BagJsonModel.toBagRemoteModel() = BagRemoteModel(
        bagPosition = bagSequence,
        aisle = aisle,
        level = level,
        position = position,
        qrCode = qrCode,
        verificationCode = verificationCode
    )

    /**
     * Named arguments keep longitude and latitude paired correctly regardless of constructor
     * parameter order.
     */
    private fun LocationJsonModel.toLocationRemoteModel() = LocationRemoteModel(
        longitude = longitude,
        latitude = latitude
    )

    /**
     * Every task in the collection goes through toTaskRemoteModel, so an empty list maps to an
     * empty list.
     */
    private fun BagCollectionJsonModel.toBagCollectionRemoteModel() = BagCollectionRemoteModel(
        assignationDate = assignationDate,
        tasks = tasks.map { it.toTaskRemoteModel() }
    )

    /**
     * The JSON name becomes taskName; the bags are mapped with the bag mapper above.
     */
    private fun TaskJsonModel.toTaskRemoteModel() = TaskRemoteModel(
        id = id,
        taskName = name,
        totalBagsNumber = totalBagsNumber,
        bags = bags.map { it.toBagRemoteModel() },
        deliverBefore = deliverBefore,
        tags = tags
    )

    /**
     * Address and summary are dereferenced without safe calls, so both must be present in the JSON
     * model.
     */
    private fun TourSummaryJsonModel.toTourSummaryRemoteModel() = TourSummaryRemoteModel(
        address = address.toAddressRemoteModel(),
        summary = summary.toSummaryRemoteModel()
    )

    /**
     * No unit conversion happens: mealVouchersToReturn is copied unchanged into the field named in
     * cents.
     */
    private fun SummaryJsonModel.toSummaryRemoteModel() = SummaryRemoteModel(
        addressesDelivered = addressesDelivered,
        ordersDelivered = ordersDelivered,
        ordersFailed = ordersFailed,
        mealVouchersToReturnInCents = mealVouchersToReturn
    )

    private fun CustomerJsonModel.toCustomerRemoteModel() = CustomerRemoteModel(
        firstName = firstName,
        lastName = lastName,
        contactPhone = contactPhone,
        customerPhone = customerPhone
    )

    /**
     * Each of the three shifts is optional on its own and is mapped only when present.
     */
    private fun DutyStatusJsonModel.toDutyStatusRemoteModel() = DutyStatusRemoteModel(
        previousShift = previousShift?.toShiftRemoteModel(),
        currentShift = currentShift?.toShiftRemoteModel(),
        upcomingShift = upcomingShift?.toShiftRemoteModel()
    )

    /**
     * Both boolean flags and all identifiers are copied; only the address is optional and mapped.
     */
    private fun ShiftJsonModel.toShiftRemoteModel() = ShiftRemoteModel(
        id = id,
        endsAt = endsAt,
        startsAt = startsAt,
        hubId = hubId,
        workerId = workerId,
        isShifted = isShifted,
        isShiftable = isShiftable,
        address = address?.toAddressRemoteModel()
    )

    /**
     * A null details list stays null rather than becoming empty.
     */
    private fun TaskPaymentJsonModel.toTaskPaymentRemoteModel() = TaskPaymentRemoteModel(
        type = type,
        amount = amount,
        details = details?.map { it.toTaskPaymentDetailRemoteModel() }
    )

    private fun TaskPaymentDetailJsonModel.toTaskPaymentDetailRemoteModel() =
        TaskPaymentDetailRemoteModel(
            voucherAmount = voucherAmount,
            voucherQuantity = voucherQuantity
        )

    /**
     * Outgoing direction: remote model to JSON model for the request body of putLocate.
     */
    private fun LocateBodyRemoteModel.toLocateBodyJsonModel() = LocateBodyJsonModel(
        longitude = longitude,
        latitude = latitude
    )

    /**
     * Outgoing direction as well; reason and details are copied unchanged into the putTaskFailed
     * body.
     */
    private fun TaskFailureBodyRemoteModel.toTaskFailureBodyJsonModel() =
        TaskFailureBodyJsonModel(
            reason = reason,
            details = details
        )

    /**
     * Shift and address are independently optional, so either may be null in the result.
     */
    private fun UpcomingShiftJsonModel.toUpcomingShiftRemoteModel() = UpcomingShiftRemoteModel(
        shift = shift?.toShiftRemoteModel(),
        address = address?.toAddressRemoteModel()
    )

    /**
     * A flat copy of counts and the express flag with no nested mapping.
     */
    private fun CurrentTourMetadataJsonModel.toCurrentTourMetadataRemoteModel() = CurrentTourMetadataRemoteModel(
        addressesCount = addressesCount,
        ordersCount = ordersCount,
        totalBagsCount = totalBagsCount,
        preparedBagsCount = preparedBagsCount,
        isExpress = isExpress
    )

    private interface WorkerClient {

        @PUT("worker/{workerId}/bags-collected")
        fun putBagsCollected(@Path("workerId") workerId: Int): Observable<Response<Void>>

        @GET("worker/{workerId}/bag-collection")
        fun getBagCollection(@Path("workerId") workerId: Int): Observable<BagCollectionJsonModel>

        // Completable discards any response body; only completion or error matters.
        @PUT("worker/{workerId}/locate-at-hub/{hubId}")
        fun putLocateAtHub(
            @Path("workerId") workerId: Int,
            @Path("hubId") hubId: Int
        ): Completable

        @PUT("worker/{workerId}/on-duty/{hubId}")
        fun putOnDuty(
            @Path("workerId") workerId: Int,
            @Path("hubId") hubId: Int
        ): Completable

        // Maybe lets this call finish without emitting a body.
        @GET("worker/{workerId}/current-tour/tasks/next-address")
        fun getNextAddress(@Path("workerId") workerId: Int): Maybe<NextAddressJsonModel>

        @PUT("worker/{workerId}/tour-summarized")
        fun putTourSummarized(@Path("workerId") workerId: Int): Observable<Response<Void>>

        @GET("worker/{workerId}/tour-summary")
        fun getTourSummary(@Path("workerId") workerId: Int): Observable<TourSummaryJsonModel>

        // The "done" segment is what putTaskDelivered reports as a delivery.
        @PUT("worker/{workerId}/task/{taskId}/done")
        fun putTaskDelivered(
            @Path("workerId") workerId: Int,
            @Path("taskId") taskId: Int
        ): Observable<Response<Void>>

        @PUT("worker/{workerId}/task/{taskId}/failed")
        fun putTaskFailed(
            @Path("workerId") workerId: Int,
            @Path("taskId") taskId: Int,
            @Body body: TaskFailureBodyJsonModel
        ): Observable<Response<Void>>

        @PUT("worker/{workerId}/off-duty")
        fun putOffDuty(@Path("workerId") workerId: Int): Observable<Response<Void>>

        @PUT("worker/{workerId}/locate")
        fun putLocate(
            @Path("workerId") workerId: Int,
            @Body body: LocateBodyJsonModel
        ): Observable<Response<Void>>

        @GET("worker/{workerId}/duty-status")
        fun getDutyStatus(@Path("workerId") workerId: Int): Observable<DutyStatusJsonModel>

        // Single requires exactly one body or an error.
        @GET("worker/{workerId}/upcoming-shift")
        fun getUpcomingShift(@Path("workerId") workerId: Int): Single<UpcomingShiftJsonModel>

        @GET("worker/{workerId}/current-tour-metadata")
        fun getCurrentTourMetadata(@Path("workerId") workerId: Int): Maybe<CurrentTourMetadataJsonModel>
    }
}
