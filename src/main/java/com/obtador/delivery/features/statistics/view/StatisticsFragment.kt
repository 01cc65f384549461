/*
 * Shows a statistics screen whose content is driven entirely by StatisticsViewModel: the fragment
 * sends StatisticsAction values to handle and renders what comes back. Each time the fragment
 * starts, it sets up the host's app bar and requests GetStatistics. By then onViewCreated has
 * already tied each view property to one slice of StatisticsState and routed one-shot
 * StatisticsEvent values to detail dialogs. Clicks on the three detail links and the book-shifts
 * button are throttled and turned into actions. Every subscription goes into one
 * CompositeDisposable, so the binding must be set before subscribing, and the composite is cleared
 * when the view goes away.
 */
package com.obtador.delivery.features.statistics.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.statistics.R
import com.obtador.delivery.features.statistics.core.presentation.StatisticsViewModel
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsAction
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsEvent
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsState
import com.obtador.delivery.features.statistics.databinding.DialogStatisticsAvailabilityDetailsBinding
import com.obtador.delivery.features.statistics.databinding.DialogStatisticsFidelityDetailsBinding
import com.obtador.delivery.features.statistics.databinding.DialogStatisticsReliabilityDetailsBinding
import com.obtador.delivery.features.statistics.databinding.FragmentStatisticsBinding
import com.obtador.delivery.features.statistics.tracker.ShiftSelectionActionEvent
import com.obtador.delivery.features.statistics.view.widget.bind
import com.obtador.delivery.features.statistics.view.widget.onDetailsClick
import com.obtador.pookie.Pookie
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * Statistics fragment.
 * Used to display shipper's statistics.
 */
class StatisticsFragment : Fragment(R.layout.fragment_statistics) {

    // region Constants

    companion object {

        // The amount of time for throttling
        private const val THROTTLE_DELAY = 500L
    }

    // endregion

    // region Variables

    // The view binding of this view
    private lateinit var binding: FragmentStatisticsBinding

    // The view model of this view
    private val viewModel: StatisticsViewModel by viewModel()

    // The scheduler provider
    private val schedulerProvider: SchedulerProvider by inject()

    // The pookie instance
    private val pookie: Pookie by inject()

    // The composite disposable for this fragment
    private val compositeDisposable = CompositeDisposable()

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // setHasOptionsMenu is called after super so the fragment takes part in the host's options
        // menu, which is what makes onCreateOptionsMenu below get called at all.
        super.onCreate(savedInstanceState)

