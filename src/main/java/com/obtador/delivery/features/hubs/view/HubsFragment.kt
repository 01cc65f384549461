/*
 * Shows the available hubs in a list, driven by the hubs view model. Once the view exists, the
 * fragment subscribes to three parts of the state, which are the loading flag, the hub list and
 * the error text. It also passes hub clicks from the adapter on as open-hub actions. Each start
 * asks the model to load the hubs again, and by then the view subscriptions are already in place.
 * All subscriptions share one composite that is cleared, not disposed, when the view is destroyed,
 * so it can be used again if the view is recreated.
 */
package com.obtador.delivery.features.hubs.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.hubs.R
import com.obtador.delivery.features.hubs.core.presentation.HubsViewModel
import com.obtador.delivery.features.hubs.core.presentation.model.HubsAction
import com.obtador.delivery.features.hubs.databinding.FragmentHubsBinding
import com.obtador.delivery.features.hubs.view.adapter.HubsAdapter
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class HubsFragment : Fragment(R.layout.fragment_hubs) {

    private val viewModel: HubsViewModel by lazy {
        getViewModel()
    }

    private val adapter: HubsAdapter by lazy {
        HubsAdapter()
    }

    private val schedulerProvider: SchedulerProvider by lazy {
        getKoin().get<SchedulerProvider>()
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private var binding: FragmentHubsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item from the menu, so this screen shows no menu items.
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        (activity as? NavigationOwner)?.apply {
            showAppBar()
            setAppBarTitle(R.string.hubs_title)
            hideBottomBar()
        }

        viewModel.handle(HubsAction.GetHubs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHubsBinding.bind(view)

        setupRecyclerView()
        bindChanges()
        bindActions()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the recycler view no longer
        // holds this fragment's adapter once the view is gone.
        binding?.hubsRecyclerView?.adapter = null
        binding = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding?.hubsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HubsFragment.adapter
        }
    }

    private fun bindChanges() {
        // Runs only while a binding exists, which is from onViewCreated until onDestroyView.
        binding?.let {
            viewModel.getStateChanges({ hubsState ->
                hubsState.isLoadingVisible
            }, { isLoadingVisible ->
                it.hubsLoadingView.isVisible = isLoadingVisible
            }, schedulerProvider = schedulerProvider).addTo(compositeDisposable)

            viewModel.getStateChanges({ hubsState ->
                hubsState.hubsState
            }, { state ->
                adapter.submitList(state)
            }, schedulerProvider = schedulerProvider).addTo(compositeDisposable)

            viewModel.getStateChanges({ hubsState ->
                hubsState.error
            }, { error ->
                if (error.isNotEmpty()) {
                    Snackbar.make(it.root, error, Snackbar.LENGTH_SHORT).show()
                }
            }, schedulerProvider = schedulerProvider).addTo(compositeDisposable)
        }
    }

    private fun bindActions() {
        // Each hub id that the adapter emits becomes an OpenHub action.
        adapter.onSelectHub().subscribe { hubId ->
            viewModel.handle(HubsAction.OpenHub(hubId))
        }.addTo(compositeDisposable)
    }
}
