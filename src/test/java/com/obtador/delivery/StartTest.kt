/*
 * Drives the whole app through AppHost under Robolectric. Each test launches HomeActivity, either
 * logged out or with a seeded login, then polls with waitUntil until the last fragment of the
 * activity's support fragment manager is the expected screen. The first two tests cover the
 * splash's two routes: to login without tokens, and to the driver state with stored tokens. The
 * third walks the profile menu, the up button and the bottom tabs that toggle the help sheet.
 * setUp and tearDown wrap each test in AppHost.prepare and AppHost.finish.
 */
package com.obtador.delivery

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.features.driver.state.view.DriverStateFragment
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.features.login.view.LoginFragment
import com.obtador.delivery.features.profile.view.ProfileFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start, the splash's two routes, the toolbar, profile menu and Help tab. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    /**
     * Takes the last fragment the support manager holds as the current screen. It is null while no
     * fragment has been added, so an is-check against it stays false until a screen appears.
     */
    private fun HomeActivity.current() = supportFragmentManager.fragments.lastOrNull()

    @Test
    fun appStartsAndTheSplashOpensLoginWithoutTokens() {
        // launch() yields a handle whose get() gives the activity, whereas the result of
        // launchLoggedIn is used directly as the activity.
        val activity = AppHost.launch().get()
        waitUntil { activity.current() is LoginFragment }
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // Searches the config value for +33 rather than comparing it whole, so the check holds
        // whatever other codes the list carries. A missing +33 gives null and fails.
        assertEquals("+33", FirebaseRemoteConfig.getInstance().getString("available_country_codes").let { Regex("\\+33").find(it)?.value })
        assertTrue(texts(activity.window.decorView).contains("Log in"))
    }

    @Test
    fun splashOpensTheDriverStateWithStoredTokensAndPassesTheIdentityOn() {
        // This logged-in launch is finished at once, only to leave tokens stored; the next launch
        // then finds them at the splash.
        AppHost.launchLoggedIn().finish()
        // Clears the Crashlytics user id so that the wait below can only pass once the start flow
        // sets it again to the stored driver's id, 101.
        FirebaseCrashlytics.getInstance().setUserId("")
        val activity = AppHost.launch().get()
        waitUntil { activity.current() is DriverStateFragment }
        waitUntil { FirebaseCrashlytics.getInstance().userId == "101" }
    }

    @Test
    fun profileMenuOpensProfileUpGoesBackAndHelpTabTogglesTheHelpSheet() {
        val activity = AppHost.launchLoggedIn()
        waitUntil { activity.current() is DriverStateFragment }
        shadowOf(activity).clickMenuItem(R.id.menu_item_profile)
        waitUntil { activity.current() is ProfileFragment }
        shadowOf(activity).clickMenuItem(android.R.id.home)
        waitUntil { activity.current() is DriverStateFragment }

        val state = activity.current() as DriverStateFragment
        // The help sheet belongs to the driver state fragment's own view, so its behavior is read
        // from there after coming back from the profile.
        val sheet = BottomSheetBehavior.from(state.requireView().requireViewById<View>(R.id.driverStateBottomSheetContainer))
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.homeBottomNavigationView)
        // Selecting Help must expand the sheet and switching to the tour tab must hide it; each
        // change is awaited before the next.
        tabs.selectedItemId = R.id.menu_item_help
        waitUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        tabs.selectedItemId = R.id.menu_item_tour
        waitUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
    }
}
