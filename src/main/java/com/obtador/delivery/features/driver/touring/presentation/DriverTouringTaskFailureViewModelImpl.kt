/*
 * Drives the screen for reporting a task as failed, turning each incoming action into a state
 * change or a server call. Reasons come from the resources object, and the reason index picks one
 * of those strings for validation, logging and the request. Sending calls the fail-task interactor
 * on the io scheduler and handles the result on the ui scheduler. Success logs, tracks the
 * cancellation and posts Close, while failure restores the send button and shows an error.
 * Subscriptions are collected in one composite disposable.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.touring.core.interactor.FailTaskInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.model.FailTaskResultModel
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringLogResources
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringTaskFailureResources
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringTaskFailureViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureEvent
import com.obtador.delivery.features.driver.touring.tracker.TrackCancellationInteractor
import com.obtador.thot.core.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class DriverTouringTaskFailureViewModelImpl(
    private val failTaskInteractor: FailTaskInteractor,
    private val trackCancellationInteractor: TrackCancellationInteractor,
    private val driverTouringTaskFailureResources: DriverTouringTaskFailureResources,
    private val driverTouringLogResources: DriverTouringLogResources,
    private val thot: Logger,
    private val schedulerProvider: SchedulerProvider
) : DriverTouringTaskFailureViewModel() {

    /**
     * Holds each send subscription; created only on the first send.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun handle(action: DriverTouringTaskFailureAction) {
        when (action) {
            is DriverTouringTaskFailureAction.GetReasons -> getReasons()
            is DriverTouringTaskFailureAction.SelectReason -> selectReason(action.index)
            is DriverTouringTaskFailureAction.Send -> send(action.taskId, action.taskName, action.reasonIndex, action.details)
        }
    }

    internal fun getReasons() =
            transform {
                // Loading the list also clears any error left from an earlier attempt.
                it.copy(reasons = driverTouringTaskFailureResources.failureReasons,
                        error = "")
            }

    internal fun selectReason(index: Int) =
            transform {
                // The button is enabled only for an index that passes isValidReasonIndex, so
                // choosing index 0 disables it.
                it.copy(isSendButtonEnable = isValidReasonIndex(index),
                        error = "")
            }

    internal fun send(taskId: Int, taskName: String, reasonIndex: Int, details: String?) {
        if (isValidReasonIndex(reasonIndex)) {
            // The index is turned into the reason text once, and that same text goes to the
            // interactor, the log and the tracker.
            val reason = driverTouringTaskFailureResources.failureReasons[reasonIndex]
            val disposable = failTaskInteractor
                    .invoke(taskId, reason, details)
                    .doOnSubscribe {
                        // Runs when the call is subscribed, disabling the button and showing
                        // loading so a second tap cannot start a parallel send.
                        transform {
                            it.copy(isSendButtonEnable = false,
                                    isSendButtonLoading = true)
                        }
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .onErrorReturn { FailTaskResultModel.Failure(it.message) }
                    .subscribe {
                        // Thrown errors arrive here as Failure through onErrorReturn, so this
                        // subscriber with no error handler only ever gets a value.
                        when (it) {
                            is FailTaskResultModel.Success -> {
                                // Order on success: log, record the cancellation, then post Close.
                                thot.info(name = driverTouringLogResources.failingTaskSuccessfully(taskId = taskId, reason = reason))
                                trackCancellationInteractor.invoke(taskName, reason, details)
                                post(DriverTouringTaskFailureEvent.Close)
                            }
                            is FailTaskResultModel.Failure -> {
                                // A null message is logged as the text "null".
                                thot.error(name = driverTouringLogResources.failingTaskFailure(taskId = taskId, message = it.message.toString()))
                                // Here `it` is the state, not the result; the button is re-enabled
                                // so the user can retry.
                                transform {
                                    it.copy(error = driverTouringTaskFailureResources.failTaskError,
                                            isSendButtonLoading = false,
                                            isSendButtonEnable = true)
                                }
                            }
                        }
                    }
            disposable.addTo(compositeDisposable)
        } else {
            // Only the error text changes; button flags keep their current values.
            transform {
                it.copy(error = driverTouringTaskFailureResources.invalidReasonError)
            }
        }
    }

    /**
     * Index 0 is never valid; with four reasons, only 1, 2 and 3 pass.
     */
    private fun isValidReasonIndex(index: Int) = index > 0 && index < driverTouringTaskFailureResources.failureReasons.size
}
