/*
 * Takes a driver from the tour-ended summary back to waiting for a tour. The test puts the seeded
 * driver in the ended state through TourSteps.start, reads the shown summary values and taps
 * close. It then checks both the waiting screen and the state StubServer keeps for the seeded
 * phone.
 */
package com.obtador.delivery.driver

import android.view.View
import android.widget.TextView
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summary of the ended tour; closing it returns the driver to waiting for a tour. */
@RunWith(RobolectricTestRunner::class)
class TourEndedTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    @Test
    fun closeTheTourAndWaitForTheNextOne() {
        val activity = TourSteps.start("TOUR_ENDED")
        // Gives a view's text only if the view exists and is shown, else null, so waits and
        // assertions never match hidden text.
        val shown = { id: Int -> activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() }
        // The voucher total is awaited first, as the sign that the summary has loaded.
        waitUntil { shown(R.id.driverTourEndedOrdersMealVouchersValueTextView) == "23.50 €" }
        assertEquals(listOf("3", "4", "0"), listOf(R.id.driverTourEndedAddressesDeliveredValueTextView,
            R.id.driverTourEndedOrdersDeliveredValueTextView, R.id.driverTourEndedOrdersFailedValueTextView).map(shown))

        activity.requireViewById<View>(R.id.driverTourEndedCloseButton).performClick()
        waitUntil { activity.findViewById<View>(R.id.driverWaitingTourMapContainer) != null }
        assertEquals("WAITING_FOR_TOUR", StubServer.state(TourSteps.PHONE))
    }
}
