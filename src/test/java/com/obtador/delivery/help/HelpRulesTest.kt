/*
 * Builds the help, contact-us and hubs view models from their real interactors and resources, over
 * hand-written repositories, services and routers, and checks the state they publish. Each test
 * keeps the data in a mutable Single or flag that the fakes read on every call, so one view model
 * is driven through success and then failure without being rebuilt. The help test moves a
 * TestScheduler by hand to step its 30-second poll. Contact-us and hubs run on trampoline
 * schedulers, so each call has finished before the next assertion. Every log call is recorded by
 * name in a list that the tests count.
 */
package com.obtador.delivery.help

import com.obtador.delivery.AppHost
import com.obtador.delivery.R
import com.obtador.delivery.features.common.schedulers.TestSchedulerProvider
import com.obtador.delivery.features.common.schedulers.TrampolineSchedulerProvider
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemError
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemModel
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemsResultModel
import com.obtador.delivery.features.help.contactus.core.model.HelpContactUsAction
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsItemState
import com.obtador.delivery.features.help.contactus.core.repository.GetContactUsItemsRepository
import com.obtador.delivery.features.help.contactus.core.repository.GetDriverIdRepository
import com.obtador.delivery.features.help.contactus.core.repository.model.ContactUsItemDataModel
import com.obtador.delivery.features.help.contactus.interactor.GetContactUsItemsInteractorImpl
import com.obtador.delivery.features.help.contactus.interactor.GetDriverIdInteractorImpl
import com.obtador.delivery.features.help.contactus.presentation.HelpContactUsResourcesImpl
import com.obtador.delivery.features.help.contactus.presentation.HelpContactUsViewModelImpl
import com.obtador.delivery.features.help.home.core.interactor.RouteCallDeliveryStandardInteractor
import com.obtador.delivery.features.help.home.core.repository.GetDriverCompanyRepository
import com.obtador.delivery.features.help.home.core.repository.model.DriverCompanyDataModel
import com.obtador.delivery.features.help.home.core.repository.model.ShiftDataModel
import com.obtador.delivery.features.help.home.interactor.GetDriverCompanyInteractorImpl
import com.obtador.delivery.features.help.home.presentation.HelpResourcesImpl
import com.obtador.delivery.features.help.home.presentation.HelpViewModelImpl
import com.obtador.delivery.features.hubs.interactor.GetAvailableHubsInteractorImpl
import com.obtador.delivery.features.hubs.interactor.RouteHubAddressInteractorImpl
import com.obtador.delivery.features.hubs.presentation.HubsResourcesImpl
import com.obtador.delivery.features.hubs.presentation.HubsViewModelImpl
import com.obtador.delivery.features.hubs.repository.GetAvailableHubsRepositoryImpl
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.network.config.AvailableHubIdsException
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.hubs.HubService
import com.obtador.delivery.network.hubs.model.HubRemoteModel
import com.obtador.pookie.Pookie
import com.obtador.thot.core.Logger
import com.obtador.thot.core.log.Log
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** The rules under the help sheet, contact us and hubs: options by duty status and company, contact item mapping, the hub filter. */
@RunWith(RobolectricTestRunner::class)
class HelpRulesTest {
    @After fun tearDown() = AppHost.finish() // the app's Application started Koin

