package com.obtador.delivery

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidkeystore.AndroidKeyStoreProvider
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.stubserver.StubServer
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The phone's part for the tests and the start example: the device key store, the stand-in server,
 * the launcher starting HomeActivity, and Koin stopped when the app's process ends.
 */
object AppHost {
    fun prepare() {
        AndroidKeyStoreProvider.install()
        // install-time (normal) permissions, granted by the phone with the app
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE
        )
        StubServer.start()
        StubServer.reset()
        // frames come as the clock moves (waitUntil), so endless animations (pulsing buttons) can't stall idle()
        ShadowChoreographer.setPaused(true)
    }

    /** The app's process ends: Koin and Segment's per-process client registry go with it. */
    fun finish() {
        // the screens end with the process, so their pollers can't reach the next test's app (through Koin's global context)
        launched.forEach { c -> listOf({ c.pause() }, { c.stop() }, { c.destroy() }).forEach { runCatching(it) } }
        launched.clear()
        stopKoin()
        Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }
            .let { (it.get(null) as MutableList<*>).clear() }
    }

    private val launched = mutableListOf<ActivityController<HomeActivity>>()

    fun launch(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { launched += it }

    /** Launches the app and logs in a seeded driver through the login screen (country code +33, the first). */
    fun launchLoggedIn(phone: String = "600000001", password: String = "password1"): HomeActivity {
        val activity = launch().get()
        val button = { activity.findViewById<View>(R.id.loginValidateButton) }
        // the country codes (Remote Config) must be in the spinner before a login can use one
        waitUntil { (activity.findViewById<Spinner>(R.id.loginPhoneSpinner)?.adapter?.count ?: 0) > 0 }
        activity.requireViewById<EditText>(R.id.loginPhoneEditText).setText(phone)
        activity.requireViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        waitUntil { button()!!.isEnabled }
        button()!!.performClick()
        waitUntil { button() == null }
        return activity
    }

    /** Runs the main looper until [condition] holds (background Rx work runs on real threads). */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews (buttons included) under [root]. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
