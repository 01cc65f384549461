/*
 * Shows a bottom sheet that lists navigation apps for one destination coordinate and passes the
 * chosen app back to the view model. Callers build it through newInstance, which stores latitude,
 * longitude and travel mode in the fragment arguments. Those arguments are read when the view is
 * created, to request the available apps, and again on each click, to build the selection action.
 * A provider list rebuilds the RecyclerView adapter, a non-empty error shows a toast, and a Close
 * event dismisses the sheet. Click and event subscriptions go into one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.navigationappselector.R
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorViewModel
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorAction
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppSelectorEvent
import com.obtador.delivery.features.crossfeatures.navigationappselector.databinding.LayoutNavigationAppBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class NavigationAppBottomSheetDialogFragment : BottomSheetDialogFragment() {
    // region Fields and declaration
    companion object {
        private const val EXTRA_LATITUDE: String = "navigation_app_selector.extras.latitude"
        private const val EXTRA_LONGITUDE: String = "navigation_app_selector.extras.longitude"
        private const val EXTRA_MODE: String = "navigation_app_selector.extras.mode"

        /**
         * This enum is separate from the action's Mode, and the exhaustive when in toMode stops
         * compiling until any new value is mapped there.
         */
        enum class NavigationAppMode {
            BICYCLE,
            CAR
        }

        fun newInstance(
            latitude: Double,
            longitude: Double,
            mode: NavigationAppMode,
        ): NavigationAppBottomSheetDialogFragment = NavigationAppBottomSheetDialogFragment().apply {
            // The enum goes into the bundle as a Serializable, which is why getNavigationAppMode
            // reads it with getSerializable and a cast.
            arguments = bundleOf(
                EXTRA_LATITUDE to latitude,
                EXTRA_LONGITUDE to longitude,
                EXTRA_MODE to mode
            )
        }
    }

    // region Private fields
    private val viewModel: NavigationAppSelectorViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()

    private val binding by FragmentViewBindingPropertyDelegate(this, LayoutNavigationAppBottomSheetBinding::bind)

    /**
     * The disposable is created lazily on first use, and onDestroyView calls clear rather than
     * dispose, so it still accepts new subscriptions if the view is created again.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    // endregion
    // endregion

    // region Overridden methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.layout_navigation_app_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are attached before GetAvailableApps is sent, so whatever that action
        // leads to reaches listeners that already exist.
        bindStateChanges()
        bindEvents()

        viewModel.handle(
            NavigationAppSelectorAction.GetAvailableApps(
                getLatitude(arguments),
                getLongitude(arguments)
            )
        )
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
    // endregion

    // region Private methods
    private fun bindStateChanges() {
        viewModel.getStateChanges(
            { it.navigationAppProvidersState },
            { items ->
                with(binding.itemNavigationAppRecyclerView) {
                    // A new adapter and click subscription are made for every emitted list, and
                    // coordinates and mode are read from the arguments at click time rather than
                    // captured.
                    adapter = NavigationAppAdapter(
                        items = items,
                        packageManager = requireContext().packageManager
                    ).also { adapter ->
                        adapter.onClick()
                            .subscribe { providerId ->
                                viewModel.handle(
                                    NavigationAppSelectorAction.SelectProvider(
                                        id = providerId,
                                        latitude = getLatitude(arguments),
                                        longitude = getLongitude(arguments),
                                        mode = getNavigationAppMode(arguments).toMode(),
                                    )
                                )
                            }.addTo(compositeDisposable)
                    }
                }
            },
            schedulerProvider = schedulerProvider
        )

        viewModel.getStateChanges(
            { it.error },
            { error ->
                if (error.isNotEmpty()) {
                    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                }
            },
            schedulerProvider = schedulerProvider
        )
    }

    private fun bindEvents() {
        // The when is a statement, so any event other than Close falls through and is ignored.
        viewModel.getEventChanges().subscribe { event ->
            when (event) {
                is NavigationAppSelectorEvent.Close -> dismissAllowingStateLoss()
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key instead of null, so this error only fires
     * when arguments itself is null; the same holds for getLongitude.
     */
    private fun getLatitude(bundle: Bundle?): Double =
        bundle?.getDouble(EXTRA_LATITUDE) ?: error("Required value was null.")

    private fun getLongitude(bundle: Bundle?): Double =
        bundle?.getDouble(EXTRA_LONGITUDE) ?: error("Required value was null.")

    /**
     * When the key is missing, getSerializable gives null, and the nullable cast lets that null
     * through to the error call.
     */
    private fun getNavigationAppMode(bundle: Bundle?): NavigationAppMode =
        bundle?.getSerializable(EXTRA_MODE) as NavigationAppMode? ?: error("Required value was null.")

    private fun NavigationAppMode.toMode(): NavigationAppSelectorAction.Mode = when (this) {
        NavigationAppMode.BICYCLE -> NavigationAppSelectorAction.Mode.BICYCLE
        NavigationAppMode.CAR -> NavigationAppSelectorAction.Mode.CAR
    }
    // endregion
}
