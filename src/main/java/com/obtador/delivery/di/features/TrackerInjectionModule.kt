/*
 * Wires analytics into Koin: one app-wide Pookie gets a Segment tracker keyed by a string
 * resource, and PookieTracker is what callers receive as Tracker.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.R
import com.obtador.delivery.tracker.PookieTracker
import com.obtador.delivery.tracker.Tracker
import com.obtador.pookie.Pookie
import com.obtador.pookie.segment.SegmentTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val trackerInjectionModule = module {

    single {
        Pookie().registerTracker(SegmentTracker.Builder(androidContext(), androidContext().getString(R.string.segment_api_key)).build())
    }

    // get() resolves the Pookie singleton defined above by its type.
    single<Tracker> { PookieTracker(get()) }
}
