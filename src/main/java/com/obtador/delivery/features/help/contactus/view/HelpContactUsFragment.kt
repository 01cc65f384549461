/*
 * Shows the contact-us list by rendering view-model state into a recycler view, a loading
 * indicator and a snackbar, and sends item clicks back to the view model as actions. Subscriptions
 * are created in onViewCreated and collected in one composite that is cleared in onDestroyView.
 * Loading is requested on every onStart, so items are fetched again each time the screen becomes
 * visible.
 */
package com.obtador.delivery.features.help.contactus.view

import android.os.Bundle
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
import com.obtador.delivery.features.help.contactus.core.model.HelpContactUsAction
import com.obtador.delivery.features.help.contactus.core.presentation.HelpContactUsViewModel
import com.obtador.delivery.features.help.contactus.view.adapter.HelpContactUsAdapter
import com.obtador.delivery.features.help.databinding.FragmentHelpContactUsBinding
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class HelpContactUsFragment : Fragment(R.layout.fragment_help_contact_us) {

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentHelpContactUsBinding::bind)
    private val viewModel: HelpContactUsViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()

    private val adapter: HelpContactUsAdapter by lazy { HelpContactUsAdapter() }
    /**
     * Lazily created and kept for the whole fragment lifetime, so it can take new subscriptions
     * each time the view is recreated from the back stack.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the adapter and its click stream before the state bindings start delivering
        // lists to that adapter.
        setupRecyclerView()
        bindChanges()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background or from another screen triggers
        // a fresh load.
        viewModel.handle(HelpContactUsAction.LoadItems)
    }

    override fun onResume() {
        super.onResume()
        (activity as? NavigationOwner)?.apply {
            setAppBarTitle(R.string.help_contact_us_title)
            hideBottomBar()
        }
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose because the same composite serves the next view of this
        // fragment instance, while a disposed composite would immediately dispose anything added
        // later.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.helpContactUsRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@HelpContactUsFragment.adapter
        }

        // Each click becomes a SelectItem action carrying the emitted value.
        adapter.onClickChanges()
            .subscribe { viewModel.handle(HelpContactUsAction.SelectItem(it)) }
            .addTo(compositeDisposable)
    }

    private fun bindChanges() {
        binding.run {
            // Each state field gets its own subscription, so every new state reaches the three
            // consumers independently.
            viewModel.getStateChanges()
                .map { it.isLoading }
                .subscribeChanges { helpContactUsLoadingView.isVisible = it }

            viewModel.getStateChanges()
                .map { it.items }
                .subscribeChanges { adapter.submitList(it) }

            viewModel.getStateChanges()
                .map { it.error }
                .subscribeChanges {
                    // An empty string means there is no error, so no snackbar is shown.
                    if (it.isNotEmpty()) {
                        Snackbar.make(helpContactUsRootContainer, it, Snackbar.LENGTH_LONG).show()
                    }
                }
        }
    }

    /**
     * Passes this fragment's scheduler provider and composite to the shared subscribeChanges
     * helper, so every subscription made here is cleared together with the view.
     */
    private fun <T> Observable<T>.subscribeChanges(block: (t: T) -> Unit) {
        subscribeChanges(
            schedulerProvider = schedulerProvider,
            compositeDisposable = compositeDisposable,
            consumer = block
        )
    }
}
