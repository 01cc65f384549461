/*
 * Runs two touring flows end to end for a logged-in driver in the TOURING state, each starting by
 * delivering the first address through TourSteps. The first follows a call and the
 * client-not-reached countdown, driven by a TestScheduler installed as RxJava's computation
 * scheduler. It then raises a notification, calls support and fails the task with a reason. The
 * second pays meal vouchers short to open the help chat without delivering, then reopens them and
 * delivers. Server calls are checked against the request lines StubServer records.
 */
package com.obtador.delivery.driver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.obtador.canopy.components.atoms.button.Button
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.driver.TourSteps.card
import com.obtador.delivery.driver.TourSteps.tap
import com.obtador.delivery.stubserver.StubServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.smooch.ui.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The tour, address by address, with its meal vouchers. */
@RunWith(RobolectricTestRunner::class)
class TouringTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() {
        // The computation scheduler handler is global to RxJava, so it is cleared before the host
        // finishes; otherwise later tests would run on a TestScheduler that no one advances.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        AppHost.finish()
    }

    /**
     * True when any recorded request line begins with the given method and path, whatever follows.
     */
    private fun requested(call: String) = StubServer.requests().any { it.startsWith(call) }

    @Test
    fun deliverATaskAndFailOneWithAReasonAfterTheClientNotReachedCountdown() {
        val activity = TourSteps.start("TOURING")
        TourSteps.deliverFirstAddress(activity)
        assertTrue(requested("PUT /riders/worker/101/task/9001/done"))

        // This call produces the client's dial intent that is checked at the end.
        tap(activity, "CMD-48220", R.id.taskCardCallButton)
        // the countdown's clock: 5 minutes pass at once
        val clock = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }
        tap(activity, "CMD-48220", R.id.taskCardClientNotReachedButton)
        val support = { card(activity, "CMD-48220")!!.requireViewById<Button>(R.id.taskCardCallDeliveryStandardButton) }
        // Advances one second per poll until the support button shows its countdown text while
        // disabled, which proves the countdown runs on this clock.
        waitUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); support().text!!.startsWith("Call support in") && !support().isEnabled }
        // 300 seconds, the full five minutes, runs the countdown out, after which the
        // unreached-customer notification is expected.
        clock.advanceTimeBy(300, TimeUnit.SECONDS)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Customer of CMD-48220 not reached" } }

        tap(activity, "CMD-48220", R.id.taskCardCallDeliveryStandardButton)
        tap(activity, "CMD-48220", R.id.taskCardCancelButton)
        waitUntil { TourSteps.dialog()?.findViewById<View>(R.id.driverTouringTaskFailureReason) != null }
        val reasons = TourSteps.dialog()!!
        // The request check below expects the reason at position 1 to be sent as "Customer
        // absent".
        reasons.requireViewById<Spinner>(R.id.driverTouringTaskFailureReason).setSelection(1)
        reasons.requireViewById<EditText>(R.id.driverTouringTaskFailureDetails).setText("Nobody at the door")
        val send = reasons.requireViewById<View>(R.id.driverTouringTaskFailureSendButton)
        waitUntil { send.isEnabled }
        send.performClick()
        waitUntil { StubServer.requests().any { it.startsWith("PUT /riders/worker/101/task/9003/failed") && it.contains("Customer absent") } }
        // Drains every activity the app started and keeps the dial numbers; sorting makes the
        // check independent of the order of the two calls.
        val dialed = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }.map { it.data.toString() }.toList()
        assertEquals(listOf("tel:+33100000000", "tel:+33633445566"), dialed.sorted()) // the support line, the client's contact phone
    }

    @Test
    fun mealVouchersShortOpenTheHelpChatAndEnoughDeliverTheTask() {
        val activity = TourSteps.start("TOURING")
        TourSteps.deliverFirstAddress(activity)
        tap(activity, "CMD-48219", R.id.taskCardScanButton)
        TourSteps.scan("OBT-BAG-48219-1")
        TourSteps.finishScan()

        tap(activity, "CMD-48219", R.id.taskCardMealVouchersButton)
        val vouchers = { activity.findViewById<RecyclerView>(R.id.driverTouringMealVouchersRecyclerView) }
        waitUntil { vouchers()?.childCount == 2 }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Expected: 23.50 €", "Received: 23.50 €", "9.25 €", "2")))
        // One 9.25 voucher fewer leaves 23.50 − 9.25 = 14.25 received.
        vouchers()!!.getChildAt(0).requireViewById<View>(R.id.itemMealVoucherDecrementButton).performClick()
        waitUntil { texts(activity.window.decorView).contains("Received: 14.25 €") }
        // Confirming failure on a short amount closes the vouchers screen and starts the chat with
        // the two amounts in its starting text.
        activity.requireViewById<View>(R.id.driverTouringMealVouchersFailButton).performClick()
        TourSteps.confirm()
        waitUntil { vouchers() == null }
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chat.component?.className)
        assertTrue(chat.getStringExtra(ConversationActivity.EXTRA_STARTING_TEXT)!!.contains("For order CMD-48219 the customer gave meal vouchers worth 14.25 €, but 23.50 € was expected"))
        // The short payment must not mark task 9002 as done.
        assertFalse(requested("PUT /riders/worker/101/task/9002/done"))

        // On reopening, the deliver button is awaited, which means received again equals expected.
        tap(activity, "CMD-48219", R.id.taskCardMealVouchersButton)
        waitUntil { activity.findViewById<View>(R.id.driverTouringMealVouchersDeliverButton)?.isShown == true }
        activity.requireViewById<View>(R.id.driverTouringMealVouchersDeliverButton).performClick()
        TourSteps.confirm()
        waitUntil { vouchers() == null }
        assertTrue(requested("PUT /riders/worker/101/task/9002/done"))
    }
}
