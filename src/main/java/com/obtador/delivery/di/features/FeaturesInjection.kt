/*
 * Collects twenty feature injection modules into one list, covering the router, tracker, push
 * notifications, splash screen, login, profile, help, hubs, statistics, billing, booked shifts and
 * each driver state screen.
 */
package com.obtador.delivery.di.features

/**
 * A Kotlin object, so the list is built once, on first access, and then shared.
 */
object FeaturesInjection {
    /**
     * Every feature module, loaded together so each can resolve the others' get() calls.
     */
    val modules = listOf(
        routerInjectionModule,
        trackerInjectionModule,
        pushNotificationsInjectionModule,
        splashscreenInjectionModule,
        loginInjectionModule,
        profileInjectionModule,
        helpInjectionModule,
        hubsInjectionModule,
        statisticsInjectionModule,
        billingInjectionModule,
        bookedShiftsInjectionModule,
        driverStateInjectionModule,
        driverNotShiftedInjectionModule,
        driverUpcomingShiftInjectionModule,
        driverSwitchOnDutyInjectionModule,
        driverHubPresenceInjectionModule,
        driverWaitingTourInjectionModule,
        driverBagCollectionInjectionModule,
        driverTouringInjectionModule,
        driverTourEndedInjectionModule
    )
}
