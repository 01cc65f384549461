/*
 * Turns the contact-us configuration into a tappable list and opens the chosen entry. loadItems
 * keeps two lists in the state: itemsModel holds the full models, and items holds the title rows
 * built from them. selectItem later looks up the model in itemsModel by a row's index, fetches the
 * driver id and passes the item to open, which calls the router. Each failure along the way ends
 * as an error text in the state, and every subscription is added to one composite disposable that
 * onCleared disposes.
 */
package com.obtador.delivery.features.help.contactus.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.help.contactus.core.interactor.GetContactUsItemsInteractor
import com.obtador.delivery.features.help.contactus.core.interactor.GetDriverIdInteractor
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemError
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemModel
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemsResultModel
import com.obtador.delivery.features.help.contactus.core.model.HelpContactUsAction
import com.obtador.delivery.features.help.contactus.core.presentation.HelpContactUsViewModel
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsItemState
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsState
import com.obtador.delivery.features.help.contactus.interactor.model.GetDriverIdResultModel
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.thot.core.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Shows the web and e-mail items of the contact-us list; unusable items are logged and left out.
 * Each shown item keeps its index in itemsModel. A selected item is opened with the driver id put
 * in place of {worker_id} in its url or subject.
 */
internal class HelpContactUsViewModelImpl(
    private val getContactUsItemsInteractor: GetContactUsItemsInteractor,
    private val getDriverIdInteractor: GetDriverIdInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val resources: HelpContactUsResources,
    private val thot: Logger,
    private val router: Router,
    initialState: HelpContactUsState = HelpContactUsState()
) : HelpContactUsViewModel(initialState) {

    companion object {
        /**
         * The placeholder is matched ignoring case, so {WORKER_ID} is replaced too, and every
         * occurrence is replaced.
         */
        private const val WORKER_ID_FORMAT = "{worker_id}"
    }

    /**
     * Created on first use. Once onCleared disposes it, any subscription added later is disposed
     * at once, which RxJava does for a disposed CompositeDisposable.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun handle(action: HelpContactUsAction) = when (action) {
        is HelpContactUsAction.LoadItems -> loadItems()
        is HelpContactUsAction.SelectItem -> selectItem(action.index)
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops pending loads and driver id lookups from writing
        // state afterwards.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The loading flag is set and the old error cleared on subscribe. A failure keeps the
     * previously loaded items and only sets the error text.
     */
    private fun loadItems() {
        getContactUsItemsInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { transform { state -> state.copy(isLoading = true, error = "") } }
            .subscribe { result ->
                when (result) {
                    is ContactUsItemsResultModel.Success -> transform { state ->
                        state.copy(
                            isLoading = false,
                            itemsModel = result.items,
                            items = result.items.toItemsState()
                        )
                    }

                    is ContactUsItemsResultModel.Failure -> transform { state ->
                        state.copy(isLoading = false, error = resources.getItemsError)
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * mapIndexedNotNull numbers the items before dropping any, so for [web, unknown, email] the
     * rows carry indices 0 and 2, not 0 and 1. An unknown item only produces a warning.
     */
    private fun List<ContactUsItemModel>.toItemsState(): List<HelpContactUsItemState> =
        mapIndexedNotNull { index, item ->
            when (item) {
                is ContactUsItemModel.ContactUsWebItemModel -> HelpContactUsItemState(index, item.title)
                is ContactUsItemModel.ContactUsEmailItemModel -> HelpContactUsItemState(index, item.title)
                is ContactUsItemModel.ContactUsUnknownItemModel -> {
                    thot.warning(item.error.toMessage())
                    null
                }
            }
        }

    /**
     * Each error kind maps to its own log text, and UnknownAction also passes its action to the
     * resource.
     */
    private fun ContactUsItemError.toMessage(): String = when (this) {
        is ContactUsItemError.WebActionMissingUrl -> resources.webActionMissingUrlError
        is ContactUsItemError.EmailActionMissingTo -> resources.emailActionMissingToError
        is ContactUsItemError.EmailActionMissingSubject -> resources.emailActionMissingSubjectError
        is ContactUsItemError.UnknownAction -> resources.unknownAction(action)
    }

    /**
     * Clears any earlier error, then reads itemsModel from the first state getStateChanges emits;
     * blockingFirst waits on the calling thread for it. An index outside the list gives null, and
     * like an unknown item this ends in the invalid-selection error with no driver id request.
     */
    private fun selectItem(index: Int) {
        transform { state -> state.copy(error = "") }
        val item = getStateChanges().blockingFirst().itemsModel.getOrNull(index)
        if (item !is ContactUsItemModel.ContactUsWebItemModel && item !is ContactUsItemModel.ContactUsEmailItemModel) {
            transform { state -> state.copy(error = resources.invalidSelectedItemError) }
            return
        }
        getDriverIdInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is GetDriverIdResultModel.Success -> open(item, result.id.toString())
                    is GetDriverIdResultModel.Failure -> transform { state ->
                        state.copy(error = resources.getDriverIdError)
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * Only the web url or the e-mail subject gets the driver id; the recipient is passed
     * unchanged. A RouteOpeningException becomes an error text chosen by item type, and no other
     * exception is caught here.
     */
    private fun open(item: ContactUsItemModel, driverId: String) {
        try {
            when (item) {
                is ContactUsItemModel.ContactUsWebItemModel ->
                    router.openWebPage(item.url.replace(WORKER_ID_FORMAT, driverId, ignoreCase = true))
                is ContactUsItemModel.ContactUsEmailItemModel ->
                    router.openEmail(item.to, item.subject.replace(WORKER_ID_FORMAT, driverId, ignoreCase = true))
                is ContactUsItemModel.ContactUsUnknownItemModel -> Unit
            }
        } catch (exception: RouteOpeningException) {
            transform { state ->
                state.copy(
                    error = if (item is ContactUsItemModel.ContactUsWebItemModel) resources.openingInternetAppError
                    else resources.openingEmailAppError
                )
            }
        }
    }
}
