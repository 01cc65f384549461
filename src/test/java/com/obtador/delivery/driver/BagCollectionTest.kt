package com.obtador.delivery.driver

import android.view.View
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
        TourSteps.scan("OBT-BAG-48211-1", "OBT-BAG-48211-2", "OBT-BAG-48219-1", "OBT-BAG-48220-1", "OBT-BAG-48220-2", "OBT-BAG-2207-1", "OBT-BAG-2207-2")
        TourSteps.type("CNC")
        TourSteps.finishScan()

        val start = { activity.findViewById<View>(R.id.driverBagCollectionStartButton) }
        waitUntil { start()?.isShown == true && start()!!.isEnabled }
        start()!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.driverTouringRecyclerView) != null }
        assertTrue(StubServer.requests().contains("PUT /riders/worker/101/bags-collected"))
    }
}
