/*
 * Hosts the driver state screen. It turns the view model's state stream into child screens opened
 * through the router, starts or stops location updates to match, and toggles the connectivity
 * banner, loading and error views, a snackbar and the keep-screen-on flag. onViewCreated binds
 * every state subscription into compositeDisposable, sets up the bottom sheet and sends Start;
 * onDestroyView clears those subscriptions. onStart subscribes to state worker events and
 * registers connectivity checking, and onStop undoes both. The bottom sheet callback is attached
 * only between onResume and onPause.
 */
package com.obtador.delivery.features.driver.state.view

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.BottomBarOption
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.locationupdate.LocationUpdater
import com.obtador.delivery.features.driver.state.R
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewAction
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewModel
import com.obtador.delivery.features.driver.state.databinding.FragmentDriverStateBinding
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.router.RouterHost
import com.obtador.delivery.features.stateworker.subscriber.Event
import com.obtador.delivery.features.stateworker.subscriber.StateWorkerSubscriber
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverStateFragment : Fragment(R.layout.fragment_driver_state) {

    private val router by inject<Router>()
    private val routerHost by inject<RouterHost>()

    private val stateWorkerSubscriber by inject<StateWorkerSubscriber>()
    private val locationUpdater by inject<LocationUpdater>()
    private val schedulerProvider by inject<SchedulerProvider>()
    private val viewModel by viewModel<DriverStateViewModel>()

    /**
     * Holds every view-scoped subscription. It is cleared rather than disposed in onDestroyView,
     * so it can take new subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverStateBinding::bind)

    /**
     * Stays null until setupBottomSheet runs, which is why onResume and onPause use safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, and attaches the child fragment
        // manager and driverStateContainer to routerHost under CONTAINER_TAG.
        routerHost.buildChild(childFragmentManager, R.id.driverStateContainer, CONTAINER_TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationOwner)?.apply {
            showAppBar()
            selectBottomBarOption(BottomBarOption.TOUR)
        }

        // The subscriptions are in place before Start is handled, so state emitted in response to
        // Start reaches them.
        bindStateChanges()
        bindActions()

        setupBottomSheet()

        viewModel.handle(DriverStateViewAction.Start)
    }

    override fun onStart() {
        super.onStart()
        // Polling events are handled only while the fragment is started, because this subscription
        // is disposed in onStop.
        stateWorkerSubscriber.subscribe { event ->
            when (event) {
                Event.START_POLLING -> viewModel.handle(DriverStateViewAction.Start)
                Event.RESTART_POLLING -> viewModel.handle(DriverStateViewAction.Restart())
                Event.UNKNOWN -> Log.w("DriverStateFragment", "Unknown event from StatePollingSubscriber")
            }
        }
        viewModel.handle(DriverStateViewAction.RegisterConnectivityChecking)
        (activity as? NavigationOwner)?.apply {
            showBottomBar()
        }
    }

    override fun onResume() {
        super.onResume()
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onPause() {
        super.onPause()

        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        // Once the callback is removed, onSlide no longer hides the overlay, so it is hidden here
        // before the sheet is closed.
        updateBottomSheetBackgroundOverlay(false)
        (activity as? NavigationOwner)?.apply {
            selectBottomBarOption(BottomBarOption.TOUR)
        }
        router.closeBottomSheet()
    }

    override fun onStop() {
        stateWorkerSubscriber.dispose()
        viewModel.handle(DriverStateViewAction.UnregisterConnectivityChecking)
        // super.onStop is called last, after the worker subscription and connectivity checking are
        // released.
        super.onStop()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * An empty grantResults array makes firstOrNull return null, which counts as a denial and
     * shows the warning. If the activity is not a PermissionOwner, only super is called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        (activity as? PermissionOwner)?.let { permissionOwner ->
            if (requestCode == PermissionOwner.LOCATION_PERMISSION_REQUEST_CODE &&
                grantResults.firstOrNull() == PERMISSION_GRANTED
            ) {
                startLocationUpdate()
            } else {
                permissionOwner.displayLocationPermissionWarning(
                    getString(R.string.driver_state_text_location_permission_warning)
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each chain maps one state field and applies distinctUntilChanged, so its reaction runs only
     * when that field changes. For example, isTouring emitting true, true, false, true opens the
     * touring screen twice: on the first true and on the last true. A change to false does
     * nothing; the next state's own true flag drives navigation.
     */
    private fun bindStateChanges() {
        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.isConnectivityBannerVisible }
            .distinctUntilChanged()
            .subscribe { isBannerVisible ->
                binding.driverStateBannerView.root.visibility = if (isBannerVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.connectivityBannerDescription }
            .distinctUntilChanged()
            .subscribe { connectivityBannerDescription ->
                binding.driverStateBannerView.connectivityBannerDescriptionTextView.text = connectivityBannerDescription
            }
            .addTo(compositeDisposable)

        // States that open a screen pair it with location handling. Not shifted, upcoming shift,
        // bag collection and tour ended stop updates. Hub presence, waiting for tour and touring
        // start updates or ask for permission.
        viewModel.getStateChanges()
            .map { it.isNotShifted }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverNotShifted()
                    stopLocationUpdate()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isOnDutyNotAssignable }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverHubPresence()
                    startLocationUpdateOrRequestPermission()
                }
            }
            .addTo(compositeDisposable)

        // Both flags lead to the same screen. A move from upcoming shift to shifted-not-on-duty
        // keeps the mapped value at true, so the screen is not opened again.
        viewModel.getStateChanges()
            .map { it.isUpcomingShift || it.isShiftedNotOnDuty }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverUpcomingShift()
                    stopLocationUpdate()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isWaitingForTour }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverWaitingTour()
                    startLocationUpdateOrRequestPermission()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isBagCollection }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverBagCollection()
                    stopLocationUpdate()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isTouring }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverTouring()
                    startLocationUpdateOrRequestPermission()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isTourEnded }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    router.openDriverTourEnded()
                    stopLocationUpdate()
                }
            }
            .addTo(compositeDisposable)

        // If the fragment is detached, activity is null and the flag change is skipped. The next
        // distinct value is still applied.
        viewModel.getStateChanges()
            .map { it.isScreenKeptOn }
            .distinctUntilChanged()
            .subscribe { isScreenKeptOn ->
                activity?.window?.let { window ->
                    if (isScreenKeptOn) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }

            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isLoading }
            .distinctUntilChanged()
            .subscribe {
                binding.driverStateLoadingView.visibility = if (it) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isFirstLoadingStateErrorVisible }
            .distinctUntilChanged()
            .subscribe {
                binding.driverStateErrorView.visibility = if (it) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isRetryButtonLoading }
            .distinctUntilChanged()
            .subscribe {
                binding.driverStateErrorView.retryButton.isLoading = it
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isRetryButtonEnabled }
            .distinctUntilChanged()
            .subscribe {
                binding.driverStateErrorView.retryButton.isEnabled = it
            }
            .addTo(compositeDisposable)

        // An empty string means no error. Because of distinctUntilChanged, the same message
        // arriving twice in a row shows only one snackbar.
        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.error }
            .distinctUntilChanged()
            .subscribe { error ->
                if (error.isNotEmpty()) {
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
                }
            }
            .addTo(compositeDisposable)
    }

    private fun bindActions() {
        // throttleFirst lets the first click through and drops the others for 500 ms. Clicks at 0,
        // 200 and 600 ms send Restart at 0 and 600 ms.
        binding.driverStateErrorView.retryButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverStateViewAction.Restart(isRetry = true)) }
            .addTo(compositeDisposable)
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the container's layout
        // params carry a BottomSheetBehavior. The behavior is stored for the callback and also
        // handed to routerHost.
        BottomSheetBehavior.from(binding.driverStateBottomSheetContainer).apply {
            bottomSheetBehavior = this
            routerHost.buildBottomSheet(childFragmentManager, R.id.driverStateBottomSheetContainer, this)
        }

        // Loads the help home content into the sheet on each view creation.
        router.loadBottomSheetHelpHome()

        // Tapping the dimmed overlay closes the sheet. The overlay can only receive taps while
        // updateBottomSheetBackgroundOverlay has made it visible.
        binding.driverStateBottomSheetBackgroundOverlay.clicks()
            .subscribe {
                router.closeBottomSheet()
            }
            .addTo(compositeDisposable)
    }

    /**
     * Visibility and clickability change together, so a hidden overlay never catches touches.
     */
    private fun updateBottomSheetBackgroundOverlay(isOpen: Boolean) {
        binding.driverStateBottomSheetBackgroundOverlay.apply {
            isClickable = isOpen
            visibility = if (isOpen) View.VISIBLE else View.GONE
        }
    }

    private fun startLocationUpdate() = locationUpdater.start()

    private fun stopLocationUpdate() = locationUpdater.stop()

    /**
     * Called on every entry into a location-tracking state. If permission is missing, the request
     * carries this fragment and a rationale. onRequestPermissionsResult starts updates when the
     * location request code comes back granted. Nothing happens if the activity is not a
     * PermissionOwner.
     */
    private fun startLocationUpdateOrRequestPermission() {
        (activity as? PermissionOwner)?.let { permissionOwner ->
            if (permissionOwner.isLocationPermissionsGranted()) {
                startLocationUpdate()
            } else {
                permissionOwner.requestLocationPermissions(this, getString(R.string.driver_state_text_location_permission_rationale))
            }
        }
    }

    /**
     * Registered in onResume and removed in onPause.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Reselect the tour tab once the bottom sheet is hidden.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                (activity as? NavigationOwner)?.apply {
                    selectBottomBarOption(BottomBarOption.TOUR)
                }
            }
        }

        // Material reports slideOffset from -1 (hidden) through 0 (collapsed) to 1 (expanded), and
        // it drives the overlay's alpha. At 0.4 the overlay shows at 40% alpha. At 0 or below it
        // is gone and not clickable.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.driverStateBottomSheetBackgroundOverlay.alpha = slideOffset
            updateBottomSheetBackgroundOverlay(slideOffset > 0)
        }
    }

    companion object {
        /**
         * Tag for the child container built in onCreate.
         */
        private const val CONTAINER_TAG = "STATE_FRAGMENT_CONTAINER"
        /**
         * Retry click throttle window, in milliseconds.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
    }

}
