/*
 * Starts the whole app under Robolectric with AppHost, against StubServer, and checks the effects
 * seen outside the app. These are the notification manager, the server's recorded requests and
 * shipped logs, Segment's disk queue, and the user ids held by Crashlytics and the messaging
 * library. AppHost.prepare and finish bracket each test. Most steps go through waitUntil because
 * the work finishes on other threads.
 */
package com.obtador.delivery.libraries

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.login.view.LoginFragment
import com.obtador.delivery.features.profile.view.ProfileFragment
import com.obtador.delivery.features.pushnotifications.service.PushNotificationsService
import com.obtador.delivery.stubserver.StubServer
import com.obtador.thot.core.Logger
import io.smooch.core.User
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The push notification, thot log shipping, tracking and the identity in the outside libraries, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LibrariesJobsTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Parses each log document the server received as JSON and keeps those whose name field
     * matches.
     */
    private fun shipped(name: String) = StubServer.shippedLogs().map(::JSONObject).filter { it.getString("name") == name }

    @Test
    fun pushServiceSavesANewTokenAndShowsTheTourReadyNotification() {
        AppHost.launchLoggedIn()
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        // A new token is sent to the server under the logged-in driver's phone.
        service.onNewToken("fcm-token-d13")
        waitUntil { "fcm-token-d13" in StubServer.pushTokens("+33600000001") }

        val manager = app.getSystemService(NotificationManager::class.java)!!
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "tour_ready")))
        val plain = shadowOf(manager).getNotification(8383804)
        assertEquals(app.getString(R.string.tour_ready_push_notification_title), plain.extras.getString(Notification.EXTRA_TITLE))
        // Both pushes are posted under the same notification id, so the second replaces the first.
        // Only one notification remains, and it carries the express title because isExpress is
        // "true".
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "tour_ready", "isExpress" to "true")))
        val express = shadowOf(manager).getNotification(8383804)
        assertEquals(app.getString(R.string.tour_ready_push_notification_title_express), express.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // Tapping the notification opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(express.contentIntent).savedIntent.component!!.className)
        val channel = manager.getNotificationChannel(express.channelId)
        // The channel's sound is the URI of the raw tour-ready sound, which ends with its resource
        // id.
        assertTrue(channel.sound.toString().endsWith("/${R.raw.tour_ready_sound}"))
    }

    @Test
    fun pushesOfOtherTypesAreLoggedAndThotShipsThemInOneBulkBatch() {
        AppHost.launch()
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        repeat(10) { service.onMessageReceived(RemoteMessage(bundleOf("type" to "promo", "n" to "$it"))) }
        // Each push of an unhandled type is logged as its own warning entry.
        waitUntil { shipped("Invalid notification received").size == 10 }
        val doc = shipped("Invalid notification received").first()
        assertEquals("warning", doc.getString("level"))
        assertEquals("Android", doc.getString("platform"))
        assertTrue(doc.getJSONObject("custom_fields").getString("notification_data").contains("type=promo"))
        // single() requires that all ten entries went in exactly one bulk request. In that request
        // an ndjson index line with the thot index and pipeline comes before each document.
        val bulk = StubServer.requests().single { it.startsWith("POST /elk/_bulk") }
        assertTrue(bulk.contains("{\"index\":{\"_index\":\"thot\",\"pipeline\":\"thot\"}}\n{\"level\":\"warning\""))
        // Unhandled pushes show nothing to the driver.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theNotShiftedScreenOpenedFromTheStartReachesSegment() {
        AppHost.launchLoggedIn("600000002", "password2")
        // Segment keeps its queue in a file named after the API key. It is read as ISO_8859_1 only
        // to search the bytes as text, and the test waits up to 60 s for the flush.
        val queue = File(app.getDir("segment-disk-queue", 0), app.getString(R.string.segment_api_key))
        waitUntil(60_000) { queue.isFile && queue.readText(Charsets.ISO_8859_1).contains("\"name\":\"not_shifted_screen_opening\"") }
    }

    @Test
    fun loginSetsAndLogoutResetsTheDriversIdentity() {
        // Both ids are cleared first, so the waits below only pass on values set by this login.
        FirebaseCrashlytics.getInstance().setUserId("")
        User.getCurrentUser().lastName = null
        val activity = AppHost.launchLoggedIn()
        // After login, Crashlytics holds the driver id and the messaging user holds the driver's
        // name.
        waitUntil { FirebaseCrashlytics.getInstance().userId == "101" }
        assertEquals("Camille Martin", User.getCurrentUser().lastName)
        val thot = GlobalContext.get().get<Logger>()
        // Ten entries are logged, the count that produced a single bulk request in the test above.
        repeat(10) { thot.info("x3_in") }
        waitUntil { shipped("x3_in").isNotEmpty() }
        val context = shipped("x3_in").first().getJSONObject("custom_fields")
        // While logged in, each shipped log carries the driver's id and phone in custom_fields.
        assertEquals("101", context.getString("worker_id"))
        assertEquals("+33600000001", context.getString("worker_phone"))

        shadowOf(activity).clickMenuItem(R.id.menu_item_profile)
        waitUntil { activity.supportFragmentManager.fragments.lastOrNull() is ProfileFragment }
        activity.requireViewById<View>(R.id.profileLogoutButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.supportFragmentManager.fragments.lastOrNull() is LoginFragment }
        // After logout the ids are cleared and new logs ship with no custom_fields at all.
        assertEquals("", FirebaseCrashlytics.getInstance().userId)
        assertNull(User.getCurrentUser().lastName)
        repeat(10) { thot.info("x3_out") }
        waitUntil { shipped("x3_out").isNotEmpty() }
        assertFalse(shipped("x3_out").first().has("custom_fields"))
    }
}
