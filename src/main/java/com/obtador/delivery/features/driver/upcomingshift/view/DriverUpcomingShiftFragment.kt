/*
 * Drives the driver's upcoming-shift screen: a map with the hub marker, a shift countdown card and
 * a switch-on-duty button. onViewCreated sets up the child map, subscribes each view to one field
 * of the view model state, and wires the button clicks. onStart then sends Init to the view model.
 * A switch-on-duty click checks location permission through the host activity; once it is granted,
 * a hub code scanner opens, and each scanned result goes back to the view model as SwitchOnDuty.
 * All subscriptions share one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.obtador.delivery.features.driver.upcomingshift.view

import android.animation.Animator
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obtador.delivery.design.widget.extension.view.createPulseAnimation
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.hubcodescanner.view.HubCodeScannerDialogFragment
import com.obtador.delivery.features.crossfeatures.map.MapFragment
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter
import com.obtador.delivery.features.driver.upcomingshift.R
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingShiftViewModel
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.DriverUpcomingShiftAction
import com.obtador.delivery.features.driver.upcomingshift.databinding.FragmentDriverUpcomingShiftBinding
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The layout is passed to the Fragment constructor, so the view is inflated by the base class and
 * onViewCreated only binds it.
 */
class DriverUpcomingShiftFragment : Fragment(R.layout.fragment_driver_upcoming_shift) {
    companion object {
        /**
         * Used with throttleFirst: the first click passes and any further clicks within 500 ms are
         * dropped, so a double tap sends one action.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
        /**
         * These three values go to createPulseAnimation in the order scale factor, duration and
         * start delay.
         */
        private const val PULSE_ANIMATION_START_DELAY = 500L
        private const val PULSE_ANIMATION_DURATION = 200L
        private const val PULSE_ANIMATION_SCALE_FACTOR = 1.05f

        /**
         * Tag under which the scanner dialog is shown in childFragmentManager.
         */
        private const val TAG_SCAN_HUB_CODE = "hub_code_scanner.tags.hub_id"
    }

    private val viewModel by viewModel<DriverUpcomingShiftViewModel>()
    private val schedulerProvider by inject<SchedulerProvider>()
    /**
     * Cleared rather than disposed in the teardown methods, so the same instance still accepts new
     * subscriptions when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverUpcomingShiftBinding::bind)

    /**
     * Stays null until the getMapAsync callback in setupMap delivers it, so map calls must be
     * null-safe.
     */
    private var mapAdapter: MapAdapter? = null
    private var mapFragment: MapFragment? = null

    /**
     * Built once per fragment instance on its first start or cancel, from whatever button the
     * binding holds at that moment.
     */
    private val switchOnDutyAnimator: Animator by lazy {
        binding.driverUpcomingShiftSwitchOnDutyButton.createPulseAnimation(
            PULSE_ANIMATION_SCALE_FACTOR,
            PULSE_ANIMATION_DURATION,
            PULSE_ANIMATION_START_DELAY
        )
    }

