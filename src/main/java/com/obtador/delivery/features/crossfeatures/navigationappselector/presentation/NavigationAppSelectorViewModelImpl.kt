/*
 * Runs a picker of navigation apps. A GetAvailableApps action checks whether Google Maps and Waze
 * are installed, then either publishes a provider list into state or goes straight to the generic
 * map. A SelectProvider action opens the chosen app through the router. A RouteOpeningException
 * from Google Maps or Waze is logged and falls back to the generic map, and a failure there stores
 * an error in state. Close is posted whenever a launch succeeds or reaches the fallback.
 * Subscriptions live in one composite disposable that is cleared with the view model.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.presentation

import androidx.annotation.VisibleForTesting
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.interactor.IsAppInstalledInteractor
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorLogResources
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorResources
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorViewModel
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppProviderState
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorAction
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorEvent
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorState
import com.obtador.delivery.features.router.NavigationMode
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.thot.core.Logger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class NavigationAppSelectorViewModelImpl(
    private val isAppInstalledInteractor: IsAppInstalledInteractor,
    private val resources: NavigationAppSelectorResources,
    private val logResources: NavigationAppSelectorLogResources,
    private val thot: Logger,
    private val router: Router
) : NavigationAppSelectorViewModel(
    initialState = NavigationAppSelectorState()
) {
    /**
     * Created on first access. onCleared clears it, which disposes any pending installation check
     * so its result cannot touch state afterwards.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    override fun handle(action: NavigationAppSelectorAction) {
        when (action) {
            is NavigationAppSelectorAction.GetAvailableApps ->
                getAvailableApps(
                    latitude = action.latitude,
                    longitude = action.longitude
                )
            is NavigationAppSelectorAction.SelectProvider ->
                selectProvider(
                    id = action.id,
                    latitude = action.latitude,
                    longitude = action.longitude,
                    mode = action.mode
                )
        }
    }

    @VisibleForTesting
    internal fun getAvailableApps(latitude: Double, longitude: Double) {
        // Both checks run and are zipped into a pair, and an error in either counts as not
        // installed, so the zip never fails. For example, if the Maps check errors and Waze
        // returns true, the pair is (false, true) and the list holds Waze plus the fallback entry.
        Single.zip(
            isAppInstalledInteractor(GOOGLE_MAPS_PACKAGE_NAME).onErrorReturnItem(false),
            isAppInstalledInteractor(WAZE_PACKAGE_NAME).onErrorReturnItem(false)
        ) { isGoogleMapsInstalled, isWazeInstalled ->
            isGoogleMapsInstalled to isWazeInstalled
        }.subscribe { (isGoogleMapsInstalled, isWazeInstalled) ->
            if (isGoogleMapsInstalled || isWazeInstalled) {
                // Entries are built in a fixed order: Google Maps, then Waze, then the fallback
                // entry, each included only if its check passed, except the fallback, which is
                // always present. The package name serves as both id and icon key.
                transform { previousState ->
                    val providers = mutableListOf<NavigationAppProviderState>()
                    if (isGoogleMapsInstalled) {
                        providers += NavigationAppProviderState(
                            id = GOOGLE_MAPS_PACKAGE_NAME,
                            name = resources.googleMapsAppName,
                            icon = GOOGLE_MAPS_PACKAGE_NAME
                        )
                    }
                    if (isWazeInstalled) {
                        providers += NavigationAppProviderState(
                            id = WAZE_PACKAGE_NAME,
                            name = resources.wazeAppName,
                            icon = WAZE_PACKAGE_NAME
                        )
                    }
                    providers += NavigationAppProviderState(
                        id = FALLBACK_PROVIDER,
                        name = resources.fallbackProviderMapName
                    )
                    previousState.copy(navigationAppProvidersState = providers)
                }
            } else {
                // With neither app installed there is nothing to choose, so the generic map opens
                // directly, and openFallbackApp closes the picker.
                openFallbackApp(latitude, longitude)
            }
        }.addTo(compositeDisposable)
    }

    @VisibleForTesting
    internal fun selectProvider(
        id: String,
        latitude: Double,
        longitude: Double,
        mode: NavigationAppSelectorAction.Mode
    ) {
        // Ids are compared with package names. Any other id, including FALLBACK_PROVIDER, opens
        // the generic map.
        when {
            id == GOOGLE_MAPS_PACKAGE_NAME -> openGoogleMaps(latitude, longitude, mode)
            id == WAZE_PACKAGE_NAME -> openWaze(latitude, longitude)
            else -> openFallbackApp(latitude, longitude)
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @VisibleForTesting
    internal fun openGoogleMaps(latitude: Double, longitude: Double, mode: NavigationAppSelectorAction.Mode) {
        try {
            // The picker mode is converted to the router's NavigationMode; see toNavigationMode.
            router.openGoogleMapsNavigation(
                latitude = latitude,
                longitude = longitude,
                mode = mode.toNavigationMode()
            )
            // Reached only if the router returns normally. After a RouteOpeningException,
            // openFallbackApp posts Close instead.
            post(NavigationAppSelectorEvent.Close)
        } catch (exception: RouteOpeningException) {
            thot.error(logResources.openGoogleMapsError)
            openFallbackApp(latitude, longitude)
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @VisibleForTesting
    internal fun openWaze(latitude: Double, longitude: Double) {
        try {
            router.openWazeNavigation(latitude, longitude)
            post(NavigationAppSelectorEvent.Close)
        } catch (exception: RouteOpeningException) {
            thot.error(logResources.openWazeError)
            openFallbackApp(latitude, longitude)
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @VisibleForTesting
    internal fun openFallbackApp(latitude: Double, longitude: Double) {
        try {
            router.openMap(latitude, longitude)
        } catch (exception: RouteOpeningException) {
            thot.error(logResources.openFallbackAppError)
            // The error lands in state before the finally block posts Close.
            transform { previousState -> previousState.copy(error = resources.openMapAppError) }
        } finally {
            // Runs after both success and RouteOpeningException, so the picker closes even when no
            // map could be opened.
            post(NavigationAppSelectorEvent.Close)
        }
    }

    /**
     * Only BICYCLE maps to bicycle navigation; every other mode becomes CAR.
     */
    private fun NavigationAppSelectorAction.Mode.toNavigationMode() = when (this) {
        NavigationAppSelectorAction.Mode.BICYCLE -> NavigationMode.BICYCLE
        else -> NavigationMode.CAR
    }

    companion object {
        /**
         * Id of the generic map entry. It matches neither package name, so selectProvider routes
         * it to openFallbackApp.
         */
        private const val FALLBACK_PROVIDER = "other"
        private const val GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps"
        private const val WAZE_PACKAGE_NAME = "com.waze"
    }
}
