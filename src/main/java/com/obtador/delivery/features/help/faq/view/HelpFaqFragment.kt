/*
 * Shows the FAQ as a vertical list with a loading indicator and a snackbar for errors. All three
 * are driven by the view model's state stream. Once the view exists, the fragment sets up the list
 * and subscribes to three projections of that state: loading flag, items and error text. Only then
 * does it send the load action. Every subscription goes into one CompositeDisposable, which is
 * cleared when the view is destroyed. While the fragment is started, it sets the host's app bar
 * title and hides the bottom bar.
 */
package com.obtador.delivery.features.help.faq.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.common.subscribeChanges
import com.obtador.delivery.features.help.R
import com.obtador.delivery.features.help.databinding.FragmentHelpFaqBinding
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqViewModel
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqAction
import com.obtador.delivery.features.help.faq.view.adapter.HelpFaqAdapter
import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class HelpFaqFragment : Fragment(R.layout.fragment_help_faq) {

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentHelpFaqBinding::bind)
    private val viewModel by viewModel<HelpFaqViewModel>()
    private val schedulerProvider by inject<SchedulerProvider>()
    /**
     * Holds every subscription made in bindChanges. It is cleared rather than disposed, so it
     * stays usable when the view is created again.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    private val adapter by lazy { HelpFaqAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu, so no menu actions show on this screen.
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        // If the activity is not a NavigationOwner, the cast gives null and neither the title nor
        // the bottom bar changes.
        val owner = activity as? NavigationOwner
        owner?.setAppBarTitle(R.string.help_faq_title)
        owner?.hideBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindChanges()
        // This runs on every view creation, so coming back from the back stack loads the FAQ
        // again.
        viewModel.handle(HelpFaqAction.LoadFaq)
    }

    override fun onDestroyView() {
        // Stops the state subscriptions before the binding's view goes away, so the consumers do
        // not touch a destroyed view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView() = with(binding) {
        helpFaqRecyclerView.layoutManager = LinearLayoutManager(
            helpFaqRecyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        helpFaqRecyclerView.adapter = adapter
    }

    private fun bindChanges(): Unit = with(binding) {
        viewModel.getStateChanges()
            .map { it.isLoadingViewVisible }
            .subscribeChanges {
                helpFaqLoadingView.isVisible = it
            }

        viewModel.getStateChanges()
            .map { it.items }
            .subscribeChanges {
                adapter.submitList(it)
            }

        viewModel.getStateChanges()
            .map { it.error }
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // An empty string means there is no error. Each non-empty error value that is
                // emitted shows its own long snackbar.
                if (it.isNotEmpty()) {
                    Snackbar.make(helpFaqRootContainer, it, Snackbar.LENGTH_LONG).show()
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Passes this fragment's scheduler provider and disposable container to the shared helper, so
     * these subscriptions are also cleared in onDestroyView.
     */
    private fun <T> Observable<T>.subscribeChanges(consumer: (T) -> Unit) =
        subscribeChanges(schedulerProvider, compositeDisposable, consumer)
}
