/*
 * Not-shifted driver screen: each time it starts, it sets the app bar title and reports a screen
 * event. It shows errors from the view model as a snackbar and sends button clicks either to the
 * view model or straight to the router. Subscriptions are made in onViewCreated and gathered in
 * one CompositeDisposable. That container is cleared when the view is destroyed, so each new view
 * subscribes afresh.
 */
package com.obtador.delivery.features.driver.notshifted.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.notshifted.R
import com.obtador.delivery.features.driver.notshifted.core.presentation.DriverNotShiftedViewModel
import com.obtador.delivery.features.driver.notshifted.core.presentation.model.DriverNotShiftedAction
import com.obtador.delivery.features.driver.notshifted.databinding.FragmentDriverNotShiftedBinding
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.notshifted.NotShiftedOpeningEvent
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DriverNotShiftedFragment : Fragment(R.layout.fragment_driver_not_shifted) {

    private val tracker: Tracker by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    private val router: Router by inject()
    private val viewModel: DriverNotShiftedViewModel by viewModel()

    /**
     * Holds the view binding only between onViewCreated and onDestroyView, and is null outside
     * that window so a destroyed view is not retained.
     */
    private var binding: FragmentDriverNotShiftedBinding? = null

    /**
     * clear() is used instead of dispose() because it leaves the container usable, which matters
     * since a fragment can create its view again after onDestroyView.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onStart() {
        super.onStart()
        (activity as? NavigationOwner)?.setAppBarTitle(R.string.app_name)

        tracker.trackScreen(NotShiftedOpeningEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDriverNotShiftedBinding.bind(view)
        bindStateChanges(binding ?: return)
        bindActions(binding ?: return)
    }

    override fun onDestroyView() {
        binding = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are cleared with the view and once more when the fragment itself is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun bindStateChanges(binding: FragmentDriverNotShiftedBinding) {
        // Watches the error field of the state and shows it as a long snackbar; an empty string
        // counts as no error, so nothing is shown.
        viewModel
            .getStateChanges(
                { it.error },
                { error ->
                    if (error.isNotEmpty()) {
                        Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
                    }
                },
                schedulerProvider = schedulerProvider
            )
            .addTo(compositeDisposable)
    }

    private fun bindActions(binding: FragmentDriverNotShiftedBinding) {
        binding.driverNotShiftedBookShiftsButton
            .clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverNotShiftedAction.OpenBookShifts) }
            .addTo(compositeDisposable)

        binding.driverNotShiftedBookedShiftsButton
            .clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe { router.openBookedShifts() }
            .addTo(compositeDisposable)
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L // 500ms
    }
}
