/*
 * Sends the app to its screens and to outside apps. It keeps three fragment targets: a main holder
 * set by build, an optional child holder set by buildChild, and an optional bottom sheet holder.
 * Each screen method passes the chosen holder's fragment manager, container id and, for most, its
 * tag to an injected per-feature router, which is called like a function. Outside actions build
 * implicit intents on the context from build(context). holder and context are lateinit, so build
 * and build(context) must run before any method that reads them.
 */
package com.obtador.delivery.features.router

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.obtador.delivery.driver.switchonduty.router.DriverSwitchOnDutyRouter
import com.obtador.delivery.features.billing.perioddetails.router.DriverBillingPeriodRouter
import com.obtador.delivery.features.billing.periods.router.DriverBillingPeriodsRouter
import com.obtador.delivery.features.bookedshifts.router.BookedShiftsRouter
import com.obtador.delivery.features.crossfeatures.navigationappselector.view.NavigationAppBottomSheetDialogFragment
import com.obtador.delivery.features.crossfeatures.navigationappselector.view.NavigationAppBottomSheetDialogFragment.Companion.NavigationAppMode
import com.obtador.delivery.features.driver.bagcollection.router.DriverBagCollectionRouter
import com.obtador.delivery.features.driver.hubpresence.router.DriverHubPresenceRouter
import com.obtador.delivery.features.driver.notshifted.router.DriverNotShiftedRouter
import com.obtador.delivery.features.driver.state.router.DriverStateRouter
import com.obtador.delivery.features.driver.tourended.router.DriverTourEndedRouter
import com.obtador.delivery.features.driver.touring.mealvouchers.router.DriverTouringMealVouchersRouter
import com.obtador.delivery.features.driver.touring.router.DriverTouringRouter
import com.obtador.delivery.features.driver.upcomingshift.router.DriverUpcomingShiftRouter
import com.obtador.delivery.features.driver.waitingtour.router.DriverWaitingTourRouter
import com.obtador.delivery.features.help.chat.router.HelpChatRouter
import com.obtador.delivery.features.help.contactus.router.HelpContactUsRouter
import com.obtador.delivery.features.help.faq.router.HelpFaqRouter
import com.obtador.delivery.features.help.home.router.HelpHomeRouter
import com.obtador.delivery.features.hubs.router.HubsRouter
import com.obtador.delivery.features.login.router.LoginRouter
import com.obtador.delivery.features.profile.router.ProfileRouter
import com.obtador.delivery.features.splashscreen.router.SplashscreenRouter
import com.obtador.delivery.features.statistics.router.StatisticsRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Implements three interfaces over one shared state, so the same instance must be given its hosts
 * (build, buildChild, buildBottomSheet, build(context)) before it is used as a Router.
 */