    /**
     * Init is sent on every start, so the view model is re-initialised each time the screen comes
     * back to the foreground.
     */
    override fun onStart() {
        super.onStart()

        viewModel.handle(DriverUpcomingShiftAction.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity can be null here, so the title is set through a safe call.
        with(activity) {
            this?.setTitle(R.string.driver_upcoming_shift_title)
        }

        // The map fragment is attached before state binding, though the hub location subscriber
        // still depends on mapAdapter having arrived.
        setupMap()
        bindStateChanges()
        bindActions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permissionOwner = activity as? PermissionOwner

        if (permissionOwner != null) {
            // The flow retries only for the location request code with the first result granted. Any
            // other code, a denial, or an empty results array (firstOrNull returns null) shows the
            // warning.
            if (requestCode == PermissionOwner.LOCATION_PERMISSION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // Called again after a grant so that the permission check now passes and the
                // scanner opens without a second tap.
                requestLocationPermissionOrOpenHubCodeScanner()
            } else {
                val warningMessage = getString(R.string.driver_upcoming_shift_message_location_permission_warning)
                permissionOwner.displayLocationPermissionWarning(warningMessage)
            }
        } else {
            // When the host is not a PermissionOwner, the result goes to the default handling and
            // no scanner or warning is shown.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroyView() {
        this.mapFragment = null
        // Drops the state and click subscriptions here so that no subscriber writes to the binding
        // after its views are gone.
        compositeDisposable.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing an already empty composite has no effect, so this second clear after
        // onDestroyView is harmless.
        compositeDisposable.clear()
    }

    private fun setupMap() {
        // After the view is recreated, the child manager can still hold the earlier map fragment,
        // so it is reused; a new one is created only if none is found.
        val mapFragment = childFragmentManager.findFragmentById(R.id.driverUpcomingShiftMapContainer) as? MapFragment ?: MapFragment()
        mapFragment.getMapAsync {
            // Marks the map fragment's root view as not clickable as soon as the map is ready.
            mapFragment.view?.isClickable = false
            mapAdapter = it
        }

        // The add is skipped for a reused fragment so that it is not added twice.
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost of
        // not keeping this transaction in that saved state.
        if (!mapFragment.isAdded) childFragmentManager
            .beginTransaction()
            .add(R.id.driverUpcomingShiftMapContainer, mapFragment)
            .commitAllowingStateLoss()

        this.mapFragment = mapFragment
    }

    private fun bindStateChanges() {
        viewModel.getStateChanges(
            mapper = { it.isMapVisible },
            subscriber = {
                binding.driverUpcomingShiftMapContainer.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // If the map is not ready when a location arrives, mapAdapter is null and both the marker
        // and the camera move are skipped for that value.
        viewModel.getStateChanges(
            mapper = { it.hubLocation },
            subscriber = { hubLocation ->
                mapAdapter?.run {
                    addMarker(MapAdapter.MarkerType.HUB, hubLocation.latitude, hubLocation.longitude)
                    moveCamera(hubLocation.latitude, hubLocation.longitude)
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The mapped value is used directly as a color int to build a single-color tint list for
        // the card background.
        viewModel.getStateChanges(
            mapper = { it.isCountdownBackgroundColorId },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.root.backgroundTintList = ColorStateList.valueOf(it)
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isCountdownCardVisible },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.root.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isCountdownLabelVisible },
            subscriber = {
                binding.driverUpcomingShiftCountdownLabelTextView.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isCountdownHoursValueVisible },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.shiftCountdownHourValueTextView.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isCountdownHoursLabelVisible },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.shiftCountdownHourLabelTextView.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.countdownFormattedHours },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.shiftCountdownHourValueTextView.text = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.countdownFormattedMinutes },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.shiftCountdownMinutesValueTextView.text = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.countdownFormattedSeconds },
            subscriber = {
                binding.driverUpcomingShiftCountdownView.shiftCountdownSecondsValueTextView.text = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSwitchOnDutyEnabled },
            subscriber = {
                binding.driverUpcomingShiftSwitchOnDutyButton.isEnabled = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSwitchOnDutyVisible },
            subscriber = {
                binding.driverUpcomingShiftSwitchOnDutyButton.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSwitchOnDutyLoading },
            subscriber = {
                binding.driverUpcomingShiftSwitchOnDutyButton.isLoading = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Starting or cancelling the lazy animator follows each emitted flag, so the pulse runs
        // only while the state asks for it.
        viewModel.getStateChanges(
            mapper = { it.isSwitchOnDutyAnimated },
            subscriber = { isAnimated ->
                if (isAnimated) switchOnDutyAnimator.start() else switchOnDutyAnimator.cancel()
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSwitchOnDutyInfoVisible },
            subscriber = {
                binding.driverUpcomingShiftInfoGroup.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.switchOnDutyInfo },
            subscriber = {
                binding.driverUpcomingShiftDutyInfoTextView.text = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isLoading },
            subscriber = {
                binding.driverUpcomingShiftProgressBar.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // An empty string means no error; any non-empty message shows a short snackbar in the
        // dedicated container.
        viewModel.getStateChanges(
            mapper = { it.error },
            subscriber = {
                if (it.isNotEmpty()) {
                    Snackbar.make(binding.driverUpcomingShiftSnackContainer, it, Snackbar.LENGTH_SHORT).show()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    private fun bindActions() {
        // Route navigation is only forwarded as an action; the view model decides what to open.
        binding.driverUpcomingShifDirectionFloatingActionButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                viewModel.handle(DriverUpcomingShiftAction.RouteNavigation)
            }
            .addTo(compositeDisposable)

        binding.driverUpcomingShiftSwitchOnDutyButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                // The click goes through the permission check instead of straight to the view
                // model, because switching on duty needs a scanned hub code.
                requestLocationPermissionOrOpenHubCodeScanner()
            }
            .addTo(compositeDisposable)
    }

    /**
     * Opens the hub code scanner when location is granted, or otherwise asks the host activity to
     * request it. Nothing happens when the activity is not a PermissionOwner.
     */
    private fun requestLocationPermissionOrOpenHubCodeScanner() {
        val permissionOwner = activity as? PermissionOwner

        if (permissionOwner != null) {
            if (permissionOwner.isLocationPermissionsGranted()) {
                val scanMode = ScanMode.ON_DUTY
                val bottomSheetDialog = HubCodeScannerDialogFragment.newInstance(scanMode)

                // A new subscription is added each time the dialog opens, and each scanned hub id
                // becomes one SwitchOnDuty action carrying that id.
                bottomSheetDialog.scanHubIdResultChanges
                    .subscribe {
                        viewModel.handle(DriverUpcomingShiftAction.SwitchOnDuty(it))
                    }
                    .addTo(compositeDisposable)

                // Shown in childFragmentManager, so the dialog's lifetime follows this fragment's.
                bottomSheetDialog.show(childFragmentManager, TAG_SCAN_HUB_CODE)
            } else {
                // This fragment is passed along with the rationale text, and
                // onRequestPermissionsResult above handles the outcome and retries this method.
                permissionOwner.requestLocationPermissions(
                    fragment = this,
                    rationaleMessage = getString(R.string.driver_upcoming_shift_message_location_permission_rationale)
                )
            }
        }
    }
}
