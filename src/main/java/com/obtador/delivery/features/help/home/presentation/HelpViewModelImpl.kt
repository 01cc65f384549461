/*
 * Drives the help screen's state. handle sends each action to one method: getStatus polls the
 * driver's company status and turns each result into section visibility or an error, and
 * callDeliveryStandard maps its failures to messages and tracks success. Both kinds of request
 * share one CompositeDisposable, so stopGetStatus ends polling and any pending call together, and
 * onCleared closes it for good. Every state change goes through transform, which builds a copy of
 * the previous state.
 */
package com.obtador.delivery.features.help.home.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.help.home.core.interactor.GetDriverCompanyInteractor
import com.obtador.delivery.features.help.home.core.interactor.RouteCallDeliveryStandardInteractor
import com.obtador.delivery.features.help.home.core.interactor.model.DriverCompanyResultModel
import com.obtador.delivery.features.help.home.core.interactor.model.RouteCallDeliveryStandardError
import com.obtador.delivery.features.help.home.core.interactor.model.RouteCallDeliveryStandardException
import com.obtador.delivery.features.help.home.core.presentation.HelpAction
import com.obtador.delivery.features.help.home.core.presentation.HelpResources
import com.obtador.delivery.features.help.home.core.presentation.HelpState
import com.obtador.delivery.features.help.home.core.presentation.HelpViewModel
import com.obtador.delivery.features.help.home.tracker.CallDeliveryStandardAction
import com.obtador.pookie.Pookie
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class HelpViewModelImpl(
    private val getDriverCompanyInteractor: GetDriverCompanyInteractor,
    private val routeCallDeliveryStandardInteractor: RouteCallDeliveryStandardInteractor,
    private val helpResources: HelpResources,
    private val schedulerProvider: SchedulerProvider,
    private val pookie: Pookie,
    initialState: HelpState = HelpState()
) : HelpViewModel(initialState) {
    companion object {
        /**
         * Pause after each completed fetch before the next subscription; 30000 ms is 30 seconds.
         */
        private const val REPEAT_TIME_IN_MILLIS = 30000L
    }

    /**
     * Holds every subscription made here; after dispose, anything added later is disposed at once.
     */
    private val disposable = CompositeDisposable()

    init {
        transform { it }
    }

    override fun onCleared() {
        // Stops polling and any pending call before the base class is cleared.
        disposable.dispose()
        super.onCleared()
    }

    override fun handle(action: HelpAction) {
        when (action) {
            is HelpAction.GetStatus -> getStatus()
            is HelpAction.StopGetStatus -> stopGetStatus()
            is HelpAction.CallDeliveryStandard -> callDeliveryStandard()
        }
    }

    fun getStatus() {
        // Each time the source completes, repeatWhen subscribes again after the delay.
        // onErrorReturnItem sits after repeatWhen, so an error gives one Failure and then ends
        // polling instead of retrying.
        getDriverCompanyInteractor()
            .repeatWhen {
                it.delay(REPEAT_TIME_IN_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
            }
            .onErrorReturnItem(DriverCompanyResultModel.Failure())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // Runs once per getStatus call, not on each repeat, so sections shown by an
                // earlier Success stay visible during later polls.
                transform {
                    it.copy(
                        isCallVisible = false,
                        isChatVisible = false,
                        isContactVisible = false,
                        isFaqVisible = false,
                        isHubsVisible = false,
                        isLoading = true
                    )
                }
            }
            .subscribe {
                when (it) {
                    is DriverCompanyResultModel.Success -> {
                        // Call and chat show when on duty or not internal, and contact is always
                        // their opposite. Internal and off duty gives call and chat hidden,
                        // contact shown; external and off duty gives call and chat shown, contact
                        // hidden.
                        transform { previousState ->
                            previousState.copy(
                                isCallVisible = it.isOnDuty || !it.isInternalDriver,
                                isChatVisible = it.isOnDuty || !it.isInternalDriver,
                                isContactVisible = !it.isOnDuty && it.isInternalDriver,
                                isFaqVisible = true,
                                isHubsVisible = true,
                                isLoading = false
                            )
                        }
                    }
                    is DriverCompanyResultModel.Failure -> {
                        // Only error and loading change; the visibility flags keep their previous
                        // values, which are all false if no Success came first.
                        transform { previousState ->
                            previousState.copy(
                                error = helpResources.errorMessage,
                                isLoading = false
                            )
                        }
                    }
                }
            }.addTo(disposable)
    }

    internal fun stopGetStatus() {
        // clear disposes polling and any pending call but leaves the composite usable, so
        // getStatus can start again.
        disposable.clear()
    }

    internal fun callDeliveryStandard() {
        // No observeOn here, so onError and onComplete run on whichever thread the source ends on.
        routeCallDeliveryStandardInteractor()
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(
                onError = {
                    transform { previousState ->
                        var errorMessage = helpResources.callDeliveryStandardError
                        // Starts from the general message and replaces it only for a
                        // RouteCallDeliveryStandardException. GET_PHONE_NUMBER and
                        // PHONE_APP_NOT_FOUND get their own text, and any other error value falls
                        // back to the general one.
                        if (it is RouteCallDeliveryStandardException) {
                            errorMessage = when (it.error) {
                                RouteCallDeliveryStandardError.GET_PHONE_NUMBER -> helpResources.getDeliveryStandardPhoneNumberError
                                RouteCallDeliveryStandardError.PHONE_APP_NOT_FOUND -> helpResources.openPhoneAppError
                                else -> helpResources.callDeliveryStandardError
                            }
                        }
                        // Only error changes; visibility and loading stay as they were.
                        previousState.copy(
                            error = errorMessage
                        )
                    }
                },
                onComplete = {
                    pookie.track(CallDeliveryStandardAction)
                }
            ).addTo(disposable)
    }
}
