/*
 * Shows the meal vouchers of one task, passing user input to the ViewModel and drawing its state
 * and events. The task id travels in the fragment arguments and is sent to the ViewModel as an
 * Init action once the view exists. Adapter callbacks and button clicks become actions. Each state
 * property is mapped into its own stream and bound to one view. Confirmation events open dialogs
 * that send the same action again with confirmed set to true. Every subscription goes into one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.databinding.FragmentDriverTouringMealVouchersBinding
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.DriverTouringMealVouchersViewModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersAction
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersEvent
import com.obtador.delivery.features.driver.touring.mealvouchers.view.adapter.MealVouchersAdapter
import com.obtador.delivery.features.router.Router
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DriverTouringMealVouchersFragment : Fragment(R.layout.fragment_driver_touring_meal_vouchers) {

    companion object {
        /**
         * Bundle key under which newInstance stores the task id and getTaskId reads it back.
         */
        private const val EXTRA_TASK_ID = "task_meal_vouchers.extras.task_id"

        /**
         * The id is kept in the fragment arguments rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(taskId: Int): DriverTouringMealVouchersFragment =
            DriverTouringMealVouchersFragment().apply {
                arguments = bundleOf(EXTRA_TASK_ID to taskId)
            }
    }

    private val router: Router by inject()
    /**
     * Koin's viewModel() delegate scopes the ViewModel to this fragment, so it and its state
     * outlive view recreation.
     */
    private val viewModel: DriverTouringMealVouchersViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()

    /**
     * Non-null only between onViewCreated and onDestroyView; the bind methods take the non-null
     * local copy and capture it in their lambdas.
     */
    private var binding: FragmentDriverTouringMealVouchersBinding? = null
    /**
     * Lives as long as the fragment; onDestroyView calls clear(), not dispose(), so the same
     * instance can take new subscriptions when the view is created again.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Created once per fragment and reused across view recreations; setupRecyclerView subscribes
     * to its callbacks again on every onViewCreated.
     */
    private val mealVouchersAdapter: MealVouchersAdapter by lazy { MealVouchersAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu below to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already inflated into the shared menu, so no menu items are shown
        // while this screen is visible.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDriverTouringMealVouchersBinding.bind(view)
        this.binding = binding
        // All streams are subscribed before Init is sent, so any state or event that Init produces
        // afterwards already has subscribers.
        setupRecyclerView(binding)
        bindStateChanges(binding)
        bindActions(binding)
        bindEvents()
        // Throws if the fragment was not built with newInstance.
        val taskId = arguments.getTaskId()
        viewModel.handle(MealVouchersAction.Init(taskId))
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so it does not keep a reference to the
        // destroyed RecyclerView.
        binding?.driverTouringMealVouchersRecyclerView?.adapter = null
        binding = null
        // Ends all state, event, click and adapter subscriptions at once; without this, callbacks
        // would write into views that no longer exist.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView(binding: FragmentDriverTouringMealVouchersBinding) {
        binding.driverTouringMealVouchersRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            mealVouchersAdapter.apply {
                // Each callback carries the position of the item in the adapter list. The
                // ViewModel decides how the quantity changes.
                onDecrementClick()
                    .subscribe { index ->
                        viewModel.handle(MealVouchersAction.DecrementQuantity(index))
                    }
                    .addTo(compositeDisposable)

                onIncrementClick()
                    .subscribe { index ->
                        viewModel.handle(MealVouchersAction.IncrementQuantity(index))
                    }
                    .addTo(compositeDisposable)

                // Focus is passed along with the text so the ViewModel can tell input the user is
                // typing from other text changes.
                onTextChanges()
                    .subscribe { state ->
                        viewModel.handle(
                            MealVouchersAction.ChangeAmount(
                                index = state.index,
                                text = state.text,
                                hasFocus = state.hasFocus
                            )
                        )
                    }.addTo(compositeDisposable)
            }

            adapter = mealVouchersAdapter
        }
    }

    /**
     * Each state property gets its own stream with distinctUntilChanged. For example, if only the
     * title changes, the loading view, the buttons and the list are not touched again.
     */
    private fun bindStateChanges(binding: FragmentDriverTouringMealVouchersBinding) {
        viewModel.getStateChanges()
            .map { it.isLoadingVisible }
            .subscribeChanges { isLoadingVisible ->
                binding.driverTouringMealVouchersLoadingView.isVisible = isLoadingVisible
            }

        viewModel.getStateChanges()
            .map { it.title }
            .subscribeChanges { title ->
                (activity as? NavigationOwner)?.setAppBarTitle(title)
            }

        viewModel.getStateChanges()
            .map { it.isMealVouchersVisible }
            .subscribeChanges { isMealVouchersVisible ->
                binding.driverTouringMealVouchersRecyclerView.isVisible = isMealVouchersVisible
            }

        viewModel.getStateChanges()
            .map { it.mealVouchers }
            .subscribeChanges { mealVouchers ->
                mealVouchersAdapter.submitList(mealVouchers)
            }

        viewModel.getStateChanges()
            .map { it.isAddMealVoucherButtonVisible }
            .subscribeChanges { isAddMealVoucherButtonVisible ->
                binding.driverTouringMealVouchersAddMealVoucherButton.isVisible = isAddMealVoucherButtonVisible
            }

        viewModel.getStateChanges()
            .map { it.isAddMealVoucherButtonEnable }
            .subscribeChanges { isAddMealVoucherButtonEnable ->
                binding.driverTouringMealVouchersAddMealVoucherButton.isEnabled = isAddMealVoucherButtonEnable
            }

        viewModel.getStateChanges()
            .map { it.isExpectedAmountVisible }
            .subscribeChanges { isExpectedAmountVisible ->
                binding.driverTouringMealVouchersExpectedAmountTextView.isVisible = isExpectedAmountVisible
            }

        viewModel.getStateChanges()
            .map { it.expectedAmountText }
            .subscribeChanges { expectedAmountText ->
                binding.driverTouringMealVouchersExpectedAmountTextView.text = expectedAmountText
            }

        viewModel.getStateChanges()
            .map { it.isValidatedAmountVisible }
            .subscribeChanges { isValidatedAmountVisible ->
                binding.driverTouringMealVouchersValidatedAmountTextView.isVisible = isValidatedAmountVisible
            }

        viewModel.getStateChanges()
            .map { it.validatedAmountText }
            .subscribeChanges { validatedAmountText ->
                binding.driverTouringMealVouchersValidatedAmountTextView.text = validatedAmountText
            }

        viewModel.getStateChanges()
            .map { it.isDeliverButtonVisible }
            .subscribeChanges { isDeliverButtonVisible ->
                binding.driverTouringMealVouchersDeliverButton.isVisible = isDeliverButtonVisible
            }

        // isLoading and isEnabled are driven by separate state fields. The ViewModel decides
        // whether a loading button is also disabled.
        viewModel.getStateChanges()
            .map { it.isDeliverButtonLoading }
            .subscribeChanges { isDeliverButtonLoading ->
                binding.driverTouringMealVouchersDeliverButton.isLoading = isDeliverButtonLoading
            }

        viewModel.getStateChanges()
            .map { it.isDeliverButtonEnabled }
            .subscribeChanges { isDeliverButtonEnabled ->
                binding.driverTouringMealVouchersDeliverButton.isEnabled = isDeliverButtonEnabled
            }

        viewModel.getStateChanges()
            .map { it.isFailureButtonVisible }
            .subscribeChanges { isFailureButtonVisible ->
                binding.driverTouringMealVouchersFailButton.isVisible = isFailureButtonVisible
            }

        viewModel.getStateChanges()
            .map { it.isFailureButtonLoading }
            .subscribeChanges { isFailureButtonLoading ->
                binding.driverTouringMealVouchersFailButton.isLoading = isFailureButtonLoading
            }

        viewModel.getStateChanges()
            .map { it.isFailureButtonEnabled }
            .subscribeChanges { isFailureButtonEnabled ->
                binding.driverTouringMealVouchersFailButton.isEnabled = isFailureButtonEnabled
            }

        // This stream bypasses subscribeChanges and has no distinctUntilChanged, so each state
        // emission with a non-empty error shows a Snackbar. An empty string means there is no
        // error.
        viewModel.getStateChanges()
            .map { it.error }
            .observeOn(schedulerProvider.ui())
            .subscribe { error ->
                if (error.isNotEmpty()) {
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
                }
            }
            .addTo(compositeDisposable)
    }

    private fun bindActions(binding: FragmentDriverTouringMealVouchersBinding) {
        // Clicks only send actions. Whether the button is visible or enabled comes back through
        // the state streams above.
        binding.driverTouringMealVouchersAddMealVoucherButton.clicks()
            .subscribe { viewModel.handle(MealVouchersAction.AddMealVoucher) }
            .addTo(compositeDisposable)

        // The first click is unconfirmed. If the ViewModel replies with DeliverTaskConfirmation,
        // the dialog's positive button sends the same action with confirmed = true.
        binding.driverTouringMealVouchersDeliverButton.clicks()
            .subscribe { viewModel.handle(MealVouchersAction.DeliverTask(confirmed = false)) }
            .addTo(compositeDisposable)

        // The fail button opens the help chat, with the same two-step confirm flow as delivery.
        binding.driverTouringMealVouchersFailButton.clicks()
            .subscribe { viewModel.handle(MealVouchersAction.OpenHelpChat(confirmed = false)) }
            .addTo(compositeDisposable)
    }

    private fun bindEvents() {
        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                when (event) {
                    is MealVouchersEvent.DeliverTaskConfirmation -> {
                        // Skipped when the fragment is not attached, since the dialog builder
                        // needs a context.
                        context?.let {
                            val dialog = MaterialAlertDialogBuilder(it).run {
                                setTitle(event.title)
                                setMessage(event.message)

                                // The dialog's title and message come from the event, while the
                                // button labels are fixed resources.
                                setPositiveButton(R.string.driver_touring_meal_vouchers_deliver_confirmation_button_yes) { _, _ ->
                                    viewModel.handle(MealVouchersAction.DeliverTask(confirmed = true))
                                }

                                // The empty listener only dismisses the dialog, so the task stays
                                // undelivered and nothing is sent.
                                setNegativeButton(R.string.driver_touring_meal_vouchers_deliver_confirmation_button_no) { _, _ -> }

                                create()
                            }
                            dialog.show()
                        }
                    }

                    is MealVouchersEvent.OpenHelpChatConfirmation -> {
                        context?.let {
                            val dialog = MaterialAlertDialogBuilder(it).run {
                                setTitle(event.title)
                                setMessage(event.message)

                                // Sends the confirmed action, so the ViewModel goes on to open the
                                // chat instead of asking again.
                                setPositiveButton(R.string.driver_touring_meal_vouchers_chat_confirmation_button_yes) { _, _ ->
                                    viewModel.handle(MealVouchersAction.OpenHelpChat(confirmed = true))
                                }

                                setNegativeButton(R.string.driver_touring_meal_vouchers_chat_confirmation_button_no) { _, _ -> }

                                create()
                            }
                            dialog.show()
                        }
                    }

                    is MealVouchersEvent.Close -> closeMealVouchersFragment()
                }
            }
            .addTo(compositeDisposable)
    }

    private fun closeMealVouchersFragment() {
        // The Router handles navigation; this screen only asks it to go back.
        router.goBack()
    }

    private fun Bundle?.getTaskId(): Int =
        this?.getInt(EXTRA_TASK_ID) ?: throw IllegalStateException()

    private fun <T : Any> Observable<T>.subscribeChanges(consumer: (T) -> Unit) {
        // Skips values equal to the last one, delivers on the UI scheduler because the consumers
        // touch views, and ties the subscription to the view lifecycle through
        // compositeDisposable.
        distinctUntilChanged()
            .observeOn(schedulerProvider.ui())
            .subscribe(consumer)
            .addTo(compositeDisposable)
    }
}
