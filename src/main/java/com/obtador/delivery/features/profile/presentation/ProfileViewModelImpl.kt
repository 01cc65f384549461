/*
 * Drives the profile screen: actions passed to handle start Rx chains that load the profile or log
 * out on the IO scheduler and apply their results on the UI scheduler. Results become new
 * ProfileState copies through transform, and a successful logout first resets the external library
 * monitor and then posts a GoToLogin event. Every subscription is added to one CompositeDisposable
 * that is cleared in onCleared, so results arriving after that are dropped.
 */
package com.obtador.delivery.features.profile.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.profile.core.interactor.GetProfileInteractor
import com.obtador.delivery.features.profile.core.interactor.LogoutInteractor
import com.obtador.delivery.features.profile.core.interactor.model.GetProfileError
import com.obtador.delivery.features.profile.core.interactor.model.GetProfileResultModel
import com.obtador.delivery.features.profile.core.interactor.model.LogoutResultModel
import com.obtador.delivery.features.profile.core.presentation.ProfileResources
import com.obtador.delivery.features.profile.core.presentation.ProfileViewModel
import com.obtador.delivery.features.profile.core.presentation.model.ProfileAction
import com.obtador.delivery.features.profile.core.presentation.model.ProfileEvent
import com.obtador.delivery.features.profile.core.presentation.model.ProfileState
import com.obtador.delivery.features.profile.externallibrarymonitor.core.ExternalLibraryMonitorResetInteractor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ProfileViewModelImpl(
    private val getProfileInteractor: GetProfileInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val externalLibraryMonitorResetInteractor: ExternalLibraryMonitorResetInteractor,
    internal val profileResources: ProfileResources,
    private val schedulerProvider: SchedulerProvider,
    initialState: ProfileState = ProfileState()
) : ProfileViewModel(initialState) {

    private val disposable = CompositeDisposable()

    init {
        // Identity transform: the state values given as initialState are kept unchanged.
        transform { it }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending subscription so no callback touches state after the view model is
        // cleared.
        disposable.clear()
    }

    override fun handle(action: ProfileAction) {
        when (action) {
            is ProfileAction.GetProfile -> getProfile()
            is ProfileAction.Logout -> logout()
        }
    }

    fun getProfile() {
        getProfileInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { transform { it.copy(isLoading = true, error = "") } }
            .subscribe { result ->
                when (result) {
                    is GetProfileResultModel.Success -> transform {
                        // Both the statistics and billing buttons follow the same isInternal flag,
                        // and the version label comes from the app_version resource run through
                        // the version template.
                        it.copy(
                            fullName = result.profile.name,
                            phoneNumber = result.profile.phoneNumber,
                            isStatisticsButtonVisible = result.profile.isInternal,
                            isBillingButtonVisible = result.profile.isInternal,
                            appVersionName = profileResources.versionNameText(profileResources.appVersion),
                            isLoading = false,
                            error = "")
                    }
                    is GetProfileResultModel.Failure -> transform {
                        // Only the loading flag and error change, so profile fields from an
                        // earlier successful load stay on screen.
                        it.copy(
                            isLoading = false,
                            error = result.error.toErrorMessage()
                        )
                    }
                }
            }
            .addTo(disposable)
    }

    fun logout() {
        logoutInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .flatMap { result ->
                // On successful logout, reset the external library monitor before emitting the result
                if (result is LogoutResultModel.Success) {
                    // Reset errors are swallowed, so a failed reset still lets Success through and
                    // the user is sent to login.
                    externalLibraryMonitorResetInteractor()
                        .onErrorComplete()
                        .andThen(Single.just(result))
                } else {
                    Single.just(result)
                }
            }
            .subscribe { result ->
                when (result) {
                    is LogoutResultModel.Success -> post(ProfileEvent.GoToLogin)
                    is LogoutResultModel.Failure -> transform {
                        // Logout failure only sets the logout error text; isLoading and the
                        // profile fields are left as they were.
                        it.copy(
                            error = profileResources.logoutErrorMessage
                        )
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * DRIVER_NOT_FOUND gets its own message; every other GetProfileError value falls back to the
     * generic error text.
     */
    private fun GetProfileError.toErrorMessage(): String = when (this) {
        GetProfileError.DRIVER_NOT_FOUND -> profileResources.profileErrorMessage
        else -> profileResources.errorMessage
    }
}
