/*
 * A help screen that shows call, chat, contact, FAQ and hubs buttons, a loading bar and error
 * snackbars, all driven by the view model's state stream. Once the view is created, each state
 * field is mapped, deduplicated and applied to one view, and each button's click stream is
 * throttled. Most clicks record a tracking event and then navigate through the router. The call
 * click instead sends an action to the view model. Resume and pause start and stop the status
 * request, and every subscription lives in one composite that is cleared when the view goes away.
 */
package com.obtador.delivery.features.help.home.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.help.R
import com.obtador.delivery.features.help.databinding.FragmentHelpBinding
import com.obtador.delivery.features.help.home.core.presentation.HelpAction
import com.obtador.delivery.features.help.home.core.presentation.HelpViewModel
import com.obtador.delivery.features.help.home.tracker.OpenChatDeliveryStandardAction
import com.obtador.delivery.features.help.home.tracker.OpenContactUsAction
import com.obtador.delivery.features.help.home.tracker.OpenFaqAction
import com.obtador.delivery.features.router.Router
import com.obtador.pookie.Pookie
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class HelpFragment : Fragment(R.layout.fragment_help) {

    companion object {
        /**
         * Window in milliseconds for throttleFirst: with clicks at 0, 100, 400 and 600 ms, the
         * first and the last pass and the two between are dropped.
         */
        private const val THROTTLE_DELAY_LIMIT: Long = 500
    }

    /**
     * Set in onViewCreated; the bind helpers get it non-null through the also block.
     */
    private var binding: FragmentHelpBinding? = null
    /**
     * Koin lazy delegates: the view model and the injected services are resolved on first access,
     * not at construction.
     */
    private val viewModel: HelpViewModel by viewModel()
    private val router: Router by inject()
    private val pookie: Pookie by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    /**
     * Holds every state and click subscription; clear() disposes them but keeps the composite
     * usable, so a re-created view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Status is requested on every resume, and stopped again in onPause.
        viewModel.handle(HelpAction.GetStatus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the layout passed to the Fragment constructor.
        binding = FragmentHelpBinding.bind(view)

        binding?.also { binding ->
            bindChanges(binding)
            bindActions(binding)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.handle(HelpAction.StopGetStatus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes subscriptions that hold the old binding's views, so a later onViewCreated does
        // not leave two sets updating or reacting.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing a composite that is already empty has no effect.
        compositeDisposable.clear()
    }

    /**
     * Each chain maps one state field and uses distinctUntilChanged, so a view is touched only
     * when its flag flips: emissions with isFaqVisible true, true, false set the FAQ visibility
     * twice. GONE removes a hidden button from the layout instead of leaving a gap.
     */
    private fun bindChanges(binding: FragmentHelpBinding) {

        viewModel.getStateChanges()
            .map { it.isCallVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpCallStandardDeliveryButton.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isChatVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpChatStandardDeliveryButton.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isContactVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpContactButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isFaqVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpFaqButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isHubsVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpHubsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.getStateChanges()
            .map { it.isHubsVisible }
            .distinctUntilChanged()
            .subscribe { isVisible ->
                binding.helpHubsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            .addTo(compositeDisposable)

        // The progress bar follows isLoading the same way.
        viewModel.getStateChanges()
            .map { it.isLoading }
            .distinctUntilChanged()
            .subscribe { isLoading ->
                binding.helpLoadingProgressBar.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }.addTo(compositeDisposable)

        // The call error is set from an io thread, so it is shown on the UI scheduler.
        viewModel.getStateChanges(
            { it.error },
            { error ->
                if (error.isNotEmpty()) {
                    // An empty error string means there is nothing to report, so no snackbar is
                    // shown.
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    /**
     * All five click streams share the same throttle, so a fast double tap opens a screen or sends
     * an action only once.
     */
    private fun bindActions(binding: FragmentHelpBinding) {

        binding.helpContactButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                // The tracking event is sent before navigation, so it is recorded even if opening
                // the screen fails.
                pookie.track(OpenContactUsAction)
                router.openHelpContactUs()
            }
            .addTo(compositeDisposable)

        binding.helpChatStandardDeliveryButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                pookie.track(OpenChatDeliveryStandardAction)
                router.openHelpChat()
            }
            .addTo(compositeDisposable)

        binding.helpCallStandardDeliveryButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                // This button does no tracking or routing here; the view model handles the call
                // action.
                viewModel.handle(HelpAction.CallDeliveryStandard)
            }
            .addTo(compositeDisposable)

        binding.helpFaqButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                pookie.track(OpenFaqAction)
                router.openHelpFaq()
            }
            .addTo(compositeDisposable)

        binding.helpHubsButton.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .subscribe {
                // Hubs is opened without sending a tracking event.
                router.openHubs()
            }
            .addTo(compositeDisposable)
    }
}
