/*
 * Drives the switch-on-duty screen. A SwitchOnDuty action runs the interactor for a hub on the io
 * scheduler, and each result is handled on the ui scheduler, where it becomes new state and a log
 * entry. On subscribe, state moves to loading with the switch disabled. After a success it moves
 * to on duty; after a failure the switch is enabled again and an error text is shown.
 * Subscriptions live in one CompositeDisposable that is cleared together with the view model.
 */
package com.obtador.delivery.driver.switchonduty.presentation

import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyAction
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyInteractor
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyLogResources
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyResources
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyResultModel
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyViewModel
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.thot.core.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Implementation of [DriverSwitchOnDutyViewModel].
 */
class DriverSwitchOnDutyViewModelImpl(
    private val driverSwitchOnDutyInteractor: DriverSwitchOnDutyInteractor,
    private val driverSwitchOnDutyResources: DriverSwitchOnDutyResources,
    private val driverSwitchOnDutyLogResources: DriverSwitchOnDutyLogResources,
    private val thot: Logger,
    private val schedulerProvider: SchedulerProvider
) : DriverSwitchOnDutyViewModel() {

    /**
     * Holds every switch-on-duty subscription so onCleared can dispose them together.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops results that arrive after clearing from changing state, and the
        // container stays usable afterwards.
        disposable.clear()
    }

    /**
     * @see DriverSwitchOnDutyViewModel.handle
     */
    override fun handle(action: DriverSwitchOnDutyAction) {
        when (action) {
            is DriverSwitchOnDutyAction.SwitchOnDuty -> switchOnDuty(hubId = action.hubId)
        }
    }

    /**
     * Each call starts its own subscription, which is added to the shared disposable.
     */
    fun switchOnDuty(hubId: Int) {
        driverSwitchOnDutyInteractor(hubId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // Runs on subscription before any result arrives, clearing any earlier error and
                // marking the request as loading.
                transform {
                    it.copy(
                        isSwitchOnDutyLoading = true,
                        isSwitchOnDutyEnabled = false,
                        error = ""
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is DriverSwitchOnDutyResultModel.Success -> {
                        thot.info(driverSwitchOnDutyLogResources.switchingOnDutySuccessfully(hubId = hubId))
                        transform {
                            it.copy(
                                isOnDuty = true,
                                isSwitchOnDutyLoading = true,
                                isSwitchOnDutyEnabled = false,
                                error = ""
                            )
                        }
                    }
                    is DriverSwitchOnDutyResultModel.Failure -> {
                        // A null message is logged as "unknown", while the state below falls back
                        // to the generic error text instead.
                        thot.error(
                            driverSwitchOnDutyLogResources.switchingOnDutyFailure(
                                hubId = hubId,
                                message = result.message ?: "unknown"
                            )
                        )
                        transform {
                            it.copy(
                                isOnDuty = false,
                                isSwitchOnDutyLoading = false,
                                isSwitchOnDutyEnabled = true,
                                error = result.message?.toErrorMessage()
                                    ?: driverSwitchOnDutyResources.errorMessage
                            )
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Only an exact match of the wrong-hub code gets the specific text; any other message,
     * including an empty one, gets the generic error.
     */
    private fun String.toErrorMessage(): String {
        return if (this == ERROR_WRONG_HUB) {
            driverSwitchOnDutyResources.errorBadHubMessage
        } else {
            driverSwitchOnDutyResources.errorMessage
        }
    }

    companion object {

        private const val ERROR_WRONG_HUB = "WORKER_TRIED_TO_GET_ON_DUTY_AT_WRONG_HUB"
    }
}
