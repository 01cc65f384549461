/*
 * Shows a driver's delivery tour: a map with driver and client markers above a draggable bottom
 * sheet of task cards, plus loading, error and canteen views. View clicks and task-card callbacks
 * become DriverTouringAction values passed to viewModel.handle. The view model's state is split by
 * mapper into one subscription per widget, and one-off DriverTouringEvent values open dialogs,
 * notifications or routes. Every Rx subscription goes into one CompositeDisposable, which
 * onDestroyView clears along with the map and marker references. Marker and location bindings
 * start only once the map reports ready, and each onStart asks for the next address.
 */
package com.obtador.delivery.features.driver.touring.view

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.common.notification.NotificationFactory
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.BagSticker
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.view.BagStickersScannerDialogFragment
import com.obtador.delivery.features.crossfeatures.locationobserver.LocationObserver
import com.obtador.delivery.features.crossfeatures.map.MapFragment
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter
import com.obtador.delivery.features.crossfeatures.mapadapter.MapAdapter.MarkerType
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringEvent
import com.obtador.delivery.features.driver.touring.databinding.FragmentDriverTouringBinding
import com.obtador.delivery.features.driver.touring.view.adapter.TasksAdapter
import com.obtador.delivery.features.router.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The layout is passed to the Fragment constructor, so the view is inflated by the base class and
 * the binding is taken from that view.
 */
internal class DriverTouringFragment : Fragment(R.layout.fragment_driver_touring) {