class RouterImpl internal constructor(
    private val splashscreenRouter: SplashscreenRouter,
    private val loginRouter: LoginRouter,
    private val profileRouter: ProfileRouter,
    private val driverStateRouter: DriverStateRouter,
    private val driverBagCollectionRouter: DriverBagCollectionRouter,
    private val driverHubPresenceRouter: DriverHubPresenceRouter,
    private val driverNotShiftedRouter: DriverNotShiftedRouter,
    private val driverSwitchOnDutyRouter: DriverSwitchOnDutyRouter,
    private val driverTouringRouter: DriverTouringRouter,
    private val driverTourEndedRouter: DriverTourEndedRouter,
    private val driverWaitingTourRouter: DriverWaitingTourRouter,
    private val driverUpcomingShiftRouter: DriverUpcomingShiftRouter,
    private val helpHomeRouter: HelpHomeRouter,
    private val driverBillingPeriodsRouter: DriverBillingPeriodsRouter,
    private val driverBillingPeriodDetailsRouter: DriverBillingPeriodRouter,
    private val helpContactUsRouter: HelpContactUsRouter,
    private val helpFaqRouter: HelpFaqRouter,
    private val helpChatRouter: HelpChatRouter,
    private val hubsRouter: HubsRouter,
    private val statisticsRouter: StatisticsRouter,
    private val bookedShiftsRouter: BookedShiftsRouter,
    private val driverTouringMealVouchersRouter: DriverTouringMealVouchersRouter
) : Router, RouterHost, ExternalRouterHost {

    /**
     * Main container target. Reading it before build has run throws
     * UninitializedPropertyAccessException, which affects every top-level screen, goBack,
     * canGoBack and onStackChanged.
     */
    private lateinit var holder: RouterHolder

    /**
     * Stays null until buildChild runs. The driver sub-screens throw
     * ChildRouterHostNotInitializedException while it is null, and the back logic skips it.
     */
    private var childHolder: RouterHolder? = null

    /**
     * While this is null, every bottom sheet call does nothing and raises no error.
     */
    private var bottomSheetHolder: BottomSheetRouterHolder? = null

    /**
     * Read when a child back stack listener fires rather than when it is added, so a handler set
     * after buildChild still receives child stack changes.
     */
    private var onStackChangedHandler: ((Boolean) -> Unit)? = null

    private lateinit var context: Context

    /**
     * The splashscreen, login and driver state routers get no tag, unlike the other main-holder
     * screens.
     */
    override fun openSplashscreen() {
        splashscreenRouter(holder.fragmentManager, holder.containerId)
    }

    override fun openLogin() {
        loginRouter(holder.fragmentManager, holder.containerId)
    }

    override fun openDriverState() {
        driverStateRouter(holder.fragmentManager, holder.containerId)
    }

    override fun openDriverBagCollection() {
        // run puts fragmentManager, containerId and tag in scope from childHolder. The elvis
        // throws when childHolder is null, so a driver screen cannot open before the child host
        // exists.
        childHolder?.run {
            driverBagCollectionRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverHubPresence() {
        childHolder?.run {
            driverHubPresenceRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverNotShifted() {
        childHolder?.run {
            driverNotShiftedRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverSwitchOnDuty() {
        childHolder?.run {
            driverSwitchOnDutyRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverTourEnded() {
        childHolder?.run {
            driverTourEndedRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverWaitingTour() {
        childHolder?.run {
            driverWaitingTourRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverTouring() {
        childHolder?.run {
            driverTouringRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    /**
     * taskId is passed unchanged to the meal voucher router after the child host's three values.
     */
    override fun openTouringMealVouchers(taskId: Int) {
        childHolder?.run {
            driverTouringMealVouchersRouter(fragmentManager, containerId, tag, taskId)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    override fun openDriverUpcomingShift() {
        childHolder?.run {
            driverUpcomingShiftRouter(fragmentManager, containerId, tag)
        } ?: throw ChildRouterHostNotInitializedException()
    }

    /**
     * Loads help home into the bottom sheet container but does not expand it; openBottomSheet does
     * that. With no bottom sheet holder it does nothing.
     */
    override fun loadBottomSheetHelpHome() {
        bottomSheetHolder?.run {
            helpHomeRouter(fragmentManager, containerId)
        }
    }

    /**
     * Help, hubs, profile, billing, statistics and booked shifts all go into the main container
     * and pass its tag.
     */
    override fun openHelpContactUs() {
        helpContactUsRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openHelpFaq() {
        helpFaqRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    /**
     * The chat router receives only the context and the optional first message, not a fragment
     * target.
     */
    override fun openHelpChat(initialMessage: String?) {
        helpChatRouter(context, initialMessage)
    }

    override fun openHubs() {
        hubsRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openProfile() {
        profileRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openDriverBillingPeriods() {
        driverBillingPeriodsRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openDriverBillingPeriodDetails(year: Int, period: Int) {
        driverBillingPeriodDetailsRouter(holder.fragmentManager, holder.containerId, holder.tag, year, period)
    }

    override fun openStatistics() {
        statisticsRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openBookedShifts() {
        bookedShiftsRouter(holder.fragmentManager, holder.containerId, holder.tag)
    }

    override fun openNavigationAppSelector(latitude: Double, longitude: Double, mode: NavigationMode) {
        // The selector dialog is shown on the main fragment manager, with holder.tag as the dialog
        // tag. BICYCLE maps to the dialog's BICYCLE mode and every other mode maps to CAR.
        NavigationAppBottomSheetDialogFragment.newInstance(latitude, longitude, mode.toNavigationAppMode()).show(holder.fragmentManager, holder.tag)
    }

    override fun openGoogleMapsNavigation(latitude: Double, longitude: Double, mode: NavigationMode) {
        // For example, latitude 48.85, longitude 2.35 and BICYCLE produce
        // "google.navigation:q=48.85,2.35&mode=b".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude&mode=${mode.toGoogleMode()}"))
        try {
            // Fails when Google Maps isn't installed
            context.packageManager.getPackageInfo(PACKAGE_NAME_GOOGLE_MAPS, 0)
            // Pinning the package means only Google Maps can receive the intent. The package check
            // above is the step that converts a missing app into RouteOpeningException.
            intent.setPackage(PACKAGE_NAME_GOOGLE_MAPS)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
        context.startActivity(intent)
    }

    override fun openWazeNavigation(latitude: Double, longitude: Double) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=$latitude,$longitude&navigate=yes"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openMap(latitude: Double, longitude: Double) {
        try {
            // Centre 0,0 with a q query asks the map app to search for the point. For example,
            // 48.85 and 2.35 give "geo:0,0?q=48.85,2.35".
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$latitude,$longitude"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openMap(address: String) {
        try {
            // The address is placed into the URI text exactly as given, without encoding.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$address"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openCall(phoneNumber: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openEmail(to: String, subject: String) {
        try {
            // A bare "mailto:" URI with ACTION_SENDTO limits handlers to email apps. The recipient
            // goes in EXTRA_EMAIL as a one-element array.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openWebPage(url: String) {
        try {
            // The url is parsed as given. When no activity handles its scheme, the
            // ActivityNotFoundException is wrapped in RouteOpeningException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw RouteOpeningException(cause = e)
        }
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds "package:" followed by this app's package name, so the settings screen opens
            // on this app's details.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * Back is handled in priority order: an open bottom sheet is closed first, then the child
     * stack is popped, then the main stack. It returns false only when none of these applies, so
     * the caller can handle back itself.
     */
    override fun goBack(): Boolean {
        when {
            bottomSheetHolder?.isOpened == true -> closeBottomSheet()
            childHolder?.hasEntry == true -> childHolder?.popEntry()
            holder.hasEntry -> holder.popEntry()
            else -> return false
        }
        return true
    }

    /**
     * Checks only the two back stacks, so an open bottom sheet alone gives false even though
     * goBack would close it and return true.
     */
    override fun canGoBack(): Boolean {
        return childHolder?.hasEntry == true || holder.hasEntry
    }

    override fun build(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // Calling build again replaces the main target. Listeners already added by onStackChanged
        // stay on the earlier fragment manager.
        holder = RouterHolder(fragmentManager, containerId, tag)
    }

    override fun buildChild(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        childHolder = RouterHolder(fragmentManager, containerId, tag).apply {
            // Each buildChild call adds one more listener to the given fragment manager. Each
            // listener reports canGoBack over both stacks through the current handler.
            fragmentManager.addOnBackStackChangedListener { onStackChangedHandler?.invoke(canGoBack()) }
        }
    }

    override fun onStackChanged(handler: (Boolean) -> Unit) {
        onStackChangedHandler = handler
        // Captures this handler directly and attaches it to the main fragment manager, so build
        // must run first. Each call adds another listener.
        holder.fragmentManager.addOnBackStackChangedListener { handler.invoke(canGoBack()) }
    }

    override fun build(context: Context) {
        this.context = context
    }

    override fun openBottomSheet() {
        // Expands the bottom sheet. It does nothing if there is no bottom sheet holder or
        // behavior.
        bottomSheetHolder?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeBottomSheet() {
        // goBack treats a hidden sheet as closed when bottomSheetHolder reports it is not opened.
        bottomSheetHolder?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun buildBottomSheet(
        fragmentManager: FragmentManager,
        containerId: Int,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    ) {
        // Replaces any earlier bottom sheet target. The behavior it holds is what openBottomSheet
        // and closeBottomSheet change.
        bottomSheetHolder = BottomSheetRouterHolder(fragmentManager, containerId, bottomSheetBehavior)
    }

    private fun NavigationMode.toGoogleMode(): String {
        // Maps BICYCLE to Google's "b" mode, and every other mode falls back to "d".
        return if (this == NavigationMode.BICYCLE) "b" else "d"
    }

    private fun NavigationMode.toNavigationAppMode(): NavigationAppMode {
        // Only BICYCLE keeps a bicycle mode, and every other mode becomes CAR.
        return if (this == NavigationMode.BICYCLE) NavigationAppMode.BICYCLE else NavigationAppMode.CAR
    }

    /**
     * Holds the Google Maps package name, used both to check that the app is installed and to pin
     * the navigation intent to it.
     */
    companion object {

        // region Constants
        private const val PACKAGE_NAME_GOOGLE_MAPS = "com.google.android.apps.maps"
        // endregion
    }
}
