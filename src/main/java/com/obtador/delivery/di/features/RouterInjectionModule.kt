/*
 * Builds one instance of each feature router and combines them into a single RouterImpl, then
 * exposes that one object to Koin under three interfaces. The feature routers are plain local
 * values created while the module block runs, not Koin definitions, so they can only be reached
 * through RouterImpl. Any class that asks Koin for Router, RouterHost or ExternalRouterHost gets
 * the same RouterImpl, so whatever state it holds is shared by every caller.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.driver.switchonduty.router.DriverSwitchOnDutyRouterImpl
import com.obtador.delivery.features.billing.perioddetails.router.DriverBillingPeriodDetailsRouterImpl
import com.obtador.delivery.features.billing.periods.router.DriverBillingPeriodsRouterImpl
import com.obtador.delivery.features.bookedshifts.router.BookedShiftsRouterImpl
import com.obtador.delivery.features.driver.bagcollection.router.DriverBagCollectionRouterImpl
import com.obtador.delivery.features.driver.hubpresence.router.DriverHubPresenceRouterImpl
import com.obtador.delivery.features.driver.notshifted.router.DriverNotShiftedRouterImpl
import com.obtador.delivery.features.driver.state.router.DriverStateRouterImpl
import com.obtador.delivery.features.driver.tourended.router.DriverTourEndedRouterImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.router.DriverTouringMealVouchersRouterImpl
import com.obtador.delivery.features.driver.touring.router.DriverTouringRouterImpl
import com.obtador.delivery.features.driver.upcomingshift.router.DriverUpcomingShiftRouterImpl
import com.obtador.delivery.features.driver.waitingtour.router.DriverWaitingTourRouterImpl
import com.obtador.delivery.features.help.chat.router.HelpChatRouterImpl
import com.obtador.delivery.features.help.contactus.router.HelpContactUsRouterImpl
import com.obtador.delivery.features.help.faq.router.HelpFaqRouterImpl
import com.obtador.delivery.features.help.home.router.HelpHomeRouterImpl
import com.obtador.delivery.features.hubs.router.HubsRouterImpl
import com.obtador.delivery.features.login.router.LoginRouterImpl
import com.obtador.delivery.features.profile.router.ProfileRouterImpl
import com.obtador.delivery.features.router.ExternalRouterHost
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.router.RouterHost
import com.obtador.delivery.features.router.RouterImpl
import com.obtador.delivery.features.splashscreen.router.SplashscreenRouterImpl
import com.obtador.delivery.features.statistics.router.StatisticsRouterImpl

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin's module function runs this block at once to collect definitions, so every router below is
 * constructed when this top-level property is first initialised, not when something first injects
 * a router.
 */
val routerInjectionModule: Module = module {
    // Each feature router is created exactly once here and handed to RouterImpl. Nothing else in
    // this block keeps a reference, so no second instance of any of them is made.
    val splashscreenRouterImpl: SplashscreenRouterImpl = SplashscreenRouterImpl()
    val loginRouterImpl: LoginRouterImpl = LoginRouterImpl()
    val profileRouterImpl: ProfileRouterImpl = ProfileRouterImpl()
    val driverStateRouterImpl: DriverStateRouterImpl = DriverStateRouterImpl()
    val driverBagCollectionRouterImpl: DriverBagCollectionRouterImpl = DriverBagCollectionRouterImpl()
    val driverHubPresenceRouterImpl: DriverHubPresenceRouterImpl = DriverHubPresenceRouterImpl()
    val driverNotShiftedRouterImpl: DriverNotShiftedRouterImpl = DriverNotShiftedRouterImpl()
    val driverSwitchOnDutyRouterImpl: DriverSwitchOnDutyRouterImpl = DriverSwitchOnDutyRouterImpl()
    val driverTouringRouterImpl: DriverTouringRouterImpl = DriverTouringRouterImpl()
    val driverTourEndedRouterImpl: DriverTourEndedRouterImpl = DriverTourEndedRouterImpl()
    val driverWaitingTourRouterImpl: DriverWaitingTourRouterImpl = DriverWaitingTourRouterImpl()
    val driverUpcomingShiftRouterImpl: DriverUpcomingShiftRouterImpl = DriverUpcomingShiftRouterImpl()
    val helpHomeRouterImpl: HelpHomeRouterImpl = HelpHomeRouterImpl()
    val helpContactUsRouterImpl: HelpContactUsRouterImpl = HelpContactUsRouterImpl()
    val helpFaqRouterImpl: HelpFaqRouterImpl = HelpFaqRouterImpl()
    val helpChatRouterImpl: HelpChatRouterImpl = HelpChatRouterImpl()
    val driverBillingPeriodsRouterImpl: DriverBillingPeriodsRouterImpl = DriverBillingPeriodsRouterImpl()
    val driverBillingPeriodDetailsRouterImpl: DriverBillingPeriodDetailsRouterImpl = DriverBillingPeriodDetailsRouterImpl()
    val statisticsRouterImpl: StatisticsRouterImpl = StatisticsRouterImpl()
    val hubsRouterImpl: HubsRouterImpl = HubsRouterImpl()
    val bookedShiftsRouterImpl: BookedShiftsRouterImpl = BookedShiftsRouterImpl()
    val driverTouringMealVouchersRouterImpl = DriverTouringMealVouchersRouterImpl()
    // The arguments are passed by name, so their order differs from the declarations above without
    // effect. Adding a feature router means declaring it above and passing it under its matching
    // parameter name.
    val routerImpl: RouterImpl = RouterImpl(
        splashscreenRouter = splashscreenRouterImpl,
        loginRouter = loginRouterImpl,
        profileRouter = profileRouterImpl,
        driverStateRouter = driverStateRouterImpl,
        driverBagCollectionRouter = driverBagCollectionRouterImpl,
        driverHubPresenceRouter = driverHubPresenceRouterImpl,
        driverNotShiftedRouter = driverNotShiftedRouterImpl,
        driverSwitchOnDutyRouter = driverSwitchOnDutyRouterImpl,
        driverTouringRouter = driverTouringRouterImpl,
        driverTourEndedRouter = driverTourEndedRouterImpl,
        driverWaitingTourRouter = driverWaitingTourRouterImpl,
        driverUpcomingShiftRouter = driverUpcomingShiftRouterImpl,
        helpHomeRouter = helpHomeRouterImpl,
        driverBillingPeriodsRouter = driverBillingPeriodsRouterImpl,
        driverBillingPeriodDetailsRouter = driverBillingPeriodDetailsRouterImpl,
        helpContactUsRouter = helpContactUsRouterImpl,
        helpFaqRouter = helpFaqRouterImpl,
        helpChatRouter = helpChatRouterImpl,
        hubsRouter = hubsRouterImpl,
        statisticsRouter = statisticsRouterImpl,
        bookedShiftsRouter = bookedShiftsRouterImpl,
        driverTouringMealVouchersRouter = driverTouringMealVouchersRouterImpl
    )

    single<Router> { routerImpl }
    // Registered under RouterHost as well, so code that depends on this type works with the same
    // instance that Router callers use.
    single<RouterHost> { routerImpl }
    // The third binding points at the same routerImpl too, so there are never two RouterImpl
    // instances.
    single<ExternalRouterHost> { routerImpl }
}
