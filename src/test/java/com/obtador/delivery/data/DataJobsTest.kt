/*
 * Opens screens reachable from the profile of a seeded driver and checks what the server's seeded
 * data becomes on screen: statistics cards and their details dialog, billing period lists and
 * period details, and booked shifts by day. Most tests go through openFromProfile, which logs in,
 * clicks the profile menu item, waits for the button and clicks it. The empty-statistics test
 * instead calls the Router from Koin. Every check polls the visible texts with waitUntil, because
 * the screens fill in asynchronously.
 */
package com.obtador.delivery.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.router.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Statistics, billing periods and details, booked shifts, from the profile of the seeded internal driver. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DataJobsTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    private fun openFromProfile(buttonId: Int): HomeActivity {
        val activity = AppHost.launchLoggedIn()
        shadowOf(activity).clickMenuItem(R.id.menu_item_profile)
        // findViewById can return null while the profile screen is still being added, hence the
        // safe call. isShown also requires every ancestor to be visible.
        waitUntil { activity.findViewById<View>(buttonId)?.isShown == true }
        activity.requireViewById<View>(buttonId).performClick()
        return activity
    }

    /**
     * True only when every wanted string is among the visible texts; their order and any extra
     * texts don't matter.
     */
    private fun HomeActivity.shows(vararg wanted: String) = texts(window.decorView).containsAll(wanted.toList())

    @Test
    fun statisticsCardsDetailsDialogAndBookingLink() {
        val activity = openFromProfile(R.id.profileStatisticsButton)
        // Waits for every card's value together, since each one may arrive at a different moment.
        waitUntil { activity.shows("Level 3", "Forte demande ce week-end", "96%", "24.5", "8.0", "Book before jeudi 18h: 6 shifts available.") }
        // The lookup is scoped to the availability card so the click reaches that card's details
        // button rather than the first view in the whole tree with this id.
        activity.requireViewById<View>(R.id.statisticsAvailabilityView)
            .requireViewById<View>(R.id.statisticsRangedCategoryDetailsButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Bonus from 15 shifts and again from 25 shifts." in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Closes the details dialog before the booking button is clicked, so the latest dialog is
        // no longer showing.
        ShadowDialog.getLatestDialog().dismiss()
        activity.requireViewById<View>(R.id.statisticsBookShiftsButton).performClick()
        // Opening the link starts an activity, which Robolectric records instead of running. peek
        // leaves the record in place for the read on the next line.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The link carries the worker id and the phone with its country code, both filled in by
        // the app.
        assertEquals("http://localhost:8089/booking?worker_id=101&phone=+33600000001",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun statisticsEmptyStateWhenTheServerHasNone() {
        // the profile offers statistics to internal drivers only; the external one has none on the server
        val activity = AppHost.launchLoggedIn("600000002", "password2")
        // Koin's global container holds the app's Router, so this call drives the same navigation
        // a profile button would.
        GlobalContext.get().get<Router>().openStatistics()
        waitUntil { activity.findViewById<View>(R.id.statisticsEmptyTextView)?.isShown == true }
        // A hidden header shows that the empty state replaces the cards instead of only adding a
        // message above them.
        assertFalse(activity.requireViewById<View>(R.id.statisticsHeaderView).isShown)
    }

    @Test
    fun billingCurrentAndPastPeriods() {
        val activity = openFromProfile(R.id.profileBillingButton)
        // the two past fortnights are fully worked whatever the day: 6700+5230+8150 and 9020+7010 cents
        waitUntil { activity.shows("Current period", "Past periods", "200.80 €", "160.30 €") }
        val list = activity.requireViewById<RecyclerView>(R.id.driverBillingPeriodsRecyclerView)
        assertEquals(5, list.adapter!!.itemCount) // two headers, the current period, two past ones
    }

    @Test
    fun billingDetailsNavigateToOlderPeriods() {
        val activity = openFromProfile(R.id.profileBillingButton)
        // findViewById returns the first matching row, so the click below relies on the current
        // period's row coming before the past ones.
        waitUntil { activity.findViewById<View>(R.id.billingPeriodDetailsSection) != null }
        activity.requireViewById<View>(R.id.billingPeriodDetailsSection).performClick() // the current period
        // Both lambdas look the button up again on each call, so they see the details screen as it
        // is after every change of period. oldest throws if the button is absent, while newest
        // tolerates null.
        val oldest = { activity.requireViewById<View>(R.id.driverBillingPeriodDetailsOldestPeriodButton) }
        val newest = { activity.findViewById<View>(R.id.driverBillingPeriodDetailsNewestPeriodButton) }
        waitUntil { newest()?.isShown == false && oldest().isShown } // loaded: the current period has no newer one
        oldest().performClick()
        waitUntil { activity.shows("200.80 €", "67.00 €", "52.30 €", "81.50 €", "–") } // "–": the absent shift
        Thread.sleep(600) // the buttons let one click through every 500 ms
        oldest().performClick()
        // On the oldest period the button for going further back disappears, which marks the end
        // of the history.
        waitUntil { activity.shows("160.30 €", "90.20 €", "70.10 €") && !oldest().isShown }
    }

    @Test
    fun bookedShiftsByDay() {
        val activity = openFromProfile(R.id.profileUpcomingShiftsButton)
        // Three shifts are booked in all, and at least one day holds a single shift.
        waitUntil { activity.shows("3 shifts booked", "1 shift") }
        val list = activity.requireViewById<RecyclerView>(R.id.bookedShiftsRecyclerView)
        // the first day with a shift holds the one in 20 minutes, at hub 1
        val day = (0 until list.childCount).map { list.getChildAt(it) }.first { "1 shift" in texts(it) }
        // Clicking the day row opens that day's shifts, which name their hub.
        day.performClick()
        waitUntil { activity.shows("Paris 11 - Oberkampf") }
        // The seeded shift's time depends on the current time, so only the HH:MM – HH:MM shape is
        // checked, not the values.
        assertTrue(texts(activity.window.decorView).any { Regex("\\d\\d:\\d\\d – \\d\\d:\\d\\d").matches(it) })
    }
}