    companion object {
        /**
         * Fraction of the root view's width used as camera padding when both markers are framed; a
         * root 1080 px wide gives (1080 * 0.2).toInt() = 216 px.
         */
        private const val MAP_PADDING = 0.2

        /**
         * Anchor pair passed only when the driver marker is added; the client marker is added
         * without anchors.
         */
        private val DRIVER_MARKER_ANCHORS = 0.5f to 0.5f

        /**
         * Tag under which the bag scanner dialog is shown in childFragmentManager.
         */
        private const val TAG_SCAN_BAGS: String = "driver_touring.tags.scan_bags"
        /**
         * Tag under which the task failure reason dialog is shown in childFragmentManager.
         */
        private const val TAG_TASK_FAILURE_REASON: String = "driver_touring.tags.task_failure_reason"

        /**
         * Window in milliseconds for throttleFirst: after an accepted click, further clicks on the
         * same button within 500 ms are dropped.
         */
        private const val THROTTLE_DELAY = 500L

        /**
         * Notification channel id; on API 26 and above the channel is created on the first push if
         * it does not exist yet.
         */
        private const val CHANNEL_ID = "driver_touring.channel.notification"
    }

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentDriverTouringBinding::bind)

    private val viewModel: DriverTouringViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()
    private val router: Router by inject()

    private val notificationFactory: NotificationFactory by inject()
    private val locationObserver: LocationObserver by inject()

    /**
     * Kept so that a new ETA popup first dismisses the previous one, which leaves at most one on
     * screen.
     */
    private var dialogEta: AlertDialog? = null

    /**
     * Kept so that a new delivery confirmation first dismisses the previous one.
     */
    private var dialogConfirmTask: AlertDialog? = null

    private var mapFragment: MapFragment? = null
    /**
     * Set in the map-ready callback and reset to null in onDestroyView; marker and camera updates
     * do nothing while it is null.
     */
    internal var mapAdapter: MapAdapter? = null

    /**
     * Ids returned by addMarker. Null means the marker is not on the map yet, so the next location
     * adds it instead of moving it. Both are reset in onDestroyView so a recreated map gets new
     * markers.
     */
    private var driverMarkerId: String? = null
    private var clientMarkerId: String? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Top padding reached when the sheet is fully expanded (slideOffset 1). It is lazy, so the
     * resource is read on the first slide, when a context is attached.
     */
    private val bottomSheetMaxMarginTop: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_expand_margin_top)
    }
    /**
     * Lower bound for the top padding, applied when the scaled value is smaller.
     */
    private val bottomSheetMinMarginTop: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.margin_large)
    }
    /**
     * Lazy, so the same instance is added in setUpBottomSheet and later removed in onDestroyView.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            /**
             * Called on every drag frame; the sheet's top padding follows the slide offset.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateBottomSheetTopMargin(slideOffset)
            }
        }
    }

    /**
     * One container for all subscriptions of the current view. clear() disposes them but keeps the
     * container usable, so a recreated view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * State, action and event bindings are set up before the map and the bottom sheet. Until
     * setUpBottomSheet runs, collapse and expand are no-ops because bottomSheetBehavior is still
     * null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.driver_touring_default_title)
        bindStateChanges()
        bindActions()
        bindEvent()
        setUpMap()
        setUpBottomSheet()
    }

    override fun onStart() {
        super.onStart()

        // Runs every time the fragment starts, so returning from a call, navigation or another
        // screen reloads the current stop.
        viewModel.handle(DriverTouringAction.GetNextAddress())
    }

    /**
     * Teardown for the current view. Subscriptions are cleared and location updates stopped, so no
     * callback touches the old binding or map.
     */
    override fun onDestroyView() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)

        mapFragment = null
        mapAdapter = null

        driverMarkerId = null
        clientMarkerId = null

        compositeDisposable.clear()
        locationObserver.unregister()

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The location observer gets the permission result first. The base class handles it only
        // when the activity is not a PermissionOwner or when the observer returns false.
        if (activity !is PermissionOwner
            || !locationObserver.onRequestPermissionsResult(
                activity as PermissionOwner,
                requestCode,
                permissions,
                grantResults
            )
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A new MapFragment is created for each view, and its adapter is only available once
     * getMapAsync calls back.
     */
    private fun setUpMap() {
        val mapFragment = MapFragment()
        // Markers can only be bound once the map is ready
        mapFragment.getMapAsync { adapter ->
            mapAdapter = adapter
            bindMarkersChanges()
        }
        // commitAllowingStateLoss lets the map be added even if the activity state was already
        // saved, instead of throwing.
        childFragmentManager
            .beginTransaction()
            .add(R.id.driverTouringMapContainer, mapFragment)
            .commitAllowingStateLoss()
        this.mapFragment = mapFragment
    }

    private fun setUpBottomSheet() {
        with(binding.driverTouringBottomSheet.driverTouringRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = NoBlinkDefaultItemAnimator()
            // Items animate in from the bottom when the list is first laid out.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_from_bottom,
            )
            // Each click stream of the task adapter is turned into one view model action and added
            // to compositeDisposable, so it ends with the view. Calls are sent with isForced =
            // false; the forced call comes only from the confirm button in
            // displayNoteNotEmptyWarning.
            val tasksAdapter = TasksAdapter().apply {
                onDeliverClick().subscribe {
                    viewModel.handle(DriverTouringAction.DeliverTask(it))
                }.addTo(compositeDisposable)
                onFailClick().subscribe {
                    viewModel.handle(DriverTouringAction.FailTask(it))
                }.addTo(compositeDisposable)
                onScanClick().subscribe {
                    viewModel.handle(DriverTouringAction.ScanTask(it))
                }.addTo(compositeDisposable)
                onCallClick().subscribe {
                    viewModel.handle(
                        DriverTouringAction.CallTaskClient(
                            taskId = it,
                            isForced = false
                        )
                    )
                }.addTo(compositeDisposable)
                onClientNotReachedClick().subscribe {
                    viewModel.handle(DriverTouringAction.NotifyClientNotReached(it))
                }.addTo(compositeDisposable)
                onCallDeliveryStandardClick().subscribe {
                    viewModel.handle(DriverTouringAction.CallDeliveryStandard(it))
                }.addTo(compositeDisposable)
                onValidateMealVouchersClick().subscribe {
                    viewModel.handle(DriverTouringAction.OpenMealVouchers(it))
                }.addTo(compositeDisposable)
            }
            adapter = tasksAdapter
        }
        // The sheet starts collapsed and draggable. Its peek height depends on measured sizes, so
        // it is set either now or after the first layout pass.
        with(BottomSheetBehavior.from<View>(binding.driverTouringBottomSheet.root)) {
            state = STATE_COLLAPSED
            isDraggable = true
            // Measured heights are only valid after layout. If the sheet has not been laid out
            // yet, or a layout is pending, the peek height waits for the next layout change.
            if (!ViewCompat.isLaidOut(binding.driverTouringBottomSheet.root) || binding.driverTouringBottomSheet.root.isLayoutRequested) {
                binding.driverTouringBottomSheet.root.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself, so the peek height is computed only
                            // once per view.
                            view.removeOnLayoutChangeListener(this)
                            // The peek height is the space below the map: a root of 2000 px with a
                            // map container of 1400 px gives a 600 px collapsed sheet.
                            peekHeight =
                                binding.root.measuredHeight - binding.driverTouringMapContainer.measuredHeight
                        }
                    }
                )
            } else {
                peekHeight =
                    binding.root.measuredHeight - binding.driverTouringMapContainer.measuredHeight
            }
            addBottomSheetCallback(bottomSheetCallback)
            // Stored for collapseBottomSheet, expandBottomSheet and the callback removal in
            // onDestroyView.
            bottomSheetBehavior = this
        }
    }

    /**
     * Each call maps the view state to one field and binds it to one widget. Every subscription is
     * observed with schedulerProvider and added to compositeDisposable.
     */
    private fun bindStateChanges() {
        // An empty title is ignored, so the default title set in onViewCreated stays until the
        // view model provides one.
        viewModel.getStateChanges(
            mapper = { it.title },
            subscriber = {
                if (it.isNotEmpty()) activity?.setTitle(it)
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.taskCardStates },
            subscriber = { displayTasks(it) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isLoading },
            subscriber = { binding.driverTouringLoadingView.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The state's collapsed flag drives the behavior; both helpers skip the call when the
        // sheet is already in the target state.
        viewModel.getStateChanges(
            mapper = { it.isBottomSheetCollapsed },
            subscriber = {
                if (it) collapseBottomSheet() else expandBottomSheet()
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // An empty string means no error; any other text is shown once as a short Snackbar on the
        // container.
        viewModel.getStateChanges(
            mapper = { it.error },
            subscriber = {
                if (it.isNotEmpty()) {
                    Snackbar.make(binding.driverTouringContainer, it, Snackbar.LENGTH_SHORT).show()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Canteen
        viewModel.getStateChanges(
            mapper = { it.isCanteenVisible },
            subscriber = {
                binding.driverTouringBottomSheet.driverTouringCanteenContainer.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The canteen card view binds its whole state at once.
        viewModel.getStateChanges(
            mapper = { it.canteenCardState },
            subscriber = {
                binding.driverTouringBottomSheet.driverTouringCanteenView.bind(it)
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Delivery late warning
        viewModel.getStateChanges(
            mapper = { it.isLateWarningVisible },
            subscriber = {
                binding.driverTouringBottomSheet.driverTouringLateWarningTextView.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The warning arrives as HTML and is rendered with the legacy mode, in which block
        // elements are separated by blank lines.
        viewModel.getStateChanges(
            mapper = { it.lateWarningAsHtml },
            subscriber = {
                binding.driverTouringBottomSheet.driverTouringLateWarningTextView.text =
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Bottom Sheet
        viewModel.getStateChanges(
            mapper = { it.isBottomSheetVisible },
            subscriber = {
                binding.driverTouringBottomSheet.root.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isMapVisible },
            subscriber = {
                binding.driverTouringMapContainer.isVisible = it
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Only the visibility of the direction button comes from state; its clicks are bound in
        // bindActions.
        viewModel.getStateChanges(
            mapper = { it.isNavigationButtonVisible },
            subscriber = { binding.driverTouringDirectionButton.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Map
        viewModel.getStateChanges(
            mapper = { it.isAddressChipVisible },
            subscriber = { binding.driverTouringAddressChip.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The address chip text and its visibility are bound separately, so text can be set while
        // the chip is hidden.
        viewModel.getStateChanges(
            mapper = { it.address },
            subscriber = { binding.driverTouringAddressChip.text = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Error
        viewModel.getStateChanges(
            mapper = { it.isLoadingErrorVisible },
            subscriber = { binding.driverTouringLoadingErrorView.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // The error view's message, retry visibility, loading and enabled flags are each bound on
        // their own.
        viewModel.getStateChanges(
            mapper = { it.loadingErrorMessage },
            subscriber = { binding.driverTouringLoadingErrorView.errorTextView.text = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isRetryLoadingButtonVisible },
            subscriber = { binding.driverTouringLoadingErrorView.retryButton.isVisible = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Button
        viewModel.getStateChanges(
            mapper = { it.isRetryLoadingButtonLoading },
            subscriber = { binding.driverTouringLoadingErrorView.retryButton.isLoading = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isRetryLoadingButtonEnabled },
            subscriber = { binding.driverTouringLoadingErrorView.retryButton.isEnabled = it },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    /**
     * One-off events are observed on the UI scheduler and dispatched by type. Each branch either
     * shows UI, routes elsewhere or posts a notification.
     */
    private fun bindEvent() {
        viewModel.getEventChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                when (event) {
                    is DriverTouringEvent.PushNotification -> {
                        pushNotification(event.notificationId, event.title, event.content)
                    }
                    is DriverTouringEvent.OpenScan -> {
                        // The scanner gets a copy of the bags, mapped field by field into
                        // BagSticker and wrapped in an ArrayList, in drop-off mode.
                        BagStickersScannerDialogFragment.newInstance(
                            bagStickers = ArrayList(
                                event.bagsToScan.map {
                                    BagSticker(
                                        bagPosition = it.bagPosition,
                                        isChecked = it.isChecked,
                                        taskName = it.taskName,
                                        aisle = it.aisle,
                                        level = it.level,
                                        position = it.position,
                                        qrCode = it.qrCode,
                                        verificationCode = it.verificationCode
                                    )
                                }
                            ),
                            scanMode = ScanMode.DROP_OFF,
                        )
                            .apply {
                                // Every scan result, whatever its content, triggers GetNextAddress
                                // so the tour reloads after scanning. The subscription lives in
                                // the fragment's composite and is cleared with the view.
                                scanResultChanges
                                    .subscribe {
                                        viewModel.handle(DriverTouringAction.GetNextAddress())
                                    }
                                    .addTo(compositeDisposable)
                            }
                            .show(
                                childFragmentManager,
                                TAG_SCAN_BAGS
                            )
                    }
                    is DriverTouringEvent.OpenTaskFailureReason -> {
                        DriverTouringTaskFailureReasonDialogFragment
                            .newInstance(event.taskId, event.taskName)
                            .apply {
                                // As with scanning, any failure-reason result reloads the next
                                // address.
                                getTaskFailureResultChanges()
                                    .subscribe {
                                        viewModel.handle(DriverTouringAction.GetNextAddress())
                                    }
                                    .addTo(compositeDisposable)
                            }
                            .show(childFragmentManager, TAG_TASK_FAILURE_REASON)
                    }
                    is DriverTouringEvent.Call -> router.openCall(event.phoneNumber)
                    is DriverTouringEvent.ConfirmDeliverTask -> displayDeliverTaskConfirmation(
                        event.taskId,
                        event.message
                    )
                    is DriverTouringEvent.EtaPopup -> displayEtaPopup(event.message)
                    is DriverTouringEvent.DisplayNoteWarning -> displayNoteNotEmptyWarning(
                        event.taskId,
                        event.message
                    )
                    is DriverTouringEvent.OpenMealVouchers -> router.openTouringMealVouchers(
                        taskId = event.taskId
                    )
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Called from the map-ready callback, so the adapter exists when the first marker arrives. The
     * client marker comes from view model state, and the driver marker comes from the location
     * observer. The location permission check runs after both are subscribed.
     */
    internal fun bindMarkersChanges() {
        viewModel.getStateChanges(
            mapper = { it.clientMarker },
            subscriber = { updateClientLocation(it.title, it.location.latitude, it.location.longitude) },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // distinctUntilChanged drops a location equal to the previous one, so the same fix does
        // not move the marker or the camera again.
        locationObserver.getLocationChanges()
            .distinctUntilChanged()
            .observeOn(schedulerProvider.ui())
            .subscribe { updateDriverLocation(it.latitude, it.longitude) }
            .addTo(compositeDisposable)

        (activity as? PermissionOwner)?.let {
            // The permission is checked or requested only when the activity implements
            // PermissionOwner; otherwise this step is skipped.
            locationObserver.checkPermissionOrRequestLocation(
                this,
                it,
                getString(R.string.driver_touring_message_location_permission_warning),
                getString(R.string.driver_touring_message_location_permission_rationale),
            )
        }
    }

    /**
     * Every button here is throttled with the same 500 ms window to drop repeated taps.
     */
    private fun bindActions() {
        binding.driverTouringDirectionButton.clicks()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverTouringAction.RouteNavigation) }
            .addTo(compositeDisposable)

        with(binding.driverTouringBottomSheet.driverTouringCanteenView) {
            scanButton.clicks()
                .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.handle(DriverTouringAction.ScanCanteen) }
                .addTo(compositeDisposable)
        }

        binding.driverTouringLoadingErrorView.retryButton.clicks()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe {
                // isRetry = true marks this load as a retry, unlike the one sent from onStart.
                viewModel.handle(DriverTouringAction.GetNextAddress(isRetry = true))
            }
            .addTo(compositeDisposable)

        binding.driverTouringBottomSheet.driverTouringCanteenView.expandCollapseNoteImageView.clicks()
            .throttleFirst(THROTTLE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.handle(DriverTouringAction.ExpandCollapseCanteenNote) }
            .addTo(compositeDisposable)
    }

    /**
     * The list is diffed by the adapter. Tasks are ignored while the recycler has no TasksAdapter,
     * as before setUpBottomSheet runs.
     */
    private fun displayTasks(tasks: List<TaskCardState>) {
        (binding.driverTouringBottomSheet.driverTouringRecyclerView.adapter as? TasksAdapter)?.submitList(
            tasks
        )
    }

    /**
     * This dialog is not stored. Confirming dismisses it and resends the call for the same task
     * with isForced = true; cancelling only dismisses it.
     */
    private fun displayNoteNotEmptyWarning(taskId: Int, message: String) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.driver_touring_call_warning_note_not_empty_title)
                .setMessage(message)
                .setPositiveButton(R.string.driver_touring_call_warning_note_not_empty_button_yes) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.handle(
                        DriverTouringAction.CallTaskClient(
                            taskId = taskId,
                            isForced = true
                        )
                    )
                }
                .setNegativeButton(R.string.driver_touring_call_warning_note_not_empty_button_no) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Any earlier confirmation is dismissed first, so repeated events leave one dialog open.
     */
    private fun displayDeliverTaskConfirmation(taskId: Int, message: String) {
        dialogConfirmTask?.dismiss()
        context?.let {
            // The positive button resends DeliverTask with isForced = true. The negative button
            // only closes the dialog.
            dialogConfirmTask = MaterialAlertDialogBuilder(it)
                .setTitle(R.string.driver_touring_deliver_task_confirmation_title)
                .setMessage(message)
                .setPositiveButton(R.string.driver_touring_deliver_task_confirmation_button_yes) { _, _ ->
                    viewModel.handle(
                        DriverTouringAction.DeliverTask(
                            taskId = taskId,
                            isForced = true,
                        )
                    )
                }
                .setNegativeButton(R.string.driver_touring_deliver_task_confirmation_button_no) { _, _ ->
                    /* do nothing */
                }
                .create()
                .apply { show() }
        }
    }

    /**
     * Any earlier ETA popup is dismissed first. The OK button has an empty handler, so it only
     * closes the dialog.
     */
    private fun displayEtaPopup(message: String) {
        dialogEta?.dismiss()
        context?.let {
            dialogEta = MaterialAlertDialogBuilder(it)
                .setTitle(R.string.driver_touring_eta_title)
                .setMessage(message)
                .setPositiveButton(R.string.driver_touring_eta_button_ok) { _, _ ->
                }
                .create()
                .apply { show() }
        }
    }

    /**
     * Nothing is posted while the fragment has no context or no NotificationManager is available.
     */
    private fun pushNotification(notificationId: Int, title: String, content: String) {
        context?.let { context ->
            context
                .getSystemService(NotificationManager::class.java)
                ?.let { notificationManager ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                            CHANNEL_ID
                        ) == null
                    ) {
                        // Channel name and description are only read when the channel has to be
                        // created: on API 26 and above, when getNotificationChannel returns null.
                        val channelName = getString(R.string.driver_touring_counted_down_notification_channel_name)
                        val channelDescription =
                            getString(R.string.driver_touring_counted_down_notification_channel_description)
                        notificationManager.createNotificationChannel(
                            notificationFactory.createChannel(
                                id = CHANNEL_ID,
                                name = channelName,
                                description = channelDescription,
                                importance = NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )
                    }
                    // The notification id comes from the event, so an event that reuses an id
                    // replaces the earlier notification. It is auto-cancelled and not ongoing.
                    notificationManager.notify(
                        notificationId,
                        notificationFactory.create(
                            context = context,
                            title = title,
                            text = content,
                            channelId = CHANNEL_ID,
                            requestCode = 0,
                            isAutoCancel = true,
                            isOngoing = false
                        )
                    )
                }
        }
    }

    /**
     * Frames what is known. With both markers, the camera fits both, with padding from
     * MAP_PADDING. With only one, it moves to that marker. With none, the camera stays where it
     * is.
     */
    private fun moveMapCamera() {
        mapAdapter?.let { adapter ->
            val driverMarkerId = driverMarkerId
            val clientMarkerId = clientMarkerId
            when {
                clientMarkerId != null && driverMarkerId != null -> adapter.moveCamera(
                    driverMarkerId,
                    clientMarkerId,
                    padding = (binding.root.measuredWidth * MAP_PADDING).toInt(),
                )
                driverMarkerId != null -> adapter.moveCamera(driverMarkerId)
                clientMarkerId != null -> adapter.moveCamera(clientMarkerId)
            }
        }
    }

    /**
     * The first fix adds the driver marker and stores its id; later fixes only move it. The camera
     * is reframed after each update.
     */
    private fun updateDriverLocation(latitude: Double, longitude: Double) {
        mapAdapter?.let {
            driverMarkerId
                ?.also { markerId -> it.updateLocation(markerId, latitude, longitude) }
                ?: run {
                    driverMarkerId = it.addMarker(
                        type = MarkerType.DRIVER,
                        latitude = latitude,
                        longitude = longitude,
                        anchors = DRIVER_MARKER_ANCHORS,
                    )
                }
            moveMapCamera()
        }
    }

    /**
     * Same add-or-move pattern as the driver marker. The title only takes effect when the marker
     * is added.
     */
    private fun updateClientLocation(title: String?, latitude: Double, longitude: Double) {
        mapAdapter?.let {
            clientMarkerId
                ?.also { markerId -> it.updateLocation(markerId, latitude, longitude) }
                ?: run {
                    clientMarkerId = it.addMarker(MarkerType.CLIENT, latitude, longitude, title)
                }
            moveMapCamera()
        }
    }

    /**
     * marginRatio is the sheet's slide offset. The top padding of the first visible child becomes
     * max * ratio, floored at the minimum. With a max of 200 px and a min of 32 px, a ratio of 0.5
     * gives 100 px and 0.1 gives 20, raised to 32. A negative offset, below the peek height, also
     * gives the minimum. first throws if no child is visible.
     */
    internal fun updateBottomSheetTopMargin(marginRatio: Float) {
        binding
            .driverTouringBottomSheet
            .root
            .children
            .first { it.isVisible }
            .apply {
                val margin =
                    (bottomSheetMaxMarginTop * marginRatio).toInt().coerceAtLeast(bottomSheetMinMarginTop)
                setPadding(paddingLeft, margin, paddingRight, paddingBottom)
            }
    }

    /**
     * The state is only written when it differs from the requested one.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior?.state != STATE_COLLAPSED) {
            bottomSheetBehavior?.state = STATE_COLLAPSED
        }
    }

    /**
     * The state is only written when the sheet is not already expanded.
     */
    private fun expandBottomSheet() {
        if (bottomSheetBehavior?.state != STATE_EXPANDED) {
            bottomSheetBehavior?.state = STATE_EXPANDED
        }
    }
}
