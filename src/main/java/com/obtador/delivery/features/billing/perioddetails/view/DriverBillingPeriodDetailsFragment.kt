/*
 * Shows one billing period and its shifts. The fragment reads a year and period from its
 * arguments, asks the view model to load that period, and then writes each field of the view
 * model's state into its own view. User input flows back the other way as actions passed to
 * viewModel.handle: shift selections from the adapter and clicks on the oldest and newest period
 * buttons. Every subscription goes into one compositeDisposable, which onDestroyView clears, so
 * subscriptions live only as long as the view.
 */
package com.obtador.delivery.features.billing.perioddetails.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.delivery.features.billing.R
import com.obtador.delivery.features.billing.databinding.FragmentDriverBillingPeriodDetailsBinding
import com.obtador.delivery.features.billing.perioddetails.core.presentation.DriverBillingPeriodDetailsViewModel
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.DriverBillingPeriodDetailsAction
import com.obtador.delivery.features.billing.perioddetails.view.adapter.DriverBillingShiftsAdapter
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.common.subscribeChanges
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverBillingPeriodDetailsFragment : Fragment(R.layout.fragment_driver_billing_period_details) {

    companion object {

        /**
         * Throttle window in milliseconds: only the first click in each 500 ms window reaches the
         * view model, so a double tap sends one load action, not two.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
        private const val EXTRA_YEAR = "extra.billing.perioddetails.year"
        private const val EXTRA_PERIOD = "extra.billing.perioddetails.period"

        /**
         * Year and period go into the arguments bundle, which is kept when the fragment is
         * recreated. onViewCreated reads them back, and it throws if the bundle is missing, so
         * this is the way to build the fragment.
         */
        fun newInstance(year: Int, period: Int) = DriverBillingPeriodDetailsFragment().apply {
            arguments = bundleOf(
                EXTRA_YEAR to year,
                EXTRA_PERIOD to period
            )
        }
    }

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverBillingPeriodDetailsBinding::bind)

    private val viewModel by viewModel<DriverBillingPeriodDetailsViewModel>()
    private val schedulerProvider by inject<SchedulerProvider>()

    /**
     * Created once and reused across view recreations. onDestroyView calls clear(), not dispose(),
     * so the container stays usable and subscriptions added after the view is recreated still run.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Kept for the fragment's whole lifetime and attached again to each new RecyclerView in
     * setupRecyclerView.
     */
    private val shiftsAdapter by lazy { DriverBillingShiftsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already inflated into the shared menu, so this screen shows no menu
        // items.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached and all subscriptions exist before LoadPeriod is sent last, so
        // the state changes caused by the load have subscribers.
        setupRecyclerView()
        bindChanges()
        bindActions()

        viewModel.handle(
            DriverBillingPeriodDetailsAction.LoadPeriod(
                getYear(arguments),
                getPeriod(arguments)
            )
        )
    }

    /**
     * The title is set on every resume, and only when the host activity implements
     * NavigationOwner. With any other host nothing happens.
     */
    override fun onResume() {
        super.onResume()
        (activity as? NavigationOwner)?.setAppBarTitle(R.string.driver_billing_period_details_title)
    }

    override fun onDestroyView() {
        // Disposes the view-bound subscriptions before the view goes away, so no later emission
        // writes to views of a destroyed layout.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.driverBillingPeriodDetailsShiftsRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = shiftsAdapter
        }

        // Shift selections from the adapter are forwarded to the view model as SelectShift and
        // stop when compositeDisposable is cleared.
        shiftsAdapter.onSelectShiftChanges()
            .subscribe { viewModel.handle(DriverBillingPeriodDetailsAction.SelectShift(it)) }
            .addTo(compositeDisposable)
    }

    /**
     * Each state field is mapped and subscribed on its own, so each view is updated from exactly
     * one field.
     */
    private fun bindChanges() = with(binding) {
        viewModel.getStateChanges()
            .map { it.isShiftsLoadingVisible }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsShiftsLoadingView.isVisible = it
            }

        viewModel.getStateChanges()
            .map { it.isShiftsHeaderVisible }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsShiftsHeaderTextView.isVisible = it
            }

        viewModel.getStateChanges()
            .map { it.isPeriodDetailsVisible }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsGroup.isVisible = it
            }

        viewModel.getStateChanges()
            .map { it.isOldestPeriodButtonVisible }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                if (it) driverBillingPeriodDetailsOldestPeriodButton.show()
                else driverBillingPeriodDetailsOldestPeriodButton.hide()
            }

        viewModel.getStateChanges()
            .map { it.isNewestPeriodButtonVisible }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                if (it) driverBillingPeriodDetailsNewestPeriodButton.show()
                else driverBillingPeriodDetailsNewestPeriodButton.hide()
            }

        viewModel.getStateChanges()
            .map { it.periodName }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsPeriodNameTextView.setText(it)
            }

        viewModel.getStateChanges()
            .map { it.periodColor }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                // periodColor is a color int. Wrapping it in a single-value ColorStateList gives
                // the shape that tint in every view state.
                driverBillingPeriodDetailsPeriodShapeView.backgroundTintList =
                    ColorStateList.valueOf(it)
            }

        viewModel.getStateChanges()
            .map { it.periodDescription }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsPeriodDescriptionTextView.setText(it)
            }

        viewModel.getStateChanges()
            .map { it.remuneration }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsRemunarationValueTextView.setText(it)
            }

        viewModel.getStateChanges()
            .map { it.periodDetailsState }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                driverBillingPeriodDetailsSummaryDetailsView.bind(it)
            }

        viewModel.getStateChanges()
            .map { it.shiftsState }
            .subscribeChanges(schedulerProvider, compositeDisposable) {
                shiftsAdapter.submitList(it)
            }

        // Unlike the other fields, errors go through distinctUntilChanged, so a message that stays
        // in the state is shown once. For the sequence "A", "A", "", "A" a snackbar appears for
        // the first "A", not for the second, not for the empty value, and again for the last "A".
        viewModel.getStateChanges()
            .map { it.error }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                if (it.isNotEmpty()) {
                    Snackbar.make(driverBillingPeriodDetailsRootView, it, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Both buttons send actions with no arguments. The view model decides which period counts as
     * oldest or newest.
     */
    private fun bindActions() = with(binding) {
        driverBillingPeriodDetailsOldestPeriodButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverBillingPeriodDetailsAction.LoadOldestPeriod) }
            .addTo(compositeDisposable)

        driverBillingPeriodDetailsNewestPeriodButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverBillingPeriodDetailsAction.LoadNewestPeriod) }
            .addTo(compositeDisposable)
    }

    /**
     * Only a null bundle throws. If the bundle exists but lacks EXTRA_YEAR, getInt returns 0, and
     * 0 is used as the year.
     */
    private fun getYear(arguments: Bundle?) = arguments?.getInt(EXTRA_YEAR) ?: throw IllegalArgumentException()

    /**
     * Same rule as getYear: a missing bundle throws, and a missing key yields period 0.
     */
    private fun getPeriod(arguments: Bundle?) = arguments?.getInt(EXTRA_PERIOD) ?: throw IllegalArgumentException()
}
