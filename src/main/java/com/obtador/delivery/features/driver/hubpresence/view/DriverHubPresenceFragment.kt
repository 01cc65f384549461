/*
 * Runs the driver's hub presence screen: a map with hub and driver markers, a button that scans a
 * hub code to check in at the hub, a button to end duty, and a button that routes to the hub.
 * Every view model state emission fans out to many subscriptions, and each one copies a single
 * state field onto a single view. Events open the end-of-duty alert, and clicks are sent to the
 * view model as actions. Marker updates and the location request start only after the map reports
 * loaded. All subscriptions share one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.obtador.delivery.features.driver.hubpresence.view

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obtador.delivery.design.widget.extension.view.createPulseAnimation
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.hubcodescanner.view.HubCodeScannerDialogFragment
import com.obtador.delivery.features.crossfeatures.locationobserver.LocationObserver
import com.obtador.delivery.features.crossfeatures.map.MapFragment
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter
import com.obtador.delivery.features.driver.hubpresence.R
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceViewModel
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction.ForceOffDuty
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction.GetDutyStatus
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction.GetOffDuty
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction.LocateAtHub
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction.RouteToHubNavigation
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceEvent.EndOfDutyAlert
import com.obtador.delivery.features.driver.hubpresence.databinding.FragmentDriverHubPresenceBinding
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.hubpresence.HubPresenceActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceOffDutyActionEvent
import com.obtador.delivery.tracker.hubpresence.HubPresenceOpeningEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.concurrent.TimeUnit

class DriverHubPresenceFragment : Fragment(R.layout.fragment_driver_hub_presence) {

  companion object {
    /**
     * Fraction of the root view's width used as camera padding when both markers are shown; a 1080
     * px wide root gives 216 px.
     */
    private const val MAP_PADDING = 0.2
    /**
     * With throttleFirst, only the first click in each 500 ms window gets through, so double taps
     * cannot open two scanners or send an action twice.
     */
    private const val THROTTLE_DELAY_LIMIT = 500L
    private const val PULSE_ANIMATION_DURATION = 200L
    private const val PULSE_ANIMATION_START_DELAY = 500L
    private const val PULSE_ANIMATION_SCALE_FACTOR = 1.05f
    /**
     * Centres the driver marker icon on its coordinates, horizontally and vertically.
     */
    private val DRIVER_MARKER_ANCHORS = 0.5f to 0.5f
    private const val TAG_SCAN_HUB_CODE = "locate_at_hub.tags.hub_id"
  }

  private val binding: FragmentDriverHubPresenceBinding by FragmentViewBindingPropertyDelegate(this) { view ->
    FragmentDriverHubPresenceBinding.bind(view)
  }

  /**
   * Stays null until the first marker is added; non-null means later positions update the existing
   * marker instead of adding another.
   */
  private var hubMarkerId: String? = null
  private var driverMarkerId: String? = null
  private var mapFragment: MapFragment? = null
  private var mapAdapter: MapAdapter? = null
  private val viewModel: DriverHubPresenceViewModel by lazy { getViewModel<DriverHubPresenceViewModel>() }
  private val stateWorkerPublisher: StateWorkerPublisher by lazy { getKoin().get<StateWorkerPublisher>() }
  private val locateButtonAnimator: Animator by lazy {
    binding.driverHubPresenceLocateButton.createPulseAnimation(
      PULSE_ANIMATION_SCALE_FACTOR,
      PULSE_ANIMATION_DURATION,
      PULSE_ANIMATION_START_DELAY
    )
  }
  /**
   * Shared by view-bound subscriptions and scanner result subscriptions; clear() rather than
   * dispose() keeps it usable when the view is created again.
   */
  private val compositeDisposable = CompositeDisposable()
  private val locationObserver: LocationObserver by lazy { getKoin().get<LocationObserver>() }
  private val tracker: Tracker by lazy { getKoin().get<Tracker>() }
  /**
   * Non-null only while the dialog is showing, which stops the same dialog from being stacked.
   */
  private var endOfDutyAlertDialog: Dialog? = null
  private var endOfDutyConfirmationDialog: Dialog? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    activity?.setTitle(R.string.driverhubpresence_text_title)

    setupMap()
    bindActions()
    bindStateChanges()
    bindEventChanges()
  }

  override fun onStart() {
    super.onStart()

    // Sent on every start, so duty status is fetched again each time the screen becomes visible.
    viewModel.handle(GetDutyStatus)

    tracker.trackScreen(HubPresenceOpeningEvent)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    // Falls back to the default handling when the location observer did not consume the result
    (activity as? PermissionOwner)
      ?.takeIf { locationObserver.onRequestPermissionsResult(it, requestCode, permissions, grantResults) }
      ?: super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onDestroyView() {
    // Marker ids belong to the old map; resetting them makes a recreated map add fresh markers
    // rather than update ids it does not know.
    hubMarkerId = null
    driverMarkerId = null
    mapFragment = null
    mapAdapter = null
    compositeDisposable.clear()
    endOfDutyAlertDialog?.dismiss()
    endOfDutyConfirmationDialog?.dismiss()

    // Stops location updates while there is no view to show them on.
    locationObserver.unregister()

    super.onDestroyView()
  }

  override fun onDestroy() {
    compositeDisposable.clear()

    super.onDestroy()
  }

  private fun setupMap() {
    // Reuses a MapFragment already in the container, such as one restored by the child fragment
    // manager, and creates one only when none is found.
    val mapFragment = (childFragmentManager.findFragmentById(R.id.driverHubPresenceMapContainer) as? MapFragment ?: MapFragment()).apply {
      getMapAsync { mapAdapter ->
        view?.setClickable(false)
        // Marker subscriptions and the location request wait for the map to load; the adapter is
        // stored so that those calls and moveMapCamera can reach it.
        mapAdapter.onMapLoaded { bindMarkersChanges() }
        this@DriverHubPresenceFragment.mapAdapter = mapAdapter
      }
    }
    // Adds the fragment only if it is not yet attached; commitAllowingStateLoss lets the commit go
    // through even after state has been saved.
    if (!mapFragment.isAdded) childFragmentManager.beginTransaction()
      .add(R.id.driverHubPresenceMapContainer, mapFragment)
      .commitAllowingStateLoss()
    this.mapFragment = mapFragment
  }

  /**
   * Each call adds new subscriptions, so it relies on being triggered only through the map-loaded
   * callback.
   */
  internal fun bindMarkersChanges() {
    viewModel.getStateChanges()
      .map { it.hubLocation }
      .subscribe { hubLocation ->
        mapAdapter?.let { mapAdapter ->
          val hubMarkerId = hubMarkerId
          // The first hub location creates the marker and later ones move it; the camera is
          // refitted after either case.
          if (hubMarkerId == null) {
            this.hubMarkerId =
              mapAdapter.addMarker(MapAdapter.MarkerType.HUB, hubLocation.latitude, hubLocation.longitude)
          } else {
            mapAdapter.updateLocation(hubMarkerId, hubLocation.latitude, hubLocation.longitude)
          }
          moveMapCamera()
        }
      }
      .addTo(compositeDisposable)

    // Equal consecutive locations are dropped, so the marker and camera are not redrawn for a
    // driver who has not moved.
    locationObserver.getLocationChanges()
      .distinctUntilChanged()
      .subscribe { location -> updateDriverLocation(location.latitude, location.longitude) }
      .addTo(compositeDisposable)

    // Called after subscribing, so locations produced once permission is granted reach the
    // subscriber.
    requestLocation()
  }

  private fun requestLocation() {
    (activity as? PermissionOwner)?.let { permissionOwner ->
      val permissionRationale = getString(R.string.driverhubpresence_message_location_permission_warning)
      val fixSettingRationale = getString(R.string.driverhubpresence_message_location_permission_rationale)
      // The first string explains the permission request and the second asks the user to fix
      // location settings.
      locationObserver.checkPermissionOrRequestLocation(this, permissionOwner, permissionRationale, fixSettingRationale)
    }
  }

  /**
   * Most bindings use distinctUntilChanged so a view is touched only when its field changes; the
   * error, force-off-duty progress, locate-enabled and map-visibility bindings are re-applied on
   * every state emission.
   */
  private fun bindStateChanges() {
    binding.apply {
      viewModel.getStateChanges()
        .map { it.isLocateAtHubLoading }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceLocateButton.isLoading = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isLocateAtHubAnimated }
        .distinctUntilChanged()
        .subscribe { isAnimated ->
          if (isAnimated) {
            // Starts the pulse on the locate button while the state asks for it and cancels it
            // otherwise.
            locateButtonAnimator.start()
          } else {
            locateButtonAnimator.cancel()
          }
        }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isEndDateOfDutyVisible }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceEndOfDutyGroup.isVisible = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.endDateOfDutyText }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceEndOfDutyTextView.text = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isFinishDutyVisible }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceFinishDutyButton.isVisible = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isFinishDutyLoading }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceFinishDutyButton.isLoading = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isFinishDutyEnabled }
        .distinctUntilChanged()
        .subscribe { driverHubPresenceFinishDutyButton.isEnabled = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isFinishDutyValidated }
        .distinctUntilChanged()
        .subscribe { finishDutyValidated ->
          if (finishDutyValidated) {
            // Because of distinctUntilChanged, the state worker restarts only when the flag turns
            // true, not on every emission while it stays true.
            stateWorkerPublisher(StateWorkerAction.Restart)
          }
        }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.error }
        .subscribe { error ->
          if (error.isNotEmpty()) {
            // With no distinctUntilChanged, a non-empty error is shown again on each state
            // emission for as long as it remains in the state.
            Snackbar.make(driverHubPresenceSnackContainer, error, Snackbar.LENGTH_SHORT).show()
          }
        }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isForceOffDutyLoading }
        .subscribe { driverHubPresenceProgressBar.isVisible = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isLocateAtHubEnabled }
        .subscribe { driverHubPresenceLocateButton.isEnabled = it }
        .addTo(compositeDisposable)

      viewModel.getStateChanges()
        .map { it.isMapVisible }
        .subscribe { driverHubPresenceMapContainer.isVisible = it }
        .addTo(compositeDisposable)
    }
  }

  private fun bindEventChanges() {
    // Two equal events in a row are collapsed, so a repeated identical alert event does not reach
    // the dialog code.
    viewModel.getEventChanges()
      .distinctUntilChanged()
      .subscribe { event ->
        when (event) {
          is EndOfDutyAlert -> displayEndOfDutyAlert(event.message, event.action)
        }
      }
      .addTo(compositeDisposable)
  }

  private fun bindActions() {
    binding.apply {
      // Each accepted click records a tracking action and opens the scanner in hub-location mode;
      // a scanned hub code becomes a LocateAtHub action.
      driverHubPresenceLocateButton.clicks()
        .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
        .subscribe {
          tracker.trackAction(HubPresenceActionEvent)
          HubCodeScannerDialogFragment.newInstance(ScanMode.HUB_LOCATION)
            .apply {
              // Added to the shared composite, so this subscription lasts until the view is
              // destroyed rather than until the dialog closes.
              scanHubIdResultChanges
                .subscribe { hubCode -> viewModel.handle(LocateAtHub(hubCode)) }
                .addTo(compositeDisposable)
            }
            .show(childFragmentManager, TAG_SCAN_HUB_CODE)
        }
        .addTo(compositeDisposable)

      // Ending duty always goes through a confirmation dialog first; GetOffDuty is sent only from
      // its positive button.
      driverHubPresenceFinishDutyButton.clicks()
        .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
        .subscribe { displayEndOfDutyConfirmation() }
        .addTo(compositeDisposable)

      driverHubPresenceDirectionFloatingActionButton.clicks()
        .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
        .subscribe { viewModel.handle(RouteToHubNavigation) }
        .addTo(compositeDisposable)
    }
  }

  private fun displayEndOfDutyAlert(message: String, actionMessage: String) {
    context?.let {
      // While an alert is showing, a new alert event is ignored; the dismiss listener resets the
      // field so a later alert can appear.
      if (endOfDutyAlertDialog == null) {
        // The dialog cannot be cancelled, so the only way to close it is the button, which sends
        // ForceOffDuty.
        endOfDutyAlertDialog = MaterialAlertDialogBuilder(it)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(actionMessage) { dialog, _ ->
            viewModel.handle(ForceOffDuty)
            dialog.dismiss()
          }
          .setOnDismissListener { endOfDutyAlertDialog = null }
          .create()
          .apply { show() }
      }
    }
  }

  private fun displayEndOfDutyConfirmation() {
    context?.let {
      // This dialog can be cancelled, and its negative button only closes it, so no action is sent
      // unless the user confirms.
      if (endOfDutyConfirmationDialog == null) {
        endOfDutyConfirmationDialog = MaterialAlertDialogBuilder(it)
          .setIcon(R.drawable.ic_action_warning)
          .setTitle(R.string.driverhubpresence_end_of_duty_confirmation_title)
          .setMessage(R.string.driverhubpresence_end_of_duty_confirmation_message)
          .setCancelable(true)
          .setPositiveButton(R.string.driverhubpresence_end_of_duty_confirmation_positive_action) { _, _ ->
            viewModel.handle(GetOffDuty)
            tracker.trackAction(HubPresenceOffDutyActionEvent)
          }
          .setNegativeButton(R.string.driverhubpresence_end_of_duty_confirmation_negative_action) { _, _ -> }
          .setOnDismissListener { endOfDutyConfirmationDialog = null }
          .create()
          .apply { show() }
      }
    }
  }

  /**
   * Follows the same add-or-update rule as the hub marker, and the marker is anchored at its
   * centre.
   */
  private fun updateDriverLocation(latitude: Double, longitude: Double) {
    mapAdapter?.let { mapAdapter ->
      val driverMarkerId = driverMarkerId
      if (driverMarkerId == null) {
        this.driverMarkerId =
          mapAdapter.addMarker(MapAdapter.MarkerType.DRIVER, latitude, longitude, DRIVER_MARKER_ANCHORS)
      } else {
        mapAdapter.updateLocation(driverMarkerId, latitude, longitude)
      }
      moveMapCamera()
    }
  }

  /**
   * With both markers, the camera frames them together with padding; with one marker it focuses on
   * that one; with none it stays where it is.
   */
  private fun moveMapCamera() {
    mapAdapter?.let { mapAdapter ->
      val driverMarkerId = driverMarkerId
      val hubMarkerId = hubMarkerId
      when {
        driverMarkerId != null && hubMarkerId != null -> {
          // measuredWidth is 0 before layout has measured the root, which gives 0 padding.
          val padding = (binding.root.measuredWidth * MAP_PADDING).toInt()
          mapAdapter.moveCamera(driverMarkerId, hubMarkerId, padding)
        }
        driverMarkerId != null -> mapAdapter.moveCamera(driverMarkerId)
        hubMarkerId != null -> mapAdapter.moveCamera(hubMarkerId)
        else -> Unit
      }
    }
  }

}
