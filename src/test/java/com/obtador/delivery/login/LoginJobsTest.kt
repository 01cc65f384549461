/*
 * Starts HomeActivity through AppHost against StubServer and works the screens as a driver would,
 * by setting text, clicking buttons, pressing menu items and answering dialogs. Every effect is
 * awaited with waitUntil, because the view models answer on other threads. The results are read
 * from the shown fragment, the view texts, the token and driver storage in Koin, and the requests
 * StubServer recorded. openLogin and openProfile bring the app to the screen each test starts
 * from.
 */
package com.obtador.delivery.login

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.driver.state.view.DriverStateFragment
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.login.view.LoginFragment
import com.obtador.delivery.storage.user.TokensNotFoundException
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in, reset the password, the profile, log out, the session's end; from HomeActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: HomeActivity

    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    /**
     * The fragment added last, taken as the one on screen.
     */
    private fun current() = activity.supportFragmentManager.fragments.lastOrNull()
    private fun shows(id: Int) = app.getString(id) in texts(activity.window.decorView)
    /**
     * The latest dialog only while it is still showing. A dismissed one gives null, so waits can
     * wait for it to close.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * Errors with TokensNotFoundException once the session's tokens are removed.
     */
    private fun tokens() = GlobalContext.get().get<UserTokensStorage>().getTokens()

    private fun openLogin(phone: String) {
        activity = AppHost.launch().get()
        // Waits for the country codes to fill the spinner before typing, so the login uses a
        // loaded code.
        waitUntil { (activity.findViewById<Spinner>(R.id.loginPhoneSpinner)?.adapter?.count ?: 0) > 0 }
        activity.requireViewById<EditText>(R.id.loginPhoneEditText).setText(phone)
    }

    private fun openProfile(phone: String, password: String) {
        activity = AppHost.launchLoggedIn(phone, password)
        shadowOf(activity).clickMenuItem(R.id.menu_item_profile)
        waitUntil { activity.findViewById<View>(R.id.profileLogoutButton)?.isShown == true }
    }

    @Test
    fun wrongPasswordShowsTheErrorAndTheSeededDriverLogsInToTheDriverState() {
        openLogin("600000001")
        val password = activity.requireViewById<EditText>(R.id.loginPasswordEditText)
        password.setText("password9")
        // The validate button is enabled only once the fields are filled, and is awaited before
        // the click.
        waitUntil { activity.requireViewById<View>(R.id.loginValidateButton).isEnabled }
        activity.requireViewById<View>(R.id.loginValidateButton).performClick()
        waitUntil { shows(R.string.error_wrong_credentials) }
        password.setText("password1")
        // The keyboard's done action submits the form like the validate button does.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { current() is DriverStateFragment }
        // A successful login also saves the push token for that phone.
        waitUntil { StubServer.pushTokens("+33600000001").isNotEmpty() }
    }

    @Test
    fun resetPasswordSucceedsThenASecondAskIsRateLimited() {
        openLogin("600000001")
        // The same steps run twice. The first ask shows the success message and the second shows
        // the rate-limit error.
        for (message in listOf(R.string.login_reset_password_success, R.string.login_reset_password_rate_limit_error)) {
            // taps within a second of the last one are dropped (throttle): tap until the dialog opens
            waitUntil { dialog() != null || false.also { activity.requireViewById<View>(R.id.loginResetPasswordButton).performClick() } }
            // The reset dialog is prefilled with the number typed on the login screen.
            assertEquals("600000001", dialog()!!.requireViewById<EditText>(R.id.resetPasswordPhoneEditText).text.toString())
            (dialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            waitUntil { dialog() == null && shows(message) }
        }
        // Both asks reached the server with the same body, so the rate-limit message comes from
        // the server's second answer.
        assertEquals(2, StubServer.requests().count { it == "POST /api/reset_password {\"phone\":\"600000001\"}" })
    }

    @Test
    fun internalDriverProfileShowsNamePhoneVersionAndTheStatisticsAndBillingButtons() {
        openProfile("600000001", "password1")
        // Waits for the name, the phone with its country code, and the version line.
        waitUntil { texts(activity.window.decorView).containsAll(listOf("Camille Martin", "+33600000001", "Version 1.0")) }
        assertTrue(listOf(R.id.profileStatisticsButton, R.id.profileBillingButton, R.id.profileUpcomingShiftsButton)
            .all { activity.requireViewById<View>(it).isShown })
    }

    @Test
    fun externalDriverProfileHasNoStatisticsOrBillingAndLogOutAfterConfirmationEndsTheSession() {
        openProfile("600000002", "password2")
        waitUntil { "Yanis Benali" in texts(activity.window.decorView) }
        assertFalse(activity.requireViewById<View>(R.id.profileStatisticsButton).isShown)
        assertFalse(activity.requireViewById<View>(R.id.profileBillingButton).isShown)
        val pushToken = FirebaseMessaging.getInstance().token.result
        // Exactly one push token is saved for this driver: the one the messaging library holds
        // now.
        assertEquals(listOf(pushToken), StubServer.pushTokens("+33600000002"))

        activity.requireViewById<View>(R.id.profileLogoutButton).performClick()
        waitUntil { dialog() != null }
        (dialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        waitUntil { current() is LoginFragment }
        // Logout removes the tokens and resets the stored driver to id 0.
        tokens().test().assertError(TokensNotFoundException::class.java)
        assertEquals(0, GlobalContext.get().get<DriverStorage>().getCurrentDriver().blockingFirst().id)
        // The push token is replaced and the Crashlytics id is cleared.
        assertNotEquals(pushToken, FirebaseMessaging.getInstance().token.result)
        assertEquals("", FirebaseCrashlytics.getInstance().userId)
        // Drains every started service until null and looks for one started with the action STOP.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.action == "STOP" })
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndARefusedRefreshLeadsToLogin() {
        activity = AppHost.launchLoggedIn("600000002", "password2")
        // Counts the driver-state polls for worker 102, the driver logged in here.
        val polls = { StubServer.requests().count { it.startsWith("GET /riders/state/worker/102") } }
        val first = tokens().blockingFirst()
        // expire right after a poll, so that the start's other calls are done and one call meets the 401
        val start = polls()
        waitUntil { polls() > start }
        // From now on the server answers the current access token with 401.
        StubServer.expireAccessTokens()
        // the driver state screen polls every 5 s: the next poll gets a 401 and the app refreshes its tokens
        waitUntil { tokens().blockingFirst().token != first.token }
        // Polling goes on with the new token, and the screen stays on the driver state.
        val afterRefresh = polls()
        waitUntil { polls() > afterRefresh }
        assertTrue(current() is DriverStateFragment)

        // Now the refresh is refused too, so the session ends and the app returns to the login
        // screen with no tokens.
        StubServer.expireAccessTokens(refreshToo = true)
        val before = polls()
        waitUntil { current() is LoginFragment }
        tokens().test().assertError(TokensNotFoundException::class.java)
        assertEquals(before + 1, polls()) // the refused call is not sent again
    }
}
