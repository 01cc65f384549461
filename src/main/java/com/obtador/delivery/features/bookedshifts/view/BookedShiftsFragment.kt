/*
 * Shows booked shifts as a vertical list of days, driven by a view model's state. When the view is
 * created, the fragment attaches the adapter to the RecyclerView, subscribes to separate slices of
 * the state (title, visibility flags, days with the last changed index, message, error) and sends
 * day clicks back as SelectDay actions. onStart sets up the host's app bar when it is a
 * NavigationOwner and sends Init, so Init is sent again whenever the fragment is started again.
 * All subscriptions share one CompositeDisposable, which is cleared when the view is destroyed,
 * and the binding is dropped at the same point.
 */
package com.obtador.delivery.features.bookedshifts.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.bookedshifts.core.presentation.BookedShiftsViewModel
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftsAction
import com.obtador.delivery.features.bookedshifts.view.adapter.BookedShiftsAdapter
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.shifts.R
import com.obtador.delivery.features.shifts.databinding.FragmentBookedShiftsBinding
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class BookedShiftsFragment : Fragment(R.layout.fragment_booked_shifts) {

    /**
     * Non-null only between onViewCreated and onDestroyView. It is nulled there so the fragment
     * does not keep the destroyed view hierarchy alive.
     */
    private var binding: FragmentBookedShiftsBinding? = null
    private val schedulerProvider: SchedulerProvider by inject()
    private val viewModel: BookedShiftsViewModel by viewModel()
    /**
     * Created once per fragment instance. The same adapter and its items survive view recreation
     * and are attached again in setupRecyclerView.
     */
    private val adapter: BookedShiftsAdapter by lazy { BookedShiftsAdapter() }
    /**
     * clear() disposes the subscriptions but leaves the container usable, so a recreated view can
     * add new subscriptions to it.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu, so this screen shows no options.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBookedShiftsBinding.bind(view).apply {
            setupRecyclerView(binding = this)
            bindChanges(binding = this)
            bindActions()
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? NavigationOwner)?.run {
            showAppBar()
            // Sets a fixed title first. The title subscription in bindChanges can replace it once
            // the state emits.
            setAppBarTitle(R.string.booked_shifts_title)
            hideBottomBar()
        }
        // Sent on every start, including a return from the back stack, not only on first creation.
        viewModel.handle(action = BookedShiftsAction.Init)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A second clear after onDestroyView finds the container empty and has no effect.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun setupRecyclerView(binding: FragmentBookedShiftsBinding) {
        binding.bookedShiftsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@BookedShiftsFragment.adapter
        }
    }

    private fun bindChanges(binding: FragmentBookedShiftsBinding) {
        // Each call maps the state to one field and gives it to the subscriber using
        // schedulerProvider. The subscription is tracked so onDestroyView stops updates to the
        // views being torn down.
        viewModel.getStateChanges(
            mapper = { it.title },
            subscriber = { title ->
                (activity as? NavigationOwner)?.setAppBarTitle(title)
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isDaysVisible },
            subscriber = { isVisible ->
                binding.bookedShiftsRecyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        // Pairing the days with the index lets the subscriber choose between a single-item refresh
        // and a full refresh.
        viewModel.getStateChanges(
            mapper = { it.daysState to it.lastChangedItemIndex },
            subscriber = { (days, index) ->
                adapter.items = days
                // Refresh only the changed day when the index points into the list
                if (index >= 0 && index < days.size) {
                    adapter.notifyItemChanged(index)
                } else {
                    // An out-of-range index falls through to here, for example -1, or 5 in a
                    // five-item list, and every row is rebound.
                    adapter.notifyDataSetChanged()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isLoadingVisible },
            subscriber = { isVisible ->
                binding.bookedShifstLoadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.isMessageVisible },
            subscriber = { isVisible ->
                binding.bookedShiftsMessageTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.message },
            subscriber = { message ->
                binding.bookedShiftsMessageTextView.text = message
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)

        viewModel.getStateChanges(
            mapper = { it.error },
            subscriber = { error ->
                if (error.isNotEmpty()) {
                    // The snackbar is anchored to the root of this fragment's layout.
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
                }
            },
            schedulerProvider = schedulerProvider
        ).addTo(compositeDisposable)
    }

    private fun bindActions() {
        // The clicked index is passed unchanged to SelectDay. The adapter outlives the view, so
        // this subscription is made again for each new view after the previous one is cleared.
        adapter.onItemClicks()
            .subscribe { index -> viewModel.handle(action = BookedShiftsAction.SelectDay(index)) }
            .addTo(compositeDisposable)
    }
}