    /**
     * Expected messages are read from the same resources the view models get, so the assertions
     * compare exact strings without hard-coding any text.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Only the name of each log is kept; the tests count these names to check how many entries
     * were logged.
     */
    private val logged = mutableListOf<String>()
    private val thot = object : Logger() {
        override fun applicationWillTerminate() = Unit
        override fun log(log: Log) { logged += log.name }
        override fun clear() = Unit
    }
    /**
     * A JDK dynamic proxy of interface T whose every method returns null. With Kotlin's `by`
     * delegation, a test object overrides only the members it needs, and only those members may be
     * called; a method with a primitive return would fail on the null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun optionsFollowDutyStatusAndCompanyAndArePolledEvery30s() {
        var company: Single<DriverCompanyDataModel> = Single.just(DriverCompanyDataModel("Obtador", null, null))
        // Nothing on this scheduler runs until triggerActions or advanceTimeBy is called, so each
        // poll happens exactly when the test steps time.
        val scheduler = TestScheduler()
        val viewModel = HelpViewModelImpl(GetDriverCompanyInteractorImpl(object : GetDriverCompanyRepository {
            override fun invoke() = Single.defer { company } // asked again on each poll, as the server is
        }), object : RouteCallDeliveryStandardInteractor {
            override fun invoke() = Completable.complete()
        }, HelpResourcesImpl(resources), TestSchedulerProvider(scheduler), Pookie())
        // Pairs the five visibility flags with their names and keeps the visible ones in declared
        // order. Each result is paired with the error text, so one assertEquals checks both the
        // options and the error.
        fun shown() = viewModel.getStateChanges().blockingFirst().run {
            listOf("call" to isCallVisible, "chat" to isChatVisible, "contact" to isContactVisible, "faq" to isFaqVisible,
                "hubs" to isHubsVisible).filter { it.second }.map { it.first } to error
        }
        // The new value is picked up by the defer above when the next poll subscribes. Moving the
        // clock exactly 30 s fires one poll.
        fun next(data: DriverCompanyDataModel) {
            company = Single.just(data)
            scheduler.advanceTimeBy(30, TimeUnit.SECONDS)
        }
        viewModel.getStatus()
        // Runs the first fetch at time zero without moving the clock.
        scheduler.triggerActions()
        assertEquals(listOf("contact", "faq", "hubs") to "", shown()) // internal, off duty
        next(DriverCompanyDataModel("AE", ShiftDataModel(1, false), null)) // internal, on duty
        // A shift with an ended flag of false turns call and chat on and contact off, compared
        // with the off-duty case.
        assertEquals(listOf("call", "chat", "faq", "hubs") to "", shown())
        next(DriverCompanyDataModel("Obtador", null, ShiftDataModel(1, true))) // a shift still on
        assertEquals(listOf("call", "chat", "faq", "hubs") to "", shown())
        next(DriverCompanyDataModel("obtador", null, ShiftDataModel(1, null))) // not internal: the match is exact
        assertEquals(listOf("call", "chat", "faq", "hubs") to "", shown())
        // Polling is stopped and restarted so the failing Single is read at once by
        // triggerActions, rather than after another 30 s.
        company = Single.error(RuntimeException("offline"))
        viewModel.stopGetStatus()
        viewModel.getStatus()
        scheduler.triggerActions()
        // On a failed fetch every option is hidden and the generic help error is shown.
        assertEquals(emptyList<String>() to resources.getString(R.string.help_error_message), shown())
    }

    @Test
    fun contactItemsAreMappedByActionOnlyUsableOnesShownAndOpenedWithTheDriverId() {
        // Five entries, each covering one mapping case: a valid email, an email with an empty
        // subject, a valid web link, a web link with no url, and an action name the interactor
        // does not know.
        var items = Single.just(listOf(
            ContactUsItemDataModel("Mail", "email", "a@b.test", "Driver {WORKER_ID}", null),
            ContactUsItemDataModel("No subject", "email", "a@b.test", "", null),
            ContactUsItemDataModel("Site", "web", null, null, "https://b.test/?w={worker_id}"),
            ContactUsItemDataModel("No url", "web", null, null, null),
            ContactUsItemDataModel("Call", "phone", null, null, null)))
        val interactor = GetContactUsItemsInteractorImpl(object : GetContactUsItemsRepository { override fun invoke() = items })
        // There is one result per input, in input order. Invalid entries become
        // ContactUsUnknownItemModel carrying the reason, and an unknown action keeps its name
        // ("phone"). The placeholders are still in the text at this stage.
        assertEquals(listOf(ContactUsItemModel.ContactUsEmailItemModel("Mail", "a@b.test", "Driver {WORKER_ID}"),
            ContactUsItemModel.ContactUsUnknownItemModel(ContactUsItemError.EmailActionMissingSubject),
            ContactUsItemModel.ContactUsWebItemModel("Site", "https://b.test/?w={worker_id}"),
            ContactUsItemModel.ContactUsUnknownItemModel(ContactUsItemError.WebActionMissingUrl),
            ContactUsItemModel.ContactUsUnknownItemModel(ContactUsItemError.UnknownAction("phone"))),
            (interactor().blockingGet() as ContactUsItemsResultModel.Success).items)

        val opened = mutableListOf<String>()
        var appMissing = false
        // openEmail throws RouteOpeningException while appMissing is set, which is how the test
        // reaches the email-app error below.
        val router = object : Router by none() {
            override fun openEmail(to: String, subject: String) = if (appMissing) throw RouteOpeningException() else opened += "$to $subject"
            override fun openWebPage(url: String) { opened += url }
        }
        // The driver id 7 is what the placeholders are replaced with when an item is opened.
        val viewModel = HelpContactUsViewModelImpl(interactor, GetDriverIdInteractorImpl(object : GetDriverIdRepository {
            override fun invoke() = Single.just(7)
        }), TrampolineSchedulerProvider(), HelpContactUsResourcesImpl(resources), thot, router)
        fun state() = viewModel.getStateChanges().blockingFirst()
        viewModel.handle(HelpContactUsAction.LoadItems)
        // Only usable items are listed, and each keeps its index in the full list (0 and 2, not 0
        // and 1). SelectItem therefore refers to the original positions.
        assertEquals(listOf(HelpContactUsItemState(0, "Mail"), HelpContactUsItemState(2, "Site")), state().items)
        // One log per unusable entry: three of the five.
        assertEquals(3, logged.size)
        viewModel.handle(HelpContactUsAction.SelectItem(0))
        viewModel.handle(HelpContactUsAction.SelectItem(2))
        // Both the upper-case {WORKER_ID} and the lower-case {worker_id} placeholders became 7.
        assertEquals(listOf("a@b.test Driver 7", "https://b.test/?w=7"), opened)
        // Index 1 is the email with no subject, which is not selectable, so an invalid-selection
        // error is set and nothing opens.
        viewModel.handle(HelpContactUsAction.SelectItem(1))
        assertEquals(resources.getString(R.string.help_contact_us_invalid_selected_item_error), state().error)
        appMissing = true
        viewModel.handle(HelpContactUsAction.SelectItem(0))
        assertEquals(resources.getString(R.string.help_contact_us_opening_email_app_error), state().error)
        // The repository now fails, so loading again replaces the state's error with the load
        // error.
        items = Single.error(RuntimeException("no config"))
        viewModel.handle(HelpContactUsAction.LoadItems)
        assertEquals(resources.getString(R.string.help_contact_us_get_items_error), state().error)
    }

    @Test
    fun hubsAreKeptByTheConfiguredIdsSortedByNameAndNeedAnAddress() {
        // Four hubs. Concorde has no address, and Austerlitz is not among the configured ids
        // below.
        val hubs = object : HubService {
            override fun getHubs() = Single.just(Result.success(listOf(HubRemoteModel(1, "Zola", "1 rue Zola", null),
                HubRemoteModel(2, "Bastille", "2 place de la Bastille", null), HubRemoteModel(3, "Austerlitz", "3 quai", null),
                HubRemoteModel(4, "Concorde", null, null))))
        }
        // Ids 1, 2 and 4 are kept: 3 is dropped by the configuration and 4 for having no address.
        // The remaining two are sorted by name, so Bastille comes before Zola.
        var ids = Single.just(listOf(1, 2, 4))
        val config = object : ConfigService by none() { override fun getAvailableHubIds() = ids }
        val opened = mutableListOf<String>()
        val router = object : Router by none() { override fun openMap(address: String) { opened += address } }
        // A factory, so that a fresh view model can be built after the ids source has been swapped
        // to an error.
        fun viewModel() = HubsViewModelImpl(GetAvailableHubsInteractorImpl(GetAvailableHubsRepositoryImpl(hubs, config)),
            RouteHubAddressInteractorImpl(router), HubsResourcesImpl(resources), TrampolineSchedulerProvider(), thot)
        val viewModel = viewModel()
        viewModel.getHubs()
        assertEquals(listOf("Bastille", "Zola"), viewModel.getStateChanges().blockingFirst().hubsState.map { it.name })
        assertEquals(1, logged.size) // Concorde has no address
        // openHub takes the hub id: id 2 is Bastille. The address reaches the map router with its
        // spaces turned into '+'.
        viewModel.openHub(2)
        assertEquals(listOf("2+place+de+la+Bastille"), opened)
        // Id 3 was filtered out by the configuration, so selecting it gives the invalid-hub error
        // instead of opening a map.
        viewModel.openHub(3)
        assertEquals(resources.getString(R.string.hubs_invalid_selected_hub), viewModel.getStateChanges().blockingFirst().error)

        // An error from the configured ids fails the whole load, and the new view model shows the
        // hubs error.
        ids = Single.error(AvailableHubIdsException())
        val failed = viewModel().apply { getHubs() }.getStateChanges().blockingFirst()
        assertEquals(resources.getString(R.string.hubs_get_available_hubs_error), failed.error)
    }
}
