/*
 * Shows the splash screen: on start it hides the host's app and bottom bars and asks the view
 * model to log, and it turns the view model's state stream into a progress bar and navigation. The
 * view model and router are fetched from Koin on first use. Three subscriptions, one per state
 * flag, live from onViewCreated until onDestroyView and are all held in one CompositeDisposable.
 */
package com.obtador.delivery.features.splashscreen.view

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.obtador.delivery.features.common.presentation.NavigationOwner
import com.obtador.delivery.features.common.presentation.delegate.FragmentViewBindingPropertyDelegate
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.splashscreen.R
import com.obtador.delivery.features.splashscreen.core.SplashscreenAction
import com.obtador.delivery.features.splashscreen.core.SplashscreenViewModel
import com.obtador.delivery.features.splashscreen.databinding.FragmentSplashscreenBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class SplashscreenFragment : Fragment(R.layout.fragment_splashscreen) {

    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentSplashscreenBinding::bind)

    private val viewModel by lazy { getViewModel<SplashscreenViewModel>() }
    private val router by lazy { getKoin().get<Router>() }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        (activity as? NavigationOwner)?.let { owner ->
            owner.hideAppBar()
            owner.hideBottomBar()
        }
        // Runs on every start, so coming back to this fragment sends Log again.
        viewModel.handle(SplashscreenAction.Log)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel
            .getStateChanges()
            .map { it.isLoading }
            .distinctUntilChanged()
            .subscribe { isLoading ->
                binding.splashscreenLoaderProgressBar.isVisible = isLoading
            }
            .addTo(disposable)
        // With distinctUntilChanged, navigation runs when the flag first arrives as true or flips
        // to true, not on each repeated true.
        viewModel
            .getStateChanges()
            .map { it.isShowLogin }
            .distinctUntilChanged()
            .subscribe { isShowLogin ->
                if (isShowLogin) router.openLogin()
            }
            .addTo(disposable)
        viewModel
            .getStateChanges()
            .map { it.isShowHome }
            .distinctUntilChanged()
            .subscribe { isShowHome ->
                if (isShowHome) router.openDriverState()
            }
            .addTo(disposable)
    }

    override fun onDestroyView() {
        // Ends the state subscriptions so that no callback reaches the binding after the view is
        // torn down.
        disposable.clear()
        super.onDestroyView()
    }
}
