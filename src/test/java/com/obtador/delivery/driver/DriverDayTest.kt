/*
 * Walks the driver's day on HomeActivity after a real login. forceState puts the test server into
 * a chosen state for a phone. The app's state worker is then restarted, or left to poll, and the
 * test waits for the matching child screen inside DriverStateFragment. Helpers tap views once
 * shown and enabled, feed the barcode scanner's camera or type a hub code into the scanner dialog,
 * and read the dialog showing last. Some tests shift StubServer.clock to seed shifts earlier or
 * later; tearDown resets it to system UTC before finishing the host.
 */
package com.obtador.delivery.driver

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.CameraSource
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.bookedshifts.view.BookedShiftsFragment
import com.obtador.delivery.features.driver.bagcollection.view.DriverBagCollectionFragment
import com.obtador.delivery.features.driver.hubpresence.view.DriverHubPresenceFragment
import com.obtador.delivery.features.driver.locationupdate.service.LocationUpdaterService
import com.obtador.delivery.features.driver.notshifted.view.DriverNotShiftedFragment
import com.obtador.delivery.features.driver.state.view.DriverStateFragment
import com.obtador.delivery.features.driver.tourended.view.DriverTourEndedFragment
import com.obtador.delivery.features.driver.touring.view.DriverTouringFragment
import com.obtador.delivery.features.driver.upcomingshift.view.DriverUpcomingShiftFragment
import com.obtador.delivery.features.driver.waitingtour.view.DriverWaitingTourFragment
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.stateworker.publisher.StateWorkerAction
import com.obtador.delivery.features.stateworker.publisher.StateWorkerPublisher
import com.obtador.delivery.stubserver.StubServer
import java.time.Clock
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The driver's day up to the tour, from HomeActivity with a seeded driver against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DriverDayTest {
    private val camille = "+33600000001"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by logIn, so each test must log in before any helper that reads the activity.
     */
    private lateinit var activity: HomeActivity

    @Before fun setUp() {
        AppHost.prepare()
        // the driver grants location (asked in the on-duty states) and camera (asked by the scanner)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
    }

    @After fun tearDown() { StubServer.clock = Clock.systemUTC(); AppHost.finish() }

    private fun logIn(phone: String = "600000001", password: String = "password1") { activity = AppHost.launchLoggedIn(phone, password) }

    /**
     * The day's screen is the child fragment in DriverStateFragment's container, not a top-level
     * fragment. It is null until both fragments exist.
     */
    private fun dayScreen(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<DriverStateFragment>()
        .firstOrNull()?.childFragmentManager?.findFragmentById(R.id.driverStateContainer)

    private fun shows(text: String) = text in texts(activity.window.decorView)

    /**
     * Waits until the view under root is shown and enabled, then clicks it. root is a lambda so
     * that a dialog's window is read afresh on every poll. A missing view keeps the wait going
     * instead of failing at once.
     */
    private fun tap(id: Int, timeoutMs: Long = 30_000, root: () -> View? = { activity.window.decorView }) {
        waitUntil(timeoutMs) { root()?.findViewById<View>(id)?.run { isShown && isEnabled } == true }
        root()!!.findViewById<View>(id)!!.performClick()
    }

    /**
     * Only the latest dialog counts, and only while it is showing; a dismissed one gives null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The camera of the hub code scanner now open sees [code]. */
    private fun scanHubCode(code: String) {
        waitUntil { dialog()?.findViewById<View>(R.id.barcodeScannerSurfaceView) != null }
        val surface = dialog()!!.findViewById<SurfaceView>(R.id.barcodeScannerSurfaceView)!!
        // Fires surfaceCreated on every registered callback, as a real surface does when it
        // appears on screen.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        assertEquals(1, CameraSource.scan(code))
    }

    /** Types [code] in the hub code scanner now open. */
    private fun typeHubCode(code: String) {
        // The input button lives in the scanner dialog, so tap searches that dialog's window
        // instead of the activity's.
        tap(R.id.hubCodeVerificationInputButton) { dialog()?.window?.decorView }
        waitUntil { dialog()?.findViewById<View>(R.id.hubVerificationCodeEditText) != null }
        dialog()!!.findViewById<EditText>(R.id.hubVerificationCodeEditText)!!.setText(code)
        dialog()!!.findViewById<View>(R.id.hubVerificationCodeConfirmButton)!!.performClick()
    }

    @Test
    fun eachStateOpensItsScreenAndOfflineShowsTheBanner() {
        StubServer.forceState(camille, "NOT_SHIFTED")
        logIn()
        listOf("NOT_SHIFTED" to DriverNotShiftedFragment::class, "UPCOMING_SHIFT" to DriverUpcomingShiftFragment::class,
            "ON_DUTY_NOT_ASSIGNABLE" to DriverHubPresenceFragment::class, "WAITING_FOR_TOUR" to DriverWaitingTourFragment::class,
            "BAG_COLLECTION" to DriverBagCollectionFragment::class, "TOUR_ENDED" to DriverTourEndedFragment::class,
            "TOURING" to DriverTouringFragment::class
        ).forEach { (state, screen) ->
            StubServer.forceState(camille, state)
            // Restarts the state worker, so it fetches the state just forced on the server.
            GlobalContext.get().get<StateWorkerPublisher>()(StateWorkerAction.Restart)
            waitUntil { screen.isInstance(dayScreen()) }
            // Keep-screen-on must be set exactly in the four states listed. The state is the
            // assertion message, so a failure names it.
            val keptOn = activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0
            assertEquals(state, state in listOf("ON_DUTY_NOT_ASSIGNABLE", "WAITING_FOR_TOUR", "BAG_COLLECTION", "TOURING"), keptOn)
        }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Reports the active network as lost to every registered callback, as a real loss of
        // connectivity would.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        // The last forced state is TOURING, and the touring wording of the banner is the one
        // expected.
        waitUntil { shows(activity.getString(R.string.driver_state_connectivity_banner_touring_description)) }
    }

    @Test
    fun aFailingStateCallAfterALoadedStateShowsTheError() {
        StubServer.forceState(camille, "NOT_SHIFTED")
        logIn()
        waitUntil { dayScreen() is DriverNotShiftedFragment }
        StubServer.stop()
        GlobalContext.get().get<StateWorkerPublisher>()(StateWorkerAction.Restart)
        waitUntil { shows(activity.getString(R.string.driver_state_error_message)) }
    }

    @Test
    fun notShiftedOpensTheBookingPageAndTheBookedShifts() {
        StubServer.forceState(camille, "NOT_SHIFTED")
        logIn()
        tap(R.id.driverNotShiftedBookShiftsButton)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The booking button opens an external page, which Robolectric records as a started
        // activity.
        assertEquals("http://localhost:8089/shyftplan", shadowOf(activity).nextStartedActivity.dataString)
        tap(R.id.driverNotShiftedBookedShiftsButton)
        waitUntil { activity.supportFragmentManager.fragments.any { it is BookedShiftsFragment } }
    }

    @Test
    fun upcomingShiftCountsDownAndNavigatesToTheHub() {
        logIn() // the seeded shift starts in 20 min, the switch-on-duty window opens 15 min before
        // 19 is the minutes left, just under 20; the switch-on-duty info names the 15-minute
        // window.
        waitUntil { shows("19") && shows(activity.getString(R.string.driver_upcoming_shift_info_switch_on_duty, "15 minutes")) }
        val seconds = activity.findViewById<TextView>(R.id.shiftCountdownSecondsValueTextView)!!
        val before = seconds.text.toString()
        // A change in the seconds shows the countdown ticking in real time.
        waitUntil { seconds.text.toString() != before }
        // The shift is still over 15 minutes away, so switching on duty stays disabled.
        assertFalse(activity.findViewById<View>(R.id.driverUpcomingShiftSwitchOnDutyButton)!!.isEnabled)
        tap(R.id.driverUpcomingShifDirectionFloatingActionButton) // no navigation app installed: the map app
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("geo:0,0?q=48.8649,2.3708", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun switchOnDutyByScanAndByTypedCodeRefusesTheWrongHub() {
        StubServer.forceState(camille, "SHIFTED_NOT_ON_DUTY")
        logIn()
        // tap waits until the button is enabled, which shows that this state allows switching on
        // duty.
        tap(R.id.driverUpcomingShiftSwitchOnDutyButton)
        // This hub code is not the one the wrong-hub check accepts, so the error message must
        // appear.
        scanHubCode("OBT-HUB-0002")
        waitUntil { shows(activity.getString(R.string.driver_upcoming_shift_wrong_hub_error)) }
        // the same by the switch-on-duty screen the router opens, typing the code
        GlobalContext.get().get<Router>().openDriverSwitchOnDuty()
        tap(R.id.driverSwitchOnDutyValidateButton)
        // The accepted code moves the server to ON_DUTY_NOT_ASSIGNABLE and the app to the hub
        // presence screen.
        typeHubCode("OBT-HUB-0001")
        waitUntil { dayScreen() is DriverHubPresenceFragment }
        assertEquals("ON_DUTY_NOT_ASSIGNABLE", StubServer.state(camille))
    }

    @Test
    fun checkInAtTheHubThenWaitForTheTour() {
        StubServer.forceState(camille, "ON_DUTY_NOT_ASSIGNABLE")
        logIn()
        tap(R.id.driverHubPresenceLocateButton)
        // A scan of the right hub code at the hub presence screen checks the driver in, and the
        // server moves to WAITING_FOR_TOUR.
        scanHubCode("OBT-HUB-0001")
        waitUntil { dayScreen() is DriverWaitingTourFragment }
        assertEquals("WAITING_FOR_TOUR", StubServer.state(camille))
    }

    @Test
    fun finishDutyOnceTheShiftHasEnded() {
        val yanis = "+33600000002"
        // The state is forced while the server's clock runs four hours behind, so the seeded duty
        // shift lies in the past once the clock is reset.
        StubServer.clock = Clock.offset(Clock.systemUTC(), Duration.ofHours(-4)) // his duty's shift ended 5 min ago
        StubServer.forceState(yanis, "ON_DUTY_NOT_ASSIGNABLE")
        StubServer.clock = Clock.systemUTC()
        logIn("600000002", "password2")
        tap(R.id.driverHubPresenceFinishDutyButton, timeoutMs = 45_000) // shown from the second duty-status poll (30 s on)
        // Confirms the dialog that the finish button opens.
        TourSteps.confirm()
        waitUntil { dayScreen() is DriverNotShiftedFragment }
        assertEquals("NOT_SHIFTED", StubServer.state(yanis))
    }

    @Test
    fun waitingForTourShowsTheAssignedTour() {
        StubServer.forceState(camille, "WAITING_FOR_TOUR")
        // With the clock 25 s ahead, the server already counts more than the 20 s after check-in
        // at which it assigns the tour.
        StubServer.clock = Clock.offset(Clock.systemUTC(), Duration.ofSeconds(25)) // the tour is assigned 20 s after check-in
        logIn()
        val addresses = { activity.findViewById<TextView>(R.id.driverWaitingTourDetailsAddressesCountValueTextView) }
        // Waits for the assigned tour's address count, 3, to be shown.
        waitUntil { addresses()?.isShown == true && addresses()!!.text.toString() == "3" }
        // The assigned tour has four orders spread over three addresses.
        assertEquals("4", activity.findViewById<TextView>(R.id.driverWaitingTourDetailsOrdersCountValueTextView)!!.text.toString())
    }

    @Test
    fun navigationAppSelectorOpensTheChosenApp() {
        // Both packages are installed with an icon, so the selector can list them.
        listOf("com.google.android.apps.maps", "com.waze").forEach {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
            shadowOf(app.packageManager).setApplicationIcon(it, ColorDrawable())
        }
        StubServer.forceState(camille, "ON_DUTY_NOT_ASSIGNABLE")
        logIn()
        // Waits for the hub screen's locate button to be enabled before tapping the direction
        // button.
        waitUntil { activity.findViewById<View>(R.id.driverHubPresenceLocateButton)?.isEnabled == true }
        tap(R.id.driverHubPresenceDirectionFloatingActionButton)
        // Two installed apps plus the generic map entry make three rows.
        waitUntil { dialog()?.findViewById<RecyclerView>(R.id.itemNavigationAppRecyclerView)?.childCount == 3 }
        val list = dialog()!!.findViewById<ViewGroup>(R.id.itemNavigationAppRecyclerView)!!
        assertEquals(listOf("Google Maps", "Waze", "Other map app"), texts(list))
        list.getChildAt(0).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        // Google Maps gets a navigation URI for the hub's coordinates with mode b, and the intent
        // is bound to its package.
        assertEquals("google.navigation:q=48.8649,2.3708&mode=b" to "com.google.android.apps.maps", intent.dataString to intent.`package`)
    }

    @Test
    fun onDutyTheLocationReachesTheServer() {
        StubServer.forceState(camille, "ON_DUTY_NOT_ASSIGNABLE")
        logIn()
        // Entering an on-duty state makes the app start the location service; Robolectric only
        // records the start.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(LocationUpdaterService.Action.START.name, start.action)
        // The recorded start is not run, so the service is built and given the same intent by
        // hand.
        Robolectric.buildService(LocationUpdaterService::class.java, start).create().startCommand(0, 1) // the phone starts it
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8651; longitude = 2.3712; time = System.currentTimeMillis()
        })
        // The simulated fix must reach the server, which is checked by matching its exact
        // coordinates.
        waitUntil { StubServer.locations(camille).any { it.latitude == 48.8651 && it.longitude == 2.3712 } }
    }
}
