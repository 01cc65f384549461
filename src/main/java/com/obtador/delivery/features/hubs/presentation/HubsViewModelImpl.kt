/*
 * Holds the hubs screen state and changes it in response to two actions: loading the available
 * hubs, and opening a chosen hub's address in a map. Every state change is passed to transform as
 * a function from the previous HubsState to a modified copy. Loading sets a loading flag when the
 * subscription starts, then stores either the mapped hubs or a localized error picked from the
 * failure's error code. Opening a hub takes one state from getStateChanges, looks the hub up by id
 * and hands its address to the routing interactor, turning any failure into an error message. Both
 * flows keep their subscriptions in one CompositeDisposable, which onCleared clears.
 */
package com.obtador.delivery.features.hubs.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.hubs.core.interactor.GetAvailableHubsInteractor
import com.obtador.delivery.features.hubs.core.interactor.RouteOpenHubAddressInteractor
import com.obtador.delivery.features.hubs.core.interactor.model.GetAvailableHubsError
import com.obtador.delivery.features.hubs.core.interactor.model.GetAvailableHubsResultModel
import com.obtador.delivery.features.hubs.core.interactor.model.HubModel
import com.obtador.delivery.features.hubs.core.interactor.model.RouteOpenMapError
import com.obtador.delivery.features.hubs.core.interactor.model.RouteOpenMapException
import com.obtador.delivery.features.hubs.core.presentation.HubsResources
import com.obtador.delivery.features.hubs.core.presentation.HubsViewModel
import com.obtador.delivery.features.hubs.core.presentation.model.HubState
import com.obtador.delivery.features.hubs.core.presentation.model.HubsAction
import com.obtador.delivery.features.hubs.core.presentation.model.HubsState
import com.obtador.delivery.features.hubs.core.presentation.model.InvalidSelectedHubException
import com.obtador.thot.core.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// region CONSTRUCTOR

class HubsViewModelImpl(
        private val getAvailableHubsInteractor: GetAvailableHubsInteractor,
        private val routeHubAddressInteractor: RouteOpenHubAddressInteractor,
        private val resources: HubsResources,
        private val schedulerProvider: SchedulerProvider,
        private val thot: Logger,
        initialState: HubsState = HubsState()
) : HubsViewModel(initialState) {

    // region PROPERTIES

    private val compositeDisposable by lazy { CompositeDisposable() }

    // endregion

    // region LIFECYCLE

    init {
        // Passes the unchanged state through transform once, at construction time.
        transform { it }
    }

    override fun onCleared() {
        // Clearing disposes any running load or routing subscription so its callbacks can no
        // longer change state. Unlike dispose, clear leaves the container usable.
        compositeDisposable.clear()

        super.onCleared()
    }

    // endregion

    // region ACTIONS

    override fun handle(action: HubsAction) {
        // Each action goes to exactly one method, and OpenHub carries the id of the hub to open.
        when (action) {
            is HubsAction.GetHubs -> getHubs()
            is HubsAction.OpenHub -> openHub(action.hubId)
        }
    }

    // endregion

    // region INTERACTORS

    internal fun getHubs() {
        // The interactor is subscribed on the io scheduler. doOnSubscribe raises the loading flag
        // before any result arrives, and both the Success and Failure branches lower it again.
        getAvailableHubsInteractor().subscribeOn(schedulerProvider.io())
                .doOnSubscribe { transform { previousState -> previousState.copy(isLoadingVisible = true) } }
                .subscribe { result ->
                    when (result) {
                        is GetAvailableHubsResultModel.Success -> transform { previousState ->
                            previousState.copy(
                                    isLoadingVisible = false,
                                    hubsState = result.hubs.toHubsState()
                            )
                        }
                        is GetAvailableHubsResultModel.Failure -> transform { previousState ->
                            previousState.copy(
                                    isLoadingVisible = false,
                                    error = when (result.error) {
                                        // A failure while fetching the available hub ids gets its
                                        // own message, while GET_HUBS and DEFAULT share the
                                        // generic hubs error.
                                        GetAvailableHubsError.AVAILABLE_HUB_IDS -> resources.getAvailableHubsError
                                        GetAvailableHubsError.GET_HUBS,
                                        GetAvailableHubsError.DEFAULT -> resources.getHubsError
                                    }
                            )
                        }
                    }
                }
                .addTo(compositeDisposable)
    }

    // Hubs without an address are logged and skipped
    private fun List<HubModel>.toHubsState(): List<HubState> = mapNotNull hubMapped@{ hub ->
        try {
            // requireNotNull throws IllegalArgumentException with this message. For example, a hub
            // with id 7 and a null address is logged with id 7 and "address field is required",
            // then left out of the list.
            val address = requireNotNull(hub.address) { "address field is required" }
            // With the name "paris", shortName is "P" and name is "Paris".
            HubState(
                    id = hub.id,
                    shortName = hub.name.first().toString().uppercase(),
                    name = hub.name.capitalize(),
                    address = address
            )
        } catch (exception: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here, and the logged message falls back to
            // "unknown" when the exception carries none.
            val message = exception.message ?: "unknown"
            thot.warning(resources.thotHubModelMappingError(hubId = hub.id, message = message))
            // Returning null from the labelled lambda makes mapNotNull drop only this hub, and the
            // remaining hubs are still mapped.
            return@hubMapped null
        }
    }

    /**
     * Success sets no onComplete handler, so opening the map leaves the state unchanged. Only
     * errors write to the state.
     */
    internal fun openHub(hubId: Int) {
        // firstElement turns the state stream into a Maybe holding one state, so each call looks
        // the hub up once. If that Maybe completes empty, nothing is routed and no error is set.
        getStateChanges().firstElement()
                .map { state ->
                    state.hubsState.find { hub -> hub.id == hubId }
                            ?: throw InvalidSelectedHubException()
                }
                .flatMapCompletable { hubState -> routeHubAddressInteractor(hubState.address) }
                .subscribeBy(
                        onError = { throwable ->
                            transform { previousState ->
                                previousState.copy(
                                        error = when {
                                            // An id missing from the current hub list gives the
                                            // invalid-selection message. Routing failures are
                                            // mapped by their error code, and any other throwable
                                            // falls back to the generic open-hub message.
                                            throwable is InvalidSelectedHubException -> resources.invalidSelectedHubError
                                            throwable is RouteOpenMapException -> when (throwable.error) {
                                                RouteOpenMapError.OPEN_MAP_APP -> resources.openMapAppError
                                                RouteOpenMapError.DEFAULT -> resources.openSelectedHubError
                                            }
                                            else -> resources.openSelectedHubError
                                        }
                                )
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    // endregion
}
