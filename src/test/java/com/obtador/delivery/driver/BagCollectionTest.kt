/*
 * Runs the bag collection screen of a tour against the test server. TourSteps.start puts the
 * seeded driver into the BAG_COLLECTION state and returns the activity. The bags are then marked
 * either through the scanner or by tapping each row's checkbox. The start button then sends the
 * collection and opens the touring list. The second test also checks that manual ticks survive the
 * screen's repeated polls of the bag collection.
 */
package com.obtador.delivery.driver

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bags of the tour collected at the hub, then validated to start the tour. */
@RunWith(RobolectricTestRunner::class)
class BagCollectionTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    @Test
    fun scanStickersTypeOneCodeAndValidateToStartTheTour() {
        val activity = TourSteps.start("BAG_COLLECTION")
        // the bag count, then the rows: task, bag of the task, rack aisle / level / position
        waitUntil { texts(activity.window.decorView).containsAll(listOf("8 bags", "CMD-48211", "1/2", "A", "2", "14")) }

        activity.requireViewById<View>(R.id.driverBagCollectionScanButton).performClick()
        // Seven stickers scanned plus one code typed account for the eight bags the screen counts.
        TourSteps.scan("OBT-BAG-48211-1", "OBT-BAG-48211-2", "OBT-BAG-48219-1", "OBT-BAG-48220-1", "OBT-BAG-48220-2", "OBT-BAG-2207-1", "OBT-BAG-2207-2")
        TourSteps.type("CNC")
        TourSteps.finishScan()

        val start = { activity.findViewById<View>(R.id.driverBagCollectionStartButton) }
        waitUntil { start()?.isShown == true && start()!!.isEnabled }
        start()!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.driverTouringRecyclerView) != null }
        // The server's request log records method and path, which shows the validation was sent
        // for worker 101.
        assertTrue(StubServer.requests().contains("PUT /riders/worker/101/bags-collected"))
    }

    @Test
    fun bagsTickedByHandStayTickedThroughThePollsAndLetTheDriverValidate() {
        val activity = TourSteps.start("BAG_COLLECTION")
        waitUntil { activity.findViewById<RecyclerView>(R.id.driverBagCollectionBagsRecyclerView)?.adapter?.itemCount == 8 }
        val list = activity.requireViewById<RecyclerView>(R.id.driverBagCollectionBagsRecyclerView)
        // The RecyclerView binds holders only for laid-out positions, so each row is scrolled to
        // and awaited before its checkbox is reached. Until then findViewHolderForAdapterPosition
        // returns null.
        for (position in 0 until 8) {
            list.scrollToPosition(position)
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            val box = list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(R.id.itemBagInfoCheckbox)
            // a finger's tap: down then up on the box
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { box.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        }

        val start = { activity.findViewById<View>(R.id.driverBagCollectionStartButton) }
        waitUntil { start()?.isShown == true && start()!!.isEnabled }
        // Counts the screen's GET requests for the bag collection so far.
        val polls = { StubServer.requests().count { it == "GET /riders/worker/101/bag-collection" } }
        val before = polls()
        // Waiting for at least two more polls lets the server's answers arrive after the manual
        // ticks before the button is checked again.
        waitUntil { polls() > before + 1 }
        assertTrue(start()!!.isShown && start()!!.isEnabled)
        start()!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.driverTouringRecyclerView) != null }
    }
}
