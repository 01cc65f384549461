/*
 * Drives the splash screen. On a Log action it loads the stored tokens, and on a Success result it
 * registers the driver with the external library monitor and tracks the user id before choosing
 * between the home and login screens. Every state change goes through transform, which receives
 * the previous state and returns a modified copy. Work runs on the io scheduler, results are
 * applied on the ui scheduler, and all subscriptions sit in one CompositeDisposable that is
 * cleared with the view model.
 */
package com.obtador.delivery.features.splashscreen.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.splashscreen.core.GetTokensInteractor
import com.obtador.delivery.features.splashscreen.core.GetTokensResultModel
import com.obtador.delivery.features.splashscreen.core.SplashscreenAction
import com.obtador.delivery.features.splashscreen.core.SplashscreenViewModel
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.interactor.ExternalLibraryMonitorLoginInteractor
import com.obtador.delivery.features.splashscreen.tracker.TrackUserIdInteractor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SplashscreenViewModelImpl(
    private val getTokensInteractor: GetTokensInteractor,
    private val externalLibraryMonitorLoginInteractor: ExternalLibraryMonitorLoginInteractor,
    private val trackUserIdInteractor: TrackUserIdInteractor,
    private val schedulerProvider: SchedulerProvider
) : SplashscreenViewModel() {

    /**
     * Holds every getState subscription; each Log action adds another, so repeated actions run
     * separate chains.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any chain still running, so no late result calls transform after the
        // view model is gone; unlike dispose, clear leaves the container reusable.
        disposable.clear()
    }

    override fun handle(action: SplashscreenAction) {
        when (action) {
            is SplashscreenAction.Log -> getState()
        }
    }

    /**
     * Steps run in order: token lookup, then monitor login, then user id tracking. The last two
     * run only for a Success result, and a Failure goes straight to the state update.
     */
    fun getState() {
        getTokensInteractor.invoke()
            .doOnSubscribe {
                // Sets loading before any token work starts; because subscribeOn comes later in
                // the chain, this callback runs on the io scheduler.
                transform { previousState ->
                    previousState.copy(isLoading = true)
                }
            }
            .flatMap {
                if (it is GetTokensResultModel.Success) {
                    // The interactor already swallows monitor login errors. andThen re-emits the
                    // original result only after login completes, so the state update waits for
                    // it.
                    externalLibraryMonitorLoginInteractor.invoke()
                        .onErrorComplete()
                        .andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .flatMap {
                Observable.just(it)
                    .let { observable ->
                        if (it is GetTokensResultModel.Success) {
                            // Tracking must complete before the result is re-emitted. An error
                            // from it is not swallowed here and ends the chain before the state
                            // update.
                            trackUserIdInteractor.invoke().andThen(observable)
                        } else {
                            observable
                        }
                    }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { getTokenResult ->
                when (getTokenResult) {
                    is GetTokensResultModel.Success -> {
                        // Both tokens must be non-empty to count as logged in; a non-empty token
                        // with an empty refresh token gives isShowHome false and isShowLogin true.
                        transform { previousState ->
                            val isLoggedIn =
                                getTokenResult.token.isNotEmpty() && getTokenResult.refreshToken.isNotEmpty()
                            previousState.copy(
                                isShowHome = isLoggedIn,
                                isShowLogin = isLoggedIn.not(),
                                isLoading = false
                            )
                        }
                    }
                    is GetTokensResultModel.Failure -> transform { previousState ->
                        previousState.copy(
                            isShowHome = false,
                            isShowLogin = true,
                            isLoading = false
                        )
                    }
                }
            }
            .addTo(disposable)
    }
}
