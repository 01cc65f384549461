/*
 * Builds the driver's next stop by joining a remote lookup with locally stored driver, bag and
 * task state. getNextAddress takes one combined snapshot of the three storages, calls the worker
 * service with the driver's id, and turns a successful response into data models through the
 * private mapping extensions. During mapping, per-task flags are filled in from the matching local
 * task, and each bag's drop-off state from the matching local bag. A failed service result becomes
 * a GetNextAddressException error.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.GetNextAddressException
import com.obtador.delivery.features.driver.touring.core.repository.GetNextAddressRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.CustomerDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressBagDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDetailDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.models.CustomerRemoteModel
import com.obtador.delivery.network.worker.models.LocationRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressBagRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressRemoteModel
import com.obtador.delivery.network.worker.models.NextAddressTaskRemoteModel
import com.obtador.delivery.network.worker.models.TaskPaymentDetailRemoteModel
import com.obtador.delivery.network.worker.models.TaskPaymentRemoteModel
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.task.model.TaskLocalModel
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.storage.worker.models.DriverLocalModel

import io.reactivex.Maybe
import io.reactivex.Observable

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class GetNextAddressRepositoryImpl(
    private val workerService: WorkerService,
    private val driverStorage: DriverStorage,
    private val bagStorage: BagStorage,
    private val taskStorage: TaskStorage
) : GetNextAddressRepository {

    /**
     * The result completes empty if any storage completes without emitting, because no combined
     * snapshot is ever produced in that case.
     */
    override fun getNextAddress(): Maybe<NextAddressDataModel> {
        // combineLatest emits only after all three sources have emitted at least once, so a
        // storage that has not yet produced a value holds back the whole request.
        return Observable.combineLatest(
            driverStorage.getCurrentDriver(),
            bagStorage.getBags(),
            taskStorage.getTasks().toObservable(),
            { driver: DriverLocalModel, bags: List<BagLocalModel>, tasks: List<TaskLocalModel> ->
                NextAddress(driver, bags, tasks)
            }
        )
            .firstElement()
            .flatMap { (driver, bags, tasks) ->
                workerService.getNextAddress(driver.id)
                    .flatMap { result ->
                        result.getOrNull()?.let {
                            // Mapping runs inside the flatMap lambda, so a date that fails to
                            // parse is delivered as an error signal of the Maybe rather than
                            // thrown to the caller.
                            Maybe.just(it.toGetNextAddressDataModel(bags, tasks))
                        } ?: Maybe.error(
                            GetNextAddressException(
                                message = result.exceptionOrNull()?.message,
                                cause = result.exceptionOrNull()?.cause
                            )
                        )
                    }
            }
    }

    /**
     * Carries the snapshot through firstElement so that flatMap can destructure it into driver,
     * bags and tasks.
     */
    private data class NextAddress(
        val driver: DriverLocalModel,
        val bags: List<BagLocalModel>,
        val tasks: List<TaskLocalModel>
    )

    private fun NextAddressRemoteModel.toGetNextAddressDataModel(
        bagLocalModels: List<BagLocalModel>,
        taskLocalModels: List<TaskLocalModel>
    ): NextAddressDataModel = NextAddressDataModel(
        address = address?.let {
            AddressDataModel(
                name = it.name,
                street = it.street,
                zipCode = it.zipCode,
                city = it.city,
                location = it.location?.toLocationDataModel()
            )
        },
        tasks = tasks.map {
            it.toNextAddressTaskDataModel(
                bagLocalModels = bagLocalModels,
                taskLocalModels = taskLocalModels
            )
        },
        vehicle = vehicle
    )

    private fun LocationRemoteModel.toLocationDataModel() = LocationDataModel(
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Parses with ISO_DATE_TIME, so an offset or zone suffix is accepted but dropped without
     * conversion, and text in any other form throws DateTimeParseException.
     */
    private fun String.toLocalDateTime() =
        LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)

    private fun NextAddressTaskRemoteModel.toNextAddressTaskDataModel(
        bagLocalModels: List<BagLocalModel>,
        taskLocalModels: List<TaskLocalModel>
    ): NextAddressTaskDataModel {
        // The local task is found by id, and its absence is allowed: the call and notification
        // fields below then fall back to false and null.
        val task = taskLocalModels.firstOrNull {
            it.id == id
        }

        return NextAddressTaskDataModel(
            id = id,
            name = name,
            state = state,
            customer = customer?.toCustomerDataModel(),
            totalBagsNumber = totalBagsNumber,
            note = note,
            payments = payments?.map {
                it.toTaskPaymentDataModel()
            },
            bags = bags.map {
                it.toNextAddressBagDataModel(
                    isDroppedOff = bagLocalModels.firstOrNull { bag ->
                        bag.bagPosition == it.bagPosition && bag.taskName == name
                    }?.isDroppedOff ?: false
                )
            },
            isClientCalled = task?.isClientCalled ?: false,
            isStandardDeliveryCalled = task?.isStandardDeliveryCalled ?: false,
            clientNotReachedNotifiedAt = task?.clientNotReachedNotifiedAt,
            deliverBefore = deliverBefore.toLocalDateTime(),
            eta = eta?.toLocalDateTime(),
            tags = tags
        )
    }

    private fun NextAddressBagRemoteModel.toNextAddressBagDataModel(
        isDroppedOff: Boolean
    ): NextAddressBagDataModel = NextAddressBagDataModel(
        bagPosition = bagPosition,
        qrCode = qrCode,
        verificationCode = verificationCode,
        isDroppedOff = isDroppedOff
    )

    private fun CustomerRemoteModel.toCustomerDataModel() = CustomerDataModel(
        firstName = firstName,
        lastName = lastName,
        phoneNumber = customerPhone,
        contactPhoneNumber = contactPhone
    )

    private fun TaskPaymentRemoteModel.toTaskPaymentDataModel() = TaskPaymentDataModel(
        type = type,
        amount = amount,
        details = details?.map {
            it.toTaskPaymentDetailDataModel()
        }
    )

    private fun TaskPaymentDetailRemoteModel.toTaskPaymentDetailDataModel() =
        TaskPaymentDetailDataModel(
            voucherAmount = voucherAmount,
            voucherQuantity = voucherQuantity
        )
}