        // Setup has options menu
        setHasOptionsMenu(true)
    }

    /**
     * The menu passed in is shared with the host activity and any other fragments, so clearing it
     * after super removes the items they inflated into it and leaves no entries from this callback
     * onward.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clear menu
        menu.clear()
    }

    /**
     * Runs on every start, not only the first, so statistics are requested again whenever the
     * screen comes back to the foreground; onViewCreated has already run by now, so the state
     * subscriptions are listening before the request begins.
     */
    override fun onStart() {
        super.onStart()

        // Handle navigation
        (activity as? NavigationOwner)
            ?.also { navigationOwner ->
                navigationOwner.showAppBar()
                // These calls run only when the host activity implements NavigationOwner;
                // otherwise the safe cast yields null, the app bar and bottom bar are left as they
                // were, and the statistics request below still runs.
                navigationOwner.setAppBarTitle(R.string.statistics_text_title)
                navigationOwner.hideBottomBar()
            }

        // Get statistics
        viewModel.handle(StatisticsAction.GetStatistics)
    }

    /**
     * The view can be created more than once for the same fragment instance, so the binding is
     * reassigned and every subscription is rebuilt here each time; the binding assignment has to
     * come first because bindActions and bindStateChanges both read the lateinit binding and would
     * throw if it were still unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind view
        binding = FragmentStatisticsBinding.bind(view)

        // Bind actions
        bindActions()

        // Bind state changes
        bindStateChanges()
    }

    /**
     * Disposing before the view is torn down means no late state emission writes into the binding
     * of a view that is going away; the next onViewCreated then adds a fresh set of subscriptions
     * to the same composite instead of stacking a second set on top.
     */
    override fun onDestroyView() {

        // Clear view subscriptions
        compositeDisposable.clear()

        super.onDestroyView()
    }

    /**
     * Click and state subscriptions are kept until onDestroyView. They are cleared before
     * super.onDestroyView and again before super.onDestroy. clear() disposes the current
     * subscriptions but leaves the composite usable for new ones.
     */
    override fun onDestroy() {

        // Clear resources
        compositeDisposable.clear()

        super.onDestroy()
    }

    // endregion

    // region Methods

    /**
     * Binds actions.
     */
    private fun bindActions() {

        // On reliability details click
        binding.statisticsReliabilityView.onDetailsClick()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(StatisticsAction.GetReliabilityDetails) }
            .addTo(compositeDisposable)

        // On availability details click
        binding.statisticsAvailabilityView.onDetailsClick()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(StatisticsAction.GetAvailabilityDetails) }
            .addTo(compositeDisposable)

        // On fidelity details click
        binding.statisticsFidelityView.onDetailsClick()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(StatisticsAction.GetFidelityDetails) }
            .addTo(compositeDisposable)

        // On book shifts click
        binding.statisticsBookShiftsButton.clicks()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe {
                // throttleFirst passes the first click and drops any others within THROTTLE_DELAY
                // of it, so clicks at 0, 200 and 600 ms give two runs, at 0 and 600; the tracking
                // event is sent once per accepted click, before the action reaches the view model.
                pookie.track(ShiftSelectionActionEvent())
                viewModel.handle(StatisticsAction.OpenShiftsBooking)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Binds states change.
     */
    private fun bindStateChanges() {

        // Bind level
        viewModel.getStateChanges(
            StatisticsState::level,
            { binding.statisticsHeaderView.statisticsHeaderLevelTextView.text = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind demand
        viewModel.getStateChanges(
            StatisticsState::demand,
            { binding.statisticsHeaderView.statisticsHeaderDemandValueTextView.text = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind header visibility
        viewModel.getStateChanges(
            StatisticsState::isHeaderVisible,
            { binding.statisticsHeaderView.root.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind reliability visibility
        viewModel.getStateChanges(
            StatisticsState::isReliabilityVisible,
            { binding.statisticsReliabilityView.root.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind availability visibility
        viewModel.getStateChanges(
            StatisticsState::isAvailabilityVisible,
            { binding.statisticsAvailabilityView.root.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind fidelity visibility
        viewModel.getStateChanges(
            StatisticsState::isFidelityVisible,
            { binding.statisticsFidelityView.root.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind reliability
        viewModel.getStateChanges(
            StatisticsState::reliability,
            { binding.statisticsReliabilityView.bind(it) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind availability
        viewModel.getStateChanges(
            StatisticsState::availability,
            { binding.statisticsAvailabilityView.bind(it) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind fidelity
        viewModel.getStateChanges(
            StatisticsState::fidelity,
            { binding.statisticsFidelityView.bind(it) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind loading indicator visibility
        viewModel.getStateChanges(
            StatisticsState::isLoading,
            { binding.statisticsLoadingIndicator.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind empty text visibility
        viewModel.getStateChanges(
            StatisticsState::isEmptyTextVisible,
            { binding.statisticsEmptyTextView.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind shift booking text visibility
        viewModel.getStateChanges(
            StatisticsState::isShiftsBookingTextVisible,
            { binding.statisticsBookShiftsTextView.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind shift booking text
        viewModel.getStateChanges(
            StatisticsState::shiftsBookingText,
            { binding.statisticsBookShiftsTextView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind shift booking button visibility
        viewModel.getStateChanges(
            StatisticsState::isShiftsBookingButtonVisible,
            { binding.statisticsBookShiftsButton.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind error
        viewModel.getStateChanges(
            StatisticsState::error,
            { message ->
                if (message.isNotEmpty()) {
                    // An empty message counts as no error, so nothing is shown; every emission
                    // carrying a non-empty message builds and shows a new short snackbar anchored
                    // in statisticsSnackContainer.
                    Snackbar.make(binding.statisticsSnackContainer, message, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.statistics_text_action_retry) {
                            // Retry only forwards the action, so what gets reloaded is decided by
                            // the view model; the snackbar dismisses itself once its action is
                            // tapped.
                            viewModel.handle(StatisticsAction.Retry)
                        }
                        .show()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bind events
        viewModel.getEventChanges()
            .subscribe { event ->
                when (event) {
                    is StatisticsEvent.DisplayReliabilityDetails -> displayReliabilityDetails(event.raindropsBonusDescription)
                    is StatisticsEvent.DisplayAvailabilityDetails -> displayAvailabilityDetails(event.shiftBonusDescription)
                    is StatisticsEvent.DisplayFidelityDetails -> displayFidelityDetails(event.weekBonusDescription)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Display reliability details.
     * @param rainBonusDescription The rain bonus description to display
     */
    private fun displayReliabilityDetails(rainBonusDescription: String) {
        // context is null when the fragment is not attached to a host, and in that case the event
        // is dropped without a dialog. The description is set as plain text, unlike the two HTML
        // dialogs below. The empty positive-button listener does nothing itself, and AlertDialog
        // closes the dialog by default when that button is pressed.
        context?.also { context ->

            // Inflate dialog content view
            val dialogBinding = DialogStatisticsReliabilityDetailsBinding.inflate(layoutInflater)

            // Fill content
            dialogBinding.statisticsReliabilityRaindropsBonusTextView.text = rainBonusDescription

            // Show details
            MaterialAlertDialogBuilder(context)
                .setView(dialogBinding.root)
                .setPositiveButton(R.string.statistics_text_reliability_details_close) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * Display availability details.
     * @param shiftBonusDescriptionAsHtml The shift bonus description to display as a HTML string
     */
    private fun displayAvailabilityDetails(shiftBonusDescriptionAsHtml: String) {
        // The description is parsed with FROM_HTML_MODE_LEGACY, which separates block-level
        // elements such as paragraphs with blank lines; the content view is inflated with the
        // fragment's layoutInflater and handed to the builder, so the dialog shows just this
        // layout and one close button.
        context?.also { context ->

            // Inflate dialog content view
            val dialogBinding = DialogStatisticsAvailabilityDetailsBinding.inflate(layoutInflater)

            // Fill content
            dialogBinding.statisticsAvailabilityBonusTextView.text =
                HtmlCompat.fromHtml(shiftBonusDescriptionAsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Show details
            MaterialAlertDialogBuilder(context)
                .setView(dialogBinding.root)
                .setPositiveButton(R.string.statistics_text_availability_details_close) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * Display fidelity details.
     * @param weekBonusDescriptionAsHtml The weekly bonus description to display as a HTML string
     */
    private fun displayFidelityDetails(weekBonusDescriptionAsHtml: String) {
        // Uses the same null-context guard and HTML parsing as the availability dialog, applied to
        // the weekly bonus description with its own layout and close label; each event builds a
        // fresh dialog, so two events in a row open two dialogs.
        context?.also { context ->

            // Inflate dialog content view
            val dialogBinding = DialogStatisticsFidelityDetailsBinding.inflate(layoutInflater)

            // Fill content
            dialogBinding.statisticsFidelityBonusTextView.text =
                HtmlCompat.fromHtml(weekBonusDescriptionAsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Show details
            MaterialAlertDialogBuilder(context)
                .setView(dialogBinding.root)
                .setPositiveButton(R.string.statistics_text_fidelity_details_close) { _, _ -> }
                .create()
                .show()
        }
    }

    // endregion
}
