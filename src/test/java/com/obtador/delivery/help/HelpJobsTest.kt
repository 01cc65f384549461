/*
 * Checks the Help tab after a real login. Each test logs a seeded driver in, switches the bottom
 * navigation to help and taps an option. It then checks which buttons are shown, the intents
 * started for dialer, mail, browser, map and chat, the FAQ text from the server, the tracked chat
 * event, and the error when Remote Config has no support number. Helpers poll with waitUntil
 * because content arrives asynchronously, and started activities are taken one at a time from the
 * application shadow.
 */
package com.obtador.delivery.help

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.pookie.Pookie
import com.obtador.pookie.core.Event
import com.obtador.pookie.core.Tracker
import com.obtador.pookie.core.TrackerIdentifier
import io.smooch.ui.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help from the app's start: a seeded driver logged in, the Help tab opened on the driver state screen. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    /**
     * Kept in this fixed order, so shownHelpButtons returns a list whose order the assertions
     * compare.
     */
    private val helpButtons = listOf(R.id.helpCallStandardDeliveryButton, R.id.helpChatStandardDeliveryButton,
        R.id.helpContactButton, R.id.helpFaqButton, R.id.helpHubsButton)

    /**
     * The defaults are the first seeded driver; the call and chat tests log in the second one, for
     * whom those buttons appear.
     */
    private fun openHelp(phone: String = "600000001", password: String = "password1"): HomeActivity {
        val activity = AppHost.launchLoggedIn(phone, password)
        // The help views are awaited before the tab is switched, so the selection happens only
        // once the home screen has built them.
        waitUntil { activity.findViewById<View>(R.id.helpHubsButton) != null }
        activity.requireViewById<BottomNavigationView>(R.id.homeBottomNavigationView).selectedItemId = R.id.menu_item_help
        waitUntil { activity.requireViewById<View>(R.id.helpHubsButton).isShown }
        return activity
    }

    private fun HomeActivity.shownHelpButtons() = helpButtons.filter { requireViewById<View>(it).isShown }

    /** Taps a help option once the duty status has made it shown, as a driver can. */
    private fun HomeActivity.tap(id: Int) {
        waitUntil { requireViewById<View>(id).isShown }
        requireViewById<View>(id).performClick()
    }

    /** The next activity the app starts (dialer, e-mail, browser, map, chat). */
    private fun startedIntent(): Intent {
        var intent: Intent? = null
        // Each read removes one started activity from the shadow's queue, so two calls in a row
        // return successive intents.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun HomeActivity.rowOf(list: Int, text: String): View {
        // Waits until the list shows the text anywhere, then returns the first laid-out row whose
        // texts include it; rows not attached as children are never searched.
        waitUntil { findViewById<View>(list)?.let(::texts).orEmpty().contains(text) }
        val rows = requireViewById<RecyclerView>(list)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }
    }

    @Test
    fun internalDriverOffDutySeesContactFaqAndHubs() {
        val activity = openHelp()
        // The first driver sees only contact, FAQ and hubs, never the call or chat buttons.
        waitUntil { activity.shownHelpButtons() == listOf(R.id.helpContactButton, R.id.helpFaqButton, R.id.helpHubsButton) }
    }

    @Test
    fun callOpensTheDialerWithTheDeliveryStandardNumber() {
        val activity = openHelp("600000002", "password2")
        activity.tap(R.id.helpCallStandardDeliveryButton)
        val intent = startedIntent()
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:+33100000000", intent.dataString)
    }

    @Test
    fun withoutADeliveryStandardNumberTheCallShowsTheError() {
        val activity = openHelp("600000002", "password2")
        // Remote Config holding no number for the line
        (FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<*, *>).remove("delivery_standard_phone_number")
        // With the key gone from the Remote Config defaults, the call has no number to dial and
        // the app shows the error string instead.
        activity.tap(R.id.helpCallStandardDeliveryButton)
        waitUntil { activity.getString(R.string.help_get_delivery_standard_phone_number_error) in texts(activity.window.decorView) }
    }

    @Test
    fun chatIsTrackedAndOpensTheConversation() {
        val activity = openHelp("600000002", "password2")
        val tracked = mutableListOf<String>()
        // An extra tracker is registered on the Pookie instance from Koin and records event names,
        // so the count below shows the tap was tracked exactly once.
        GlobalContext.get().get<Pookie>().registerTracker(object : Tracker {
            override val identifier = object : TrackerIdentifier {}
            override fun track(event: Event, customProperties: HashMap<String, String>) { tracked += event.name }
            override fun setUserId(userId: String) = Unit
            override fun flush() = Unit
            override fun reset() = Unit
        })
        activity.tap(R.id.helpChatStandardDeliveryButton)
        assertEquals(ConversationActivity::class.java.name, startedIntent().component?.className)
        assertEquals(1, tracked.count { it == "chat_standard" })
    }

    @Test
    fun contactUsItemsOpenTheMailAppAndTheWebPage() {
        val activity = openHelp()
        activity.tap(R.id.helpContactButton)
        activity.rowOf(R.id.helpContactUsRecyclerView, "Write to driver support").performClick()
        val mail = startedIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertEquals("Driver support request", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        activity.rowOf(R.id.helpContactUsRecyclerView, "Driver help centre").performClick()
        val web = startedIntent()
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http://localhost:8089/help", web.dataString)
    }

    @Test
    fun faqShowsTheServersQuestionsAndAnswers() {
        val activity = openHelp()
        activity.tap(R.id.helpFaqButton)
        val row = activity.rowOf(R.id.helpFaqRecyclerView, "Comment passer en service ?")
        assertTrue(texts(row).any { it.startsWith("Présentez-vous au hub de votre créneau") })
    }

    @Test
    fun hubsAreListedByNameAndOneOpensInAMapApp() {
        val activity = openHelp()
        activity.tap(R.id.helpHubsButton)
        // Hub names are picked out by their " - " separator, so other texts in the rows are left
        // aside.
        val names = { activity.findViewById<View>(R.id.hubsRecyclerView)?.let(::texts).orEmpty().filter { it.contains(" - ") } }
        waitUntil { names().size == 3 }
        assertEquals(listOf("Boulogne - Point du Jour", "Paris 11 - Oberkampf", "Paris 15 - Convention"), names())
        activity.rowOf(R.id.hubsRecyclerView, "Paris 15 - Convention").performClick()
        val map = startedIntent()
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The hub's address goes into the geo query URL-encoded, with spaces as + and the comma as
        // %2C.
        assertEquals("geo:0,0?q=140+rue+de+la+Convention%2C+75015+Paris", map.dataString)
    }
}
