/*
 * Drives thot's HTTPLogger and pookie's SegmentTracker directly, without the app's wiring. A
 * recording HTTPProvider and a Segment source middleware capture what would go out. The thot test
 * checks when a batch is sent, what it holds, its headers and url, and what happens to it after a
 * failed send. The Segment test checks which events reach Segment and with which properties.
 */
package com.obtador.delivery.libraries

import android.preference.PreferenceManager
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.features.profile.tracker.ProfileLogoutEvent
import com.obtador.delivery.tracker.PookieTracker
import com.obtador.delivery.tracker.notshifted.NotShiftedOpeningEvent
import com.obtador.pookie.Pookie
import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType
import com.obtador.pookie.core.LogLevel
import com.obtador.pookie.core.TrackerIdentifier
import com.obtador.pookie.segment.SegmentTracker
import com.obtador.thot.logger.http.ThotError
import com.obtador.thot.logger.http.configuration.Configuration
import com.obtador.thot.logger.http.configuration.RecordingStrategy
import com.obtador.thot.logger.http.formatter.ElasticMetaData
import com.obtador.thot.logger.http.formatter.ElasticSearchRequestBodyFormatter
import com.obtador.thot.logger.http.httplogger.HTTPLogger
import com.obtador.thot.logger.http.httplogger.LogQueue
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPProvider
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPRequest
import com.obtador.thot.logger.http.httplogger.httpprovider.HTTPResponse
import com.obtador.thot.logger.http.storage.SharedPreferencesStorage
import com.segment.analytics.Analytics
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.ScreenPayload
import com.segment.analytics.integrations.TrackPayload
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** The rules that thot batches and pookie to Segment rest on. */
@RunWith(RobolectricTestRunner::class)
class LibrariesRulesTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thotSendsAFullBatchOldestFirstWithTheConfiguredHeadersAndRequeuesAFailedOne() {
        val sent = mutableListOf<HTTPRequest>()
        // Answers are handed out in order: the first send fails and the second succeeds. A third
        // send would make removeFirst throw, so the test also requires exactly two sends.
        val replies = ArrayDeque(listOf(HTTPResponse.Failure(ThotError.ApiError), HTTPResponse.Success))
        val provider = object : HTTPProvider {
            override fun send(request: HTTPRequest, callback: (result: HTTPResponse) -> Unit) {
                sent += request
                callback(replies.removeFirst())
            }
        }
        val headers = hashMapOf("Authorization" to "secret", "Content-Type" to "application/x-ndjson")
        // The queue is passed in so the test can read its size between calls.
        val queue = LogQueue()
        // Batch(2) sends as soon as two entries are queued, and only then.
        val logger = HTTPLogger(app, Configuration(URL("http://localhost:8089/elk/_bulk"), RecordingStrategy.Batch(2),
            SharedPreferencesStorage(PreferenceManager.getDefaultSharedPreferences(app)), headers,
            ElasticSearchRequestBodyFormatter(ElasticMetaData("thot", "thot"))), queue, provider)
        // Takes the name from every body line that has one, which skips the ndjson index lines
        // between documents.
        val names = { r: HTTPRequest -> r.body.lines().filter { it.contains("\"name\"") }.map { JSONObject(it).getString("name") } }

        logger.info("a")
        assertTrue(sent.isEmpty())
        logger.info("b") // full batch sent, the server fails: both back in the queue
        assertEquals(2, queue.size())
        logger.info("c") // the two oldest go again
        // Both sends carried a and b, oldest first. c was logged after the retry and stays queued,
        // so the queue holds one.
        assertEquals(listOf(listOf("a", "b"), listOf("a", "b")), sent.map(names))
        assertEquals(1, queue.size())
        // The configured headers and url are passed through unchanged to each request.
        assertEquals(headers, sent[1].headers)
        assertEquals(URL("http://localhost:8089/elk/_bulk"), sent[1].url)
    }

    @Test
    fun segmentGetsScreensAndActionsWithTheEventsCategoryAndNoDiagnosticsOrEventsForOtherTrackers() {
        // Segment runs the middleware on its own thread while the test reads the list, so a
        // concurrent list is used.
        val payloads = CopyOnWriteArrayList<BasePayload>()
        val analytics = Analytics.Builder(app, "rules-key")
            .useSourceMiddleware { chain -> payloads += chain.payload(); chain.proceed(chain.payload()) }.build()
        val pookie = Pookie().registerTracker(SegmentTracker(analytics))
        // A global category is set, but the screen below still reports its own category. The
        // event's value wins, while city is kept.
        pookie.setCustomProperty("category", "custom")
        pookie.setCustomProperty("city", "Paris")
        val tracker = PookieTracker(pookie)

        tracker.trackScreen(NotShiftedOpeningEvent)
        // A diagnostic event and an event aimed at another tracker's identifier are the two that
        // must not reach Segment.
        pookie.track(object : Event("diagnostic", EventType.DIAGNOSTIC(LogLevel.ERROR)) {})
        pookie.track(object : Event("elsewhere", EventType.ACTION, null, listOf(object : TrackerIdentifier {})) {})
        tracker.trackAction(ProfileLogoutEvent)
        // The action is tracked last, so once a track payload arrives the earlier events have been
        // handled. Exactly two payloads then means the diagnostic and the foreign event were
        // dropped.
        waitUntil(60_000) { payloads.any { it is TrackPayload } }

        assertEquals(2, payloads.size)
        val screen = payloads[0] as ScreenPayload
        assertEquals("not_shifted_screen_opening", screen.name())
        assertEquals(mapOf("category" to "not_shifted", "city" to "Paris"), screen.properties().toMap())
        val action = payloads[1] as TrackPayload
        assertEquals("profile_logout", action.event())
        assertEquals("profile", action.properties()["category"])
    }
}
