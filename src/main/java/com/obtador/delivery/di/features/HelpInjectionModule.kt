/*
 * Registers Koin view-model definitions for three help screens: the help home, contact us and FAQ.
 * Each definition pulls shared services from the container with get(), then builds its chain by
 * hand: repository, then interactor, then view model, along with a screen-specific wrapper around
 * Android Resources. The repositories, interactors and resource wrappers are not registered in the
 * container, so each view model instance gets its own copies and no screen shares them. All three
 * blocks call androidContext(), so the module only works in a Koin start-up that has an Android
 * context set.
 */
package com.obtador.delivery.di.features

import android.content.res.Resources
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.help.contactus.core.interactor.GetContactUsItemsInteractor
import com.obtador.delivery.features.help.contactus.core.interactor.GetDriverIdInteractor
import com.obtador.delivery.features.help.contactus.core.presentation.HelpContactUsViewModel
import com.obtador.delivery.features.help.contactus.core.repository.GetContactUsItemsRepository
import com.obtador.delivery.features.help.contactus.core.repository.GetDriverIdRepository
import com.obtador.delivery.features.help.contactus.interactor.GetContactUsItemsInteractorImpl
import com.obtador.delivery.features.help.contactus.interactor.GetDriverIdInteractorImpl
import com.obtador.delivery.features.help.contactus.presentation.HelpContactUsResources
import com.obtador.delivery.features.help.contactus.presentation.HelpContactUsResourcesImpl
import com.obtador.delivery.features.help.contactus.presentation.HelpContactUsViewModelImpl
import com.obtador.delivery.features.help.contactus.repository.GetContactUsItemsRepositoryImpl
import com.obtador.delivery.features.help.contactus.repository.GetDriverIdRepositoryImpl
import com.obtador.delivery.features.help.faq.core.interactor.GetFaqInteractor
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqResources
import com.obtador.delivery.features.help.faq.core.presentation.HelpFaqViewModel
import com.obtador.delivery.features.help.faq.core.repository.GetFaqRepository
import com.obtador.delivery.features.help.faq.interactor.GetFaqInteractorImpl
import com.obtador.delivery.features.help.faq.presentation.HelpFaqResourcesImpl
import com.obtador.delivery.features.help.faq.presentation.HelpFaqViewModelImpl
import com.obtador.delivery.features.help.faq.repository.GetFaqRepositoryImpl
import com.obtador.delivery.features.help.home.core.interactor.GetDriverCompanyInteractor
import com.obtador.delivery.features.help.home.core.interactor.RouteCallDeliveryStandardInteractor
import com.obtador.delivery.features.help.home.core.presentation.HelpResources
import com.obtador.delivery.features.help.home.core.presentation.HelpViewModel
import com.obtador.delivery.features.help.home.core.repository.GetDeliveryStandardPhoneRepository
import com.obtador.delivery.features.help.home.core.repository.GetDriverCompanyRepository
import com.obtador.delivery.features.help.home.interactor.GetDriverCompanyInteractorImpl
import com.obtador.delivery.features.help.home.interactor.RouteCallDeliveryStandardInteractorImpl
import com.obtador.delivery.features.help.home.presentation.HelpResourcesImpl
import com.obtador.delivery.features.help.home.presentation.HelpViewModelImpl
import com.obtador.delivery.features.help.home.repository.GetDeliveryStandardPhoneRepositoryImpl
import com.obtador.delivery.features.help.home.repository.GetDriverCompanyRepositoryImpl
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.faq.FaqService
import com.obtador.delivery.network.remoteconfig.RemoteConfigServiceImpl
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.pookie.Pookie
import com.obtador.thot.core.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Help dependency injection.
 */
val helpInjectionModule: Module = module {

    // The home view model combines two flows: the driver's company, from local storage plus duty
    // status, and the route to call the delivery-standard phone line.
    viewModel<HelpViewModel> {

        val storage: DriverStorage = get()
        val service: WorkerService = get()
        // The repository takes bound function references rather than the storage and service
        // objects, so it can reach only getCurrentDriver and getDutyStatus. Both references are
        // tied to the instances resolved just above.
        val repository: GetDriverCompanyRepository = GetDriverCompanyRepositoryImpl(
            storage::getCurrentDriver,
            service::getDutyStatus)
        val interactor: GetDriverCompanyInteractor = GetDriverCompanyInteractorImpl(repository)
        val configService: ConfigService = get()
        // This uses the ConfigService resolved from the container. The contact-us block below
        // builds its own ConfigService instead.
        val deliveryStandardPhoneRepository: GetDeliveryStandardPhoneRepository = GetDeliveryStandardPhoneRepositoryImpl(configService)
        val router: Router = get()
        // Looking up the phone number and navigating are done together in one interactor, which is
        // why the same Router instance is passed in here.
        val callDeliveryStandardInteractor: RouteCallDeliveryStandardInteractor = RouteCallDeliveryStandardInteractorImpl(deliveryStandardPhoneRepository, router)
        // These Resources come from the application context, so strings resolved through
        // helpResources follow that context's configuration rather than an activity's.
        val resources: Resources = androidContext().resources
        val helpResources: HelpResources = HelpResourcesImpl(resources)
        val provider: SchedulerProvider = get()
        val pookie: Pookie = get()
        HelpViewModelImpl(interactor, callDeliveryStandardInteractor, helpResources, provider, pookie)
    }

    // Contact-us items come from remote config, and the driver id comes from local storage. These
    // are two separate interactors that the view model uses side by side.
    viewModel<HelpContactUsViewModel> {

        val config: FirebaseRemoteConfig = get()
        // This wraps the container's FirebaseRemoteConfig in a new RemoteConfigServiceImpl each
        // time the view model is created. It does not resolve ConfigService with get() as the help
        // home block does.
        val service: ConfigService = RemoteConfigServiceImpl(config)
        val repository: GetContactUsItemsRepository = GetContactUsItemsRepositoryImpl(service)
        val interactor: GetContactUsItemsInteractor = GetContactUsItemsInteractorImpl(repository)
        val storage: DriverStorage = get()
        // Here the whole DriverStorage is passed to the repository, unlike the home block, which
        // hands over only method references.
        val driverIdRepository: GetDriverIdRepository = GetDriverIdRepositoryImpl(storage)
        val driverIdInteractor: GetDriverIdInteractor = GetDriverIdInteractorImpl(driverIdRepository)
        val provider: SchedulerProvider = get()
        val resources: Resources = androidContext().resources
        val contactUsResources: HelpContactUsResources = HelpContactUsResourcesImpl(resources)
        // Logger and Router must both be defined in another loaded module; otherwise get() fails
        // when this view model is first requested.
        val logger: Logger = get()
        val router: Router = get()
        HelpContactUsViewModelImpl(interactor, driverIdInteractor, provider, contactUsResources, logger, router)
    }

    // The FAQ screen has the shortest chain: FaqService, then repository, then interactor, with no
    // storage or routing dependencies.
    viewModel<HelpFaqViewModel> {
        val service: FaqService = get()
        val repository: GetFaqRepository = GetFaqRepositoryImpl(service)
        val interactor: GetFaqInteractor = GetFaqInteractorImpl(repository)
        val resources: Resources = androidContext().resources
        val faqResources: HelpFaqResources = HelpFaqResourcesImpl(resources)
        val provider: SchedulerProvider = get()
        // The SchedulerProvider is the last constructor argument here, while the other two view
        // models take it in a middle position, so argument order differs between the three
        // constructors.
        HelpFaqViewModelImpl(interactor, faqResources, provider)
    }
}
