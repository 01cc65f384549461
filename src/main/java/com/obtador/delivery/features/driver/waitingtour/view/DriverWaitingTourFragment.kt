/*
 * Shows the driver's waiting screen: a map with hub and driver markers, a tour details or default
 * panel, and a finish-duty button. onViewCreated sets up the map, click handling and subscriptions
 * to the view model's state and event streams; onStart then sends Init so the resulting state
 * reaches views that are already subscribed. Most bindings map the state to one field and use
 * distinctUntilChanged, so a view is only touched when that field changes. Ending duty can start
 * from the confirmation dialog (GetOffDuty) or from an EndOfDutyAlert event (ForceOffDuty), and a
 * validated finish restarts the state worker. All subscriptions live in one CompositeDisposable,
 * which is cleared in onDestroyView.
 */
package com.obtador.delivery.features.driver.waitingtour.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.crossfeatures.map.MapFragment
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter
import com.obtador.delivery.features.driver.waitingtour.R
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourViewModel
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourAction
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourEvent
import com.obtador.delivery.features.driver.waitingtour.databinding.FragmentDriverWaitingTourBinding
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.waitingtour.WaitingTourOffDutyActionEvent
import com.obtador.delivery.tracker.waitingtour.WaitingTourOpeningEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverWaitingTourFragment : Fragment(R.layout.fragment_driver_waiting_tour) {
  private val tracker: Tracker by inject()
  private val stateWorkerPublisher: StateWorkerPublisher by inject()
  private val viewModel: DriverWaitingTourViewModel by viewModel()
  /**
   * Created lazily once per fragment instance. onDestroyView calls clear rather than dispose, so
   * the same container can take new subscriptions when the view is created again.
   */
  private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
  private val binding: FragmentDriverWaitingTourBinding by FragmentViewBindingPropertyDelegate(
    this,
    FragmentDriverWaitingTourBinding::bind
  )

  private var mapFragment: MapFragment? = null

  /**
   * Each dialog field is non-null only while its dialog is showing, because the dismiss listener
   * resets it to null. The display methods check it so dialogs do not stack.
   */
  private var endOfDutyAlertDialog: Dialog? = null
  private var endOfDutyConfirmationDialog: Dialog? = null

  /**
   * Stays null until the getMapAsync callback runs, so marker updates made through the safe call
   * do nothing before then.
   */
  private var mapAdapter: MapAdapter? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.setTitle(R.string.driverwaitingtour_text_title)
    // Runs on every view creation, so a return from the back stack is tracked again.
    tracker.trackScreen(WaitingTourOpeningEvent)
    setupMap()
    bindActions()
    bindStateChanges()
    bindEventChanges()
  }

  override fun onStart() {
    super.onStart()
    // Sent on every start, including a return to the foreground. It comes after onViewCreated, so
    // the state subscriptions are already in place.
    viewModel.handle(DriverWaitingTourAction.Init)
  }

  override fun onDestroyView() {
    // Dismissing here also triggers the dismiss listeners, which set both dialog fields back to
    // null.
    endOfDutyAlertDialog?.dismiss()
    endOfDutyConfirmationDialog?.dismiss()
    compositeDisposable.clear()
    super.onDestroyView()
  }

  /**
   * Reuses a MapFragment the child manager already holds, such as one restored after recreation,
   * and otherwise creates a new one.
   */
  private fun setupMap() {
    (childFragmentManager.findFragmentById(R.id.driverWaitingTourMapContainer) as? MapFragment ?: MapFragment()).let { fragment ->
      fragment.getMapAsync { adapter ->
        fragment.view?.isClickable = false
        // Markers are bound only once the map has loaded, so addMarker and moveCamera act on a
        // ready map.
        adapter.onMapLoaded { bindMarkersChanges() }
        mapAdapter = adapter
      }
      // Adding only when not already added avoids putting a second copy of the fragment in the
      // container.
      if (!fragment.isAdded) childFragmentManager
        .beginTransaction()
        .add(R.id.driverWaitingTourMapContainer, fragment)
        .commitAllowingStateLoss()
      mapFragment = fragment
    }
  }

  private fun bindActions() {
    // throttleFirst lets one tap through and then drops taps for the next 500 ms. For taps at 0,
    // 200 and 600 ms, only those at 0 and 600 pass.
    binding.driverWaitingTourFinishDutyButton
      .clicks()
      .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
      .subscribe { displayEndOfDutyConfirmation() }
      .addTo(compositeDisposable)

    // Consume touches so the progress bar stays read-only
    binding.driverWaitingTourDetails.driverWaitingTourDetailsOrdersReadyProgressBar.setOnTouchListener { _, _ -> true }
  }

  private fun bindStateChanges() {
    viewModel.getStateChanges().map { it.isEndDateOfDutyVisible }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourEndOfDutyGroup.isVisible = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.endDateOfDutyText }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourEndOfDutyTextView.text = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.isFinishDutyVisible }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourFinishDutyButton.isVisible = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.isFinishDutyLoading }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourFinishDutyButton.isLoading = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.isFinishDutyEnabled }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourFinishDutyButton.isEnabled = it }
      .addTo(compositeDisposable)
    // Because of distinctUntilChanged, Restart is published once each time the flag changes to
    // true, not on every state that carries true.
    viewModel.getStateChanges().map { it.isFinishDutyValidated }.distinctUntilChanged()
      .subscribe {
        if (it) {
          stateWorkerPublisher(StateWorkerAction.Restart)
        }
      }
      .addTo(compositeDisposable)

    // There is no distinctUntilChanged here, so every state emission sets the visibility again.
    viewModel.getStateChanges().map { it.isForceOffDutyLoading }
      .subscribe { binding.driverWaitingTourProgressBar.isVisible = it }
      .addTo(compositeDisposable)

    viewModel.getStateChanges().map { it.isMapVisible }
      .subscribe { binding.driverWaitingTourMapContainer.isVisible = it }
      .addTo(compositeDisposable)

    viewModel.getStateChanges().map { it.isTourDefaultVisible }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDefault.root.isVisible = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.isTourDetailsVisible }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.root.isVisible = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.tourDetailsState.isExpressVisible }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.driverWaitingTourDetailsExpressTextView.isVisible = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.tourDetailsState.addressesCount }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.driverWaitingTourDetailsAddressesCountValueTextView.text = it }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.tourDetailsState.ordersCount }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.driverWaitingTourDetailsOrdersCountValueTextView.text = it }
      .addTo(compositeDisposable)
    // Animates the bar from its current progress to the new percent over 500 ms. For example, 20
    // to 60 runs through the intermediate values via the "progress" property.
    viewModel.getStateChanges().map { it.tourDetailsState.preparedBagsPercent }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.driverWaitingTourDetailsOrdersReadyProgressBar.apply {
        ObjectAnimator.ofInt(this, "progress", progress, it).apply {
          duration = PROGRESS_ANIMATION_DELAY
          interpolator = AccelerateDecelerateInterpolator()
        }.start()
      } }
      .addTo(compositeDisposable)
    viewModel.getStateChanges().map { it.tourDetailsState.preparedBagsPercentText }.distinctUntilChanged()
      .subscribe { binding.driverWaitingTourDetails.driverWaitingTourDetailsOrdersReadyStartTextView.text = it }
      .addTo(compositeDisposable)

    // There is no distinctUntilChanged here, so a non-empty error that repeats across state
    // emissions shows a snackbar each time. An empty string shows nothing.
    viewModel.getStateChanges().map { it.error }
      .subscribe {
        if (it.isNotEmpty()) {
          Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }
      }
      .addTo(compositeDisposable)
  }

  private fun bindMarkersChanges() {
    // Both markers are placed at the hub coordinates, and the driver marker uses
    // DRIVER_MARKER_ANCHORS. The camera then moves to the same point.
    viewModel.getStateChanges().map { it.hubLocationState }.distinctUntilChanged()
      .subscribe { state ->
        mapAdapter?.apply {
          addMarker(MapAdapter.MarkerType.HUB, state.latitude, state.longitude)
          addMarker(MapAdapter.MarkerType.DRIVER, state.latitude, state.longitude, DRIVER_MARKER_ANCHORS)
          moveCamera(state.latitude, state.longitude)
        }
      }
      .addTo(compositeDisposable)
  }

  private fun bindEventChanges() {
    // distinctUntilChanged drops an event that equals the one just before it.
    viewModel.getEventChanges().distinctUntilChanged()
      .subscribe {
        // EndOfDutyAlert is the only event type handled here.
        when (it) {
          is DriverWaitingTourEvent.EndOfDutyAlert -> displayEndOfDutyAlert(it.message, it.action)
        }
      }
      .addTo(compositeDisposable)
  }

  /**
   * The dialog cannot be cancelled, so only its button closes it, and that button sends
   * ForceOffDuty. While one alert is showing, later alerts are ignored and its message is not
   * updated.
   */
  private fun displayEndOfDutyAlert(message: String, action: String) {
    context?.let { context ->
      if (endOfDutyAlertDialog == null) {
        MaterialAlertDialogBuilder(context)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(action) { dialog, _ ->
            viewModel.handle(DriverWaitingTourAction.ForceOffDuty)
            dialog.dismiss()
          }
          .setOnDismissListener { endOfDutyAlertDialog = null }
          .create()
          .apply {
            show()
            endOfDutyAlertDialog = this
          }
      }
    }
  }

  /**
   * This dialog can be cancelled. The positive button sends GetOffDuty and tracks the action. The
   * negative button only closes the dialog.
   */
  private fun displayEndOfDutyConfirmation() {
    context?.let { context ->
      if (endOfDutyConfirmationDialog == null) {
        MaterialAlertDialogBuilder(context)
          .setIcon(R.drawable.ic_action_warning)
          .setTitle(R.string.driverwaitingtour_end_of_duty_confirmation_title)
          .setMessage(R.string.driverwaitingtour_end_of_duty_confirmation_message)
          .setCancelable(true)
          .setPositiveButton(R.string.driverwaitingtour_end_of_duty_confirmation_positive_action) { _, _ ->
            viewModel.handle(DriverWaitingTourAction.GetOffDuty)
            tracker.trackAction(WaitingTourOffDutyActionEvent)
          }
          .setNegativeButton(R.string.driverwaitingtour_end_of_duty_confirmation_negative_action) { _, _ -> }
          .setOnDismissListener { endOfDutyConfirmationDialog = null }
          .create()
          .apply {
            show()
            endOfDutyConfirmationDialog = this
          }
      }
    }
  }

  private companion object {
    val DRIVER_MARKER_ANCHORS = 0f to 0.5f
    /**
     * Milliseconds, used by throttleFirst on the finish-duty button.
     */
    const val THROTTLE_DELAY_LIMIT = 500L
    /**
     * Milliseconds, used as the duration of the progress bar animation.
     */
    const val PROGRESS_ANIMATION_DELAY = 500L
  }
}
