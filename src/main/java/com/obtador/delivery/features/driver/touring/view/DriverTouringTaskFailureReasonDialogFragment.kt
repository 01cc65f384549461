/*
 * Shows a spinner of failure reasons and an optional details field for one task. It passes reason
 * selections and send clicks to DriverTouringTaskFailureViewModel and renders the state: the
 * reasons, the send button's enabled and loading flags, and error snackbars. The task id and name
 * travel in the arguments bundle set by newInstance. Subscriptions live in compositeDisposable
 * from onViewCreated to onDestroyView, and the view model's Close event signals the caller and
 * dismisses the dialog.
 */
package com.obtador.delivery.features.driver.touring.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringTaskFailureViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureEvent
import com.obtador.delivery.features.driver.touring.databinding.FragmentDriverTouringTaskFailureReasonBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * Full-screen dialog where the driver picks why a task failed. Once the failure is sent, it emits
 * on getTaskFailureResultChanges and closes itself.
 */
internal class DriverTouringTaskFailureReasonDialogFragment : DialogFragment() {

    companion object {
        private const val EXTRA_TASK_ID = "driver_touring.task_failure.extras.task_id"
        private const val EXTRA_TASK_NAME = "driver_touring.task_failure.extras.task_name"
        /**
         * Milliseconds. Taps at 0 and 300 ms give one send; a tap at 600 ms sends again.
         */
        private const val THROTTLE_DELAY = 500L

        /**
         * Build the fragment with this; without arguments, requireArguments throws on the send
         * click.
         */
        fun newInstance(taskId: Int, taskName: String) =
            DriverTouringTaskFailureReasonDialogFragment().apply {
                arguments = bundleOf(EXTRA_TASK_ID to taskId, EXTRA_TASK_NAME to taskName)
            }
    }

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverTouringTaskFailureReasonBinding::bind)

    private val viewModel: DriverTouringTaskFailureViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()

    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject, so a caller must subscribe before Close arrives or misses the signal.
     */
    private val taskFailureResultSubject = PublishSubject.create<Unit>()

    fun getTaskFailureResultChanges(): Observable<Unit> = taskFailureResultSubject

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_driver_touring_task_failure_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions come before the GetReasons action, so its result reaches subscribers
        // already in place.
        bindStateChanges()
        bindActions()
        bindEvents()
        viewModel.handle(DriverTouringTaskFailureAction.GetReasons)
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the container can be reused if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun bindStateChanges() {
        // Each getStateChanges call picks one field of the state and updates one widget with it.
        viewModel.getStateChanges(
            mapper = { it.reasons },
            subscriber = { reasons ->
                binding.driverTouringTaskFailureReason.adapter =
                    ArrayAdapter(requireContext(), R.layout.layout_simple_spinner, reasons).apply {
                        // The drop-down list uses its own item layout, separate from the closed
                        // spinner.
                        setDropDownViewResource(R.layout.layout_simple_spinner_dropdown_item)
                    }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSendButtonEnable },
            subscriber = { binding.driverTouringTaskFailureSendButton.isEnabled = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isSendButtonLoading },
            subscriber = { binding.driverTouringTaskFailureSendButton.isLoading = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // An empty error means none. Each non-empty error shows a short snackbar.
        viewModel.getStateChanges(
            mapper = { it.error },
            subscriber = {
                if (it.isNotEmpty()) Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    private fun bindActions() {
        // RxBinding emits the current position on subscribe, then each change, and the view model
        // receives it as the reason index.
        binding.driverTouringTaskFailureReason.itemSelections()
            .subscribe { viewModel.handle(DriverTouringTaskFailureAction.SelectReason(it)) }
            .addTo(compositeDisposable)

        binding.driverTouringTaskFailureSendButton.clicks()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe {
                // A missing task id reads as 0, and a missing name as an empty string.
                val args = requireArguments()
                // Blank details, such as only spaces, are sent as null.
                viewModel.handle(
                    DriverTouringTaskFailureAction.Send(
                        taskId = args.getInt(EXTRA_TASK_ID),
                        taskName = args.getString(EXTRA_TASK_NAME).orEmpty(),
                        reasonIndex = binding.driverTouringTaskFailureReason.selectedItemPosition,
                        details = binding.driverTouringTaskFailureDetails.text.toString().takeIf { it.isNotBlank() }
                    )
                )
            }
            .addTo(compositeDisposable)
    }

    private fun bindEvents() {
        // observeOn ui because dismissing must run on the main thread. Events other than Close are
        // ignored.
        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                if (event is DriverTouringTaskFailureEvent.Close) {
                    // The signal goes out before dismissing, so listeners hear it while the
                    // fragment is still attached.
                    taskFailureResultSubject.onNext(Unit)
                    // Allows closing even after the state has been saved, when a plain dismiss
                    // would throw.
                    dismissAllowingStateLoss()
                }
            }
            .addTo(compositeDisposable)
    }
}
