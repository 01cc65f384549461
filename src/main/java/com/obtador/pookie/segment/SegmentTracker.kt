/*
 * Adapts the Tracker interface to Segment. Each event's custom and own properties are merged into
 * one Properties object and sent as a screen or track call. User id, flush and reset pass straight
 * through AnalyticsWrapper.
 */
package com.obtador.pookie.segment

import android.content.Context
import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType
import com.obtador.pookie.core.Tracker
import com.obtador.pookie.core.TrackerIdentifier
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class SegmentTracker(private val analyticsWrapper: AnalyticsWrapper) :
    Tracker {
  constructor(analytics: Analytics) : this(AnalyticsWrapper(analytics))

  companion object {
    object SegmentTrackerIdentifier : TrackerIdentifier
  }

  /**
   * Reached only through Builder, this builds an Analytics client that also records application
   * lifecycle events.
   */
  private constructor(context: Context, token: String) : this(
      Analytics.Builder(context, token).trackApplicationLifecycleEvents().build())

  data class Builder(val context: Context, val token: String) {
    fun build() = SegmentTracker(context, token)
  }

  /**
   * Every instance reports the same singleton identifier.
   */
  override val identifier: TrackerIdentifier
    get() = SegmentTrackerIdentifier

  override fun track(event: Event, customProperties: HashMap<String, String>) {
    val properties = Properties()
    customProperties.forEach { properties.put(it.key, it.value) }
    // Event properties are put after the custom ones, so on a shared key the event's value wins,
    // e.g. custom a=1 and event a=2 send a=2.
    event.properties?.forEach { properties.put(it.key, it.value) }

    // Diagnostic events send nothing to Segment; only SCREEN and ACTION reach it.
    when (event.type) {
      EventType.SCREEN -> analyticsWrapper.screen(event.name, properties)
      EventType.ACTION -> analyticsWrapper.track(event.name, properties)
      is EventType.DIAGNOSTIC -> Unit
    }
  }

  override fun setUserId(userId: String) {
    analyticsWrapper.identify(userId)
  }

  override fun flush() {
    analyticsWrapper.flush()
  }

  override fun reset() {
    analyticsWrapper.reset()
  }
}
