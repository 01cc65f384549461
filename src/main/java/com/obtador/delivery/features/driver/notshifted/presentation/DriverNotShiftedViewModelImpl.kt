/*
 * Turns the OpenBookShifts action into a subscription to the routing interactor on the IO
 * scheduler, and on failure writes a matching error text into the screen state. Subscriptions are
 * collected in one CompositeDisposable that is cleared with the view model, stopping any routing
 * still in flight. Successful completion leaves the state unchanged.
 */
package com.obtador.delivery.features.driver.notshifted.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.notshifted.core.interactor.RouteShyftplanInteractor
import com.obtador.delivery.features.driver.notshifted.core.interactor.model.RouteShyftplanError
import com.obtador.delivery.features.driver.notshifted.core.interactor.model.RouteShyftplanException
import com.obtador.delivery.features.driver.notshifted.core.presentation.DriverNotShiftedResources
import com.obtador.delivery.features.driver.notshifted.core.presentation.DriverNotShiftedViewModel
import com.obtador.delivery.features.driver.notshifted.core.presentation.model.DriverNotShiftedAction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class DriverNotShiftedViewModelImpl(
    private val routeShyftplanInteractor: RouteShyftplanInteractor,
    private val resources: DriverNotShiftedResources,
    private val schedulerProvider: SchedulerProvider
) : DriverNotShiftedViewModel() {

    /**
     * Created lazily on first access; clear, unlike dispose, keeps it usable for later
     * subscriptions.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun handle(action: DriverNotShiftedAction) {
        when (action) {
            // The only action; it dispatches straight to openBookShifts.
            DriverNotShiftedAction.OpenBookShifts -> openBookShifts()
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    internal fun openBookShifts() {
        // Work is subscribed on io() with no observeOn, so onError and its transform call run on
        // whichever thread the chain signals from.
        routeShyftplanInteractor()
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = {
                transform { state ->
                    val errorString = when ((it as? RouteShyftplanException)?.error) {
                        // A failure that is not a RouteShyftplanException casts to null and falls
                        // to else; for example an IOException yields openBookShiftsError.
                        RouteShyftplanError.GET_SHYFTSPLAN_URL -> resources.getShyftplanUrlError
                        RouteShyftplanError.OPEN_BROWSER_APP -> resources.openBrowserAppError
                        else -> resources.openBookShiftsError
                    }
                    // The first copy parameter is error, so only the error text is replaced.
                    state.copy(errorString)
                }
            })
            .addTo(compositeDisposable)
    }
}
