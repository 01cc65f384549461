/*
 * Builds the driver's company and shift data for the help home screen in two steps. First it reads
 * the current driver from storage, then it uses that driver's id to request the duty status from
 * the network. Every failure along this path is turned into GetDriverCompanyException. That
 * includes a stream that emits nothing, a stream that emits more than one item, and a failed
 * Result.
 */
package com.obtador.delivery.features.help.home.repository

import com.obtador.delivery.features.help.home.core.repository.GetDriverCompanyException
import com.obtador.delivery.features.help.home.core.repository.GetDriverCompanyRepository
import com.obtador.delivery.features.help.home.core.repository.model.DriverCompanyDataModel
import com.obtador.delivery.features.help.home.core.repository.model.ShiftDataModel
import com.obtador.delivery.network.worker.models.DutyStatusRemoteModel
import com.obtador.delivery.network.worker.models.ShiftRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Result

class GetDriverCompanyRepositoryImpl(
        private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
        private val getDutyStatusFromNetwork: (workerId: Int) -> Observable<Result<DutyStatusRemoteModel>>
) : GetDriverCompanyRepository {

    override fun invoke(): Single<DriverCompanyDataModel> {
        // singleOrError needs the storage Observable to emit exactly one driver and then complete.
        // An empty stream errors, a stream with two or more items errors, and a stream that never
        // completes never produces a value.
        return getCurrentDriverFromStorage()
                .singleOrError()
                .onErrorResumeNext { Single.error(it.toGetDriverCompanyException()) }
                .flatMap { driver ->
                    getDutyStatusFromNetwork(driver.id)
                            .singleOrError()
                            .onErrorResumeNext { Single.error(it.toGetDriverCompanyException()) }
                            .map {
                                // A failed Result gives a null here, so its exception is wrapped
                                // and thrown. Rx turns that throw into an error of the Single. It
                                // does not pass through the onErrorResumeNext calls above.
                                it.getOrNull()?.let { dutyStatus ->
                                    DriverCompanyDataModel(
                                            company = driver.company,
                                            currentShift = dutyStatus.currentShift?.toShiftDataModel(),
                                            previousShift = dutyStatus.previousShift?.toShiftDataModel()
                                    )
                                } ?: throw it.exceptionOrNull().toGetDriverCompanyException()
                            }
                }

    }

    /**
     * Only id and isShifted are carried over into the data model.
     */
    private fun ShiftRemoteModel.toShiftDataModel() = ShiftDataModel(
            id = id,
            isShifted = isShifted
    )

    /**
     * The receiver is nullable because exceptionOrNull may return null; in that case both message
     * and cause are null.
     */
    private fun Throwable?.toGetDriverCompanyException() = GetDriverCompanyException(
            message = this?.message,
            cause = this
    )
}
