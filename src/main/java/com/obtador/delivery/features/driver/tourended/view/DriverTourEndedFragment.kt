/*
 * Shows a driver's end-of-tour summary and lets the driver close it. The fragment sends
 * DriverTourEndedAction values to the view model and renders the view model's state by subscribing
 * to getStateChanges once per field. Counts go to text views, and flags drive the close button's
 * loading and enabled states and the visibility of the summary group, loading view and error view.
 * State subscriptions are made before click subscriptions in onViewCreated, and the summary is
 * requested on every onStart. Once the state reports the tour as summarized, the state worker is
 * told to restart.
 */
package com.obtador.delivery.features.driver.tourended.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.tourended.R
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedAction
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedViewModel
import com.obtador.delivery.features.driver.tourended.databinding.FragmentDriverTourEndedBinding
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.tourended.TourEndedCloseActionEvent
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverTourEndedFragment : Fragment(R.layout.fragment_driver_tour_ended) {

    /**
     * Holds the click and state subscriptions made for the current view. It is cleared in
     * onDestroyView so they don't outlive the binding, and clear() leaves it usable for the next
     * view.
     */
    private val compositeDisposable = CompositeDisposable()

    private val viewModel by viewModel<DriverTourEndedViewModel>()

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverTourEndedBinding::bind)

    private val schedulerProvider by inject<SchedulerProvider>()

    private val tracker by inject<Tracker>()

    private val stateWorkerPublisher by inject<StateWorkerPublisher>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStateChanges()
        bindActions()
    }

    /**
     * Runs on every start, so coming back to the fragment fetches the summary again. If the host
     * activity is not a NavigationOwner, the app bar and bottom bar steps are skipped, but the
     * summary request is still sent.
     */
    override fun onStart() {
        super.onStart()
        (activity as? NavigationOwner)?.apply {
            showAppBar()
            setAppBarTitle(R.string.driver_tour_summary_title)
            showBottomBar()
        }
        viewModel.handle(DriverTourEndedAction.GetSummary())
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Both buttons use throttleFirst: the first click passes and any click in the following 500 ms
     * is dropped. For example, taps at 0, 200 and 600 ms reach the view model only at 0 and 600.
     */
    private fun bindActions() {
        binding.driverTourEndedCloseButton
            .clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                tracker.trackAction(TourEndedCloseActionEvent)
                // Summarize only asks for the tour to be closed; the outcome arrives through
                // isTourSummarized in bindStateChanges.
                viewModel.handle(DriverTourEndedAction.Summarize)
            }
            .addTo(compositeDisposable)

        binding.driverTourEndedLoadingErrorView.retryButton
            .clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                // isRetry = true marks this request as a retry, while the request in onStart uses
                // the default value.
                viewModel.handle(DriverTourEndedAction.GetSummary(isRetry = true))
            }
            .addTo(compositeDisposable)
    }

    private fun bindStateChanges() {
        // The error stream has no distinctUntilChanged, so every state emission that still carries
        // a non-empty error shows another snackbar.
        viewModel.getStateChanges()
            .map { state -> state.error }
            .subscribe { error ->
                if (error.isNotEmpty()) {
                    Snackbar.make(binding.root, error.toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { state -> state.isSummarizeTourLoading }
            .subscribe { isValidationLoading ->
                binding.driverTourEndedCloseButton.isLoading = isValidationLoading
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { state -> state.isSummarizeTourEnabled }
            .subscribe { isValidationEnabled ->
                binding.driverTourEndedCloseButton.isEnabled = isValidationEnabled
            }
            .addTo(compositeDisposable)

        // This stream is not filtered for changes, so each emission with isTourSummarized true
        // calls the publisher with Restart again.
        viewModel.getStateChanges()
            .map { state -> state.isTourSummarized }
            .subscribe { isValidated ->
                if (isValidated)
                    stateWorkerPublisher(StateWorkerAction.Restart)
            }
            .addTo(compositeDisposable)

        // distinctUntilChanged skips the text update when a later state keeps the same value. The
        // four count streams assign the state's value as the text directly, with no formatting
        // here.
        viewModel.getStateChanges()
            .map { state -> state.addressesDeliveredCount }
            .distinctUntilChanged()
            .subscribe {
                binding.driverTourEndedAddressesDeliveredValueTextView.text = it
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { state -> state.ordersDeliveredCount }
            .distinctUntilChanged()
            .subscribe {
                binding.driverTourEndedOrdersDeliveredValueTextView.text = it
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { state -> state.ordersFailedCount }
            .distinctUntilChanged()
            .subscribe {
                binding.driverTourEndedOrdersFailedValueTextView.text = it
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { state -> state.mealVouchersToReturnCount }
            .distinctUntilChanged()
            .subscribe {
                binding.driverTourEndedOrdersMealVouchersValueTextView.text = it
            }
            .addTo(compositeDisposable)

        // This overload takes the mapper, subscriber and scheduler provider together, and its
        // result is not kept here. The remaining visibility flags and the retry button's loading
        // and enabled flags are bound through it.
        viewModel.getStateChanges(
            mapper = { state -> state.isLoadingVisible },
            subscriber = { value -> binding.driverTourEndedLoadingView.isVisible = value },
            schedulerProvider = schedulerProvider
        )

        viewModel.getStateChanges(
            mapper = { state -> state.isTourSummaryVisible },
            subscriber = { value -> binding.driverTourSummaryGroup.isVisible = value },
            schedulerProvider = schedulerProvider
        )

        viewModel.getStateChanges(
            mapper = { state -> state.isLoadingErrorVisible },
            subscriber = { value -> binding.driverTourEndedLoadingErrorView.isVisible = value },
            schedulerProvider = schedulerProvider
        )

        viewModel.getStateChanges(
            mapper = { state -> state.isRetryButtonLoading },
            subscriber = { value -> binding.driverTourEndedLoadingErrorView.retryButton.isLoading = value },
            schedulerProvider = schedulerProvider
        )

        viewModel.getStateChanges(
            mapper = { state -> state.isRetryButtonEnabled },
            subscriber = { value -> binding.driverTourEndedLoadingErrorView.retryButton.isEnabled = value },
            schedulerProvider = schedulerProvider
        )
    }

    companion object {
        /**
         * Throttle window in milliseconds, shared by the close and retry buttons.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
