/*
 * Shows a driver's billing periods as a vertical list and opens a period's details when one is
 * picked. Once the view exists, the fragment attaches its subscriptions and then sends the load
 * action to the view model. Each field of the state stream drives one view: the list, the loading
 * view, the alert text and its visibility, and a snackbar for errors. Every subscription goes into
 * one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.obtador.delivery.features.billing.periods.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.billing.R
import com.obtador.delivery.features.billing.databinding.FragmentDriverBillingBinding
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsAction
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsViewModel
import com.obtador.delivery.features.billing.periods.view.adapter.DriverBillingPeriodsAdapter
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.router.Router
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DriverBillingPeriodsFragment : Fragment(R.layout.fragment_driver_billing) {
    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverBillingBinding::bind)
    private val viewModel by viewModel<DriverBillingPeriodsViewModel>()
    private val schedulerProvider by inject<SchedulerProvider>()
    private val router by inject<Router>()
    /**
     * Created once per fragment and emptied with clear() rather than dispose(), so it still
     * accepts subscriptions when the view is recreated.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Lazy, so the same adapter outlives onDestroyView and is attached again to each new
     * RecyclerView.
     */
    private val adapter by lazy { DriverBillingPeriodsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Empties the menu it is given, so this screen shows no option items.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindChanges()

        // Sent on every view creation, so coming back from the back stack reloads the periods.
        viewModel.handle(DriverBillingPeriodsAction.LoadPeriods)
    }

    override fun onResume() {
        super.onResume()

        (activity as? NavigationOwner)?.setAppBarTitle(R.string.driver_billing_periods_title)
    }

    override fun onDestroyView() {
        // Cleared before super so no subscriber touches the binding after the view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.driverBillingPeriodsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DriverBillingPeriodsFragment.adapter
        }

        // Each selection carries the (year, period) pair to open
        adapter.onSelectPeriod()
            .subscribe { router.openDriverBillingPeriodDetails(it.first, it.second) }
            .addTo(compositeDisposable)
    }

    /**
     * Each state field is mapped on its own, so a change to one field updates only its view.
     */
    private fun bindChanges(): Unit = with(binding) {
        viewModel.getStateChanges()
            .map { it.items }
            .subscribeChanges { adapter.submitList(it) }

        viewModel.getStateChanges()
            .map { it.isLoadingViewVisible }
            .subscribeChanges { driverBillingPeriodsLoadingView.isVisible = it }

        viewModel.getStateChanges()
            .map { it.alertMessage }
            .subscribeChanges { driverBillingPeriodsAlertTextView.text = it }

        viewModel.getStateChanges()
            .map { it.isAlertMessageVisible }
            .subscribeChanges { driverBillingPeriodsAlertTextView.isVisible = it }

        // Not passed through distinctUntilChanged, so each emission with a non-empty error shows a
        // snackbar, even a repeated message. An empty string means no error.
        viewModel.getStateChanges()
            .map { it.error }
            .observeOn(schedulerProvider.ui())
            .subscribe {
                if (it.isNotEmpty()) {
                    Snackbar.make(driverBillingPeriodsRootContainer, it, Snackbar.LENGTH_LONG)
                        .show()
                }
            }.addTo(compositeDisposable)
    }

    /**
     * Skips values equal to the last one, so an unchanged list isn't submitted again. Switches to
     * the UI scheduler because the consumers touch views.
     */
    private fun <T> Observable<T>.subscribeChanges(consumer: (T) -> Unit) {
        distinctUntilChanged()
            .observeOn(schedulerProvider.ui())
            .subscribe(consumer)
            .addTo(compositeDisposable)
    }
}
