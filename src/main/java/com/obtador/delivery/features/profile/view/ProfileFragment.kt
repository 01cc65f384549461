/*
 * Shows the profile screen and keeps it in step with ProfileViewModel. On view creation it
 * requests the profile, tracks the screen, then subscribes to the view model's state and event
 * streams and to button clicks. Each state field is mapped out on the UI scheduler and, except for
 * error, passed through distinctUntilChanged, so a view is written only when its own value
 * changes. Throttled clicks go to the router, while logout first needs a confirmed dialog and then
 * a GoToLogin event. All subscriptions share one CompositeDisposable, which is cleared when the
 * view is destroyed.
 */
package com.obtador.delivery.features.profile.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.driver.locationupdate.LocationUpdater
import com.obtador.delivery.features.profile.R
import com.obtador.delivery.features.profile.core.presentation.ProfileViewModel
import com.obtador.delivery.features.profile.core.presentation.model.ProfileAction
import com.obtador.delivery.features.profile.core.presentation.model.ProfileEvent
import com.obtador.delivery.features.profile.databinding.FragmentProfileBinding
import com.obtador.delivery.features.profile.tracker.ProfileLogoutEvent
import com.obtador.delivery.features.profile.tracker.ProfileOpeningScreenEvent
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.tracker.Tracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    /**
     * Lazy, so the view model is resolved on first use in onViewCreated and not while the fragment
     * is being constructed.
     */
    private val viewModel: ProfileViewModel by lazy { getViewModel() }

    private val router: Router by inject()

    private val tracker: Tracker by inject()

    private val locationUpdater: LocationUpdater by inject()

    private val schedulerProvider: SchedulerProvider by inject()

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentProfileBinding::bind)

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so subscriptions
     * added after a view is recreated still work.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes the items already placed in the shared menu, so no options items show while this
        // screen is visible.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent before bindChanges subscribes, so its result reaches the views only
        // if getStateChanges delivers state emitted before subscription.
        viewModel.handle(ProfileAction.GetProfile)

        tracker.trackScreen(ProfileOpeningScreenEvent)

        bindChanges()
        bindActions()
    }

    /**
     * Runs on each resume, so the app bar and bottom bar are set up again whenever the screen
     * comes back. A host activity that is not a NavigationOwner is skipped without an error.
     */
    override fun onResume() {
        super.onResume()
        (activity as? NavigationOwner)?.let { navigationOwner ->
            navigationOwner.showAppBar()
            navigationOwner.setAppBarTitle(R.string.profile_text_title)
            navigationOwner.hideBottomBar()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no subscription writes to the binding while the view is
        // being torn down.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calling clear again is harmless when onDestroyView has already emptied the container.
        disposable.clear()
    }

    private fun bindChanges() {
        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.error }
            .subscribe {
                // No distinctUntilChanged here, so a non-empty error that stays set shows the
                // Snackbar again on every state emission. For example, a later fullName change
                // while the error is still set repeats the message.
                if (it.isNotEmpty()) {
                    Snackbar
                        .make(binding.profileSnackContainer,
                            it.toString(),
                            Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.fullName }
            .distinctUntilChanged()
            .subscribe {
                binding.profileFullNameTextView.text = it
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.phoneNumber }
            .distinctUntilChanged()
            .subscribe {
                binding.profilePhoneNumberTextView.text = it
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.isBillingButtonVisible }
            .distinctUntilChanged()
            .subscribe {
                // false and any other value use GONE, so the hidden button takes no layout space.
                when (it) {
                    true -> binding.profileBillingButton.visibility = View.VISIBLE
                    else -> binding.profileBillingButton.visibility = View.GONE
                }
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.appVersionName }
            .distinctUntilChanged()
            .subscribe {
                binding.profileAppVersionTextView.text = it
            }
            .addTo(disposable)

        viewModel.getStateChanges()
            .observeOn(schedulerProvider.ui())
            .map { it.isStatisticsButtonVisible }
            .distinctUntilChanged()
            .subscribe {
                when (it) {
                    true -> binding.profileStatisticsButton.visibility = View.VISIBLE
                    else -> binding.profileStatisticsButton.visibility = View.GONE
                }
            }
            .addTo(disposable)

        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // GoToLogin is the only event handled here. Any other event is ignored.
                when (it) {
                    is ProfileEvent.GoToLogin -> {
                        router.openLogin()
                        // Location updates are stopped after navigation to login has been
                        // requested.
                        stopLocationUpdate()
                    }
                }
            }
            .addTo(disposable)
    }

    private fun bindActions() {
        // throttleFirst lets the first click through and drops further clicks for 500 ms. Taps at
        // 0, 200 and 600 ms open the dialog twice, at 0 and 600.
        binding.profileLogoutButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                displayLogoutConfirmation()
            }
            .addTo(disposable)

        binding.profileBillingButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                router.openDriverBillingPeriods()
            }
            .addTo(disposable)

        binding.profileStatisticsButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                router.openStatistics()
            }
            .addTo(disposable)

        binding.profileUpcomingShiftsButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                router.openBookedShifts()
            }
            .addTo(disposable)
    }

    private fun displayLogoutConfirmation() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.profile_text_logout_confirmation_message)
                .setPositiveButton(R.string.profile_text_logout_confirmation_confirm) { _, _ ->
                    tracker.trackAction(ProfileLogoutEvent)
                    // The logout is tracked before the action is sent. The negative button sends
                    // nothing, so the dialog only closes.
                    viewModel.handle(ProfileAction.Logout)
                }
                .setNegativeButton(R.string.profile_text_logout_confirmation_cancel) { _, _ -> }
                .create()
                .show()
        }
    }

    private fun stopLocationUpdate() {
        locationUpdater.stop()
    }

    companion object {
        /**
         * In milliseconds. All four buttons share this throttle window.
         */
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
