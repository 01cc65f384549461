/*
 * Asks the repository to put the driver on duty at a hub. The outcome is reported as exactly one
 * Success or Failure item rather than as an error signal.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.SwitchOnDutyError
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.SwitchOnDutyResultModel
import com.obtador.delivery.features.driver.upcomingshift.core.repository.SwitchOnDutyRepository

import io.reactivex.Observable

class SwitchOnDutyInteractorImpl(
    private val repository: SwitchOnDutyRepository,
) : SwitchOnDutyInteractor {

    override fun invoke(hubId: Int): Observable<SwitchOnDutyResultModel> {
        return repository.invoke(hubId)
            .toSingle { SwitchOnDutyResultModel.Success }
            .cast(SwitchOnDutyResultModel::class.java)
            .onErrorReturn { throwable ->
                SwitchOnDutyResultModel.Failure(throwable.message?.toSwitchOnDutyError() ?: SwitchOnDutyError.DEFAULT)
            }.toObservable()
    }

    /**
     * Only this exact message maps to WRONG_HUB. Other messages, and errors with no message, give
     * DEFAULT.
     */
    private fun String.toSwitchOnDutyError(): SwitchOnDutyError {
        return if (this == "WORKER_TRIED_TO_GET_ON_DUTY_AT_WRONG_HUB") SwitchOnDutyError.WRONG_HUB else SwitchOnDutyError.DEFAULT
    }
}
