package com.obtador.delivery.di

import com.obtador.delivery.R
import com.obtador.delivery.features.common.notification.NotificationFactory
import com.obtador.delivery.features.common.notification.NotificationFactoryImpl
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.common.schedulers.StandardSchedulerProvider
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisherImpl
import com.obtador.delivery.features.stateworker.subscriber.StateWorkerSubscriber
import com.obtador.delivery.features.stateworker.subscriber.StateWorkerSubscriberImpl
import java.time.Clock
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Object containing libraries implementations injection module.
 */
object LibrariesInjection {

    /**
     * Schedulers, time, locale, notifications and the state worker's bus, shared by every feature.
     * The state worker subscriber is a single: it registers itself on the one EventBus.
     */
    private val commonModule = module {
        single<SchedulerProvider> { StandardSchedulerProvider() }
        single<Clock> { Clock.systemDefaultZone() }
        factory<Locale> { Locale.getDefault() }
        single<NotificationFactory> {
            NotificationFactoryImpl(HomeActivity::class.java, R.drawable.obtador, androidContext().packageName)
        }
        single<EventBus> { EventBus.getDefault() }
        single<StateWorkerPublisher> { StateWorkerPublisherImpl(get()) }
        single<StateWorkerSubscriber> { StateWorkerSubscriberImpl(get()) }
    }

    /**
     * Koin modules containing libraries implementations dependency injections.
     */
    val modules = listOf(thotInjectionModule, commonModule)
}
