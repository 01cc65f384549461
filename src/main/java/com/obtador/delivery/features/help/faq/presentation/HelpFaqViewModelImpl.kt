/*
 * Holds the FAQ screen state and loads it on request. LoadFaq runs the interactor on the io
 * scheduler and, when subscribed, shows loading and clears the error. When the result arrives, it
 * hides loading and either replaces the items or sets the localized error text. Every update goes
 * through transform with a copy of the state, and subscriptions are disposed in onCleared.
 */
package com.obtador.delivery.features.help.faq.presentation

import androidx.annotation.VisibleForTesting

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.help.faq.core.interactor.GetFaqInteractor
import com.obtador.delivery.features.help.faq.core.interactor.model.FaqModel
import com.obtador.delivery.features.help.faq.core.interactor.model.GetFaqError
import com.obtador.delivery.features.help.faq.core.interactor.model.GetFaqResultModel
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqResources
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqViewModel
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqAction
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqItemState
import com.obtador.delivery.features.help.faq.core.presentation.model.HelpFaqState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HelpFaqViewModelImpl(
    private val getFaqInteractor: GetFaqInteractor,
    private val resources: HelpFaqResources,
    private val schedulerProvider: SchedulerProvider,
    initialState: HelpFaqState = HelpFaqState()
) : HelpFaqViewModel(initialState) {

    /**
     * Created on first use; it collects the loadFaq subscriptions so that onCleared can dispose
     * all of them together.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * @See [HelpFaqViewModel.handle]
     */

    override fun handle(action: HelpFaqAction) = when (action) {
        is HelpFaqAction.LoadFaq -> loadFaq()
    }

    /**
     * @See [ViewModel.onCleared]
     */
    override fun onCleared() {
        // Disposing before the base cleanup stops any pending load from changing state after
        // clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }

    @VisibleForTesting
    internal fun loadFaq() {
        // doOnSubscribe runs as soon as subscribe is called, so loading shows before any result
        // arrives. The extra onErrorReturn maps any error that still reaches this point to the
        // same DEFAULT Failure.
        getFaqInteractor()
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                // Existing items stay while loading, and on failure they stay as well; only a
                // Success replaces them.
                transform { state ->
                    state.copy(
                        isLoadingViewVisible = true,
                        error = ""
                    )
                }
            }
            .onErrorReturn { GetFaqResultModel.Failure(GetFaqError.DEFAULT) }
            .subscribe { result ->
                when (result) {
                    is GetFaqResultModel.Success -> transform { state ->
                        state.copy(
                            isLoadingViewVisible = false,
                            items = result.items.map { it.toHelpFaqItemState() }
                        )
                    }

                    is GetFaqResultModel.Failure -> transform { state ->
                        state.copy(
                            isLoadingViewVisible = false,
                            error = resources.getFaqError
                        )
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * Copies title and details unchanged, keeping the interactor's item order.
     */
    private fun FaqModel.toHelpFaqItemState(): HelpFaqItemState =
        HelpFaqItemState(
            title = title,
            details = details
        )
}
