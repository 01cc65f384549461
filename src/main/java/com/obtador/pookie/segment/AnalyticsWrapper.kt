/*
 * Forwards screen, track, identify, flush and reset calls unchanged to the wrapped Segment
 * Analytics instance, giving SegmentTracker a narrow type to hold instead of Analytics.
 */
package com.obtador.pookie.segment

import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class AnalyticsWrapper(private val analytics: Analytics) {

  fun screen(event: String, properties: Properties) {
    analytics.screen(event, properties)
  }

  fun track(event: String, properties: Properties) {
    analytics.track(event, properties)
  }

  fun identify(userId: String) {
    analytics.identify(userId)
  }

  fun flush() {
    analytics.flush()
  }

  fun reset() {
    analytics.reset()
  }
}
