/*
 * Declares every navigation the app can request: back stack control, hand-offs to other apps for
 * calls, maps, email, turn-by-turn directions, settings and web pages, in-app screens, a bottom
 * sheet and help pages. Callers depend only on this interface, so the implementation decides how
 * each request is carried out.
 */
package com.obtador.delivery.features.router

interface Router {

    fun goBack(): Boolean

    fun canGoBack(): Boolean

    // --- General methods ---

    fun openCall(phoneNumber: String)

    fun openMap(latitude: Double, longitude: Double)

    fun openMap(address: String)

    fun openEmail(to: String, subject: String)

    fun openNavigationAppSelector(latitude: Double, longitude: Double, mode: NavigationMode)

    fun openGoogleMapsNavigation(latitude: Double, longitude: Double, mode: NavigationMode)

    /**
     * Unlike the other navigation methods, this one takes no NavigationMode.
     */
    fun openWazeNavigation(latitude: Double, longitude: Double)

    fun openAppSettings()

    fun openWebPage(url: String)

    // --- Navigation screens ---

    fun openLogin()

    fun openSplashscreen()

    fun openTouringMealVouchers(taskId: Int)

    fun openProfile()

    fun openStatistics()

    fun openHubs()

    fun openDriverState()

    fun openBookedShifts()

    fun openDriverWaitingTour()

    fun openDriverTouring()

    fun openDriverTourEnded()

    fun openDriverUpcomingShift()

    fun openDriverNotShifted()

    fun openDriverSwitchOnDuty()

    fun openDriverHubPresence()

    fun openDriverBagCollection()

    fun openDriverBillingPeriods()

    fun openDriverBillingPeriodDetails(year: Int, period: Int)

    fun openBottomSheet()

    fun closeBottomSheet()

    // --- Bottom sheet navigation ---

    fun loadBottomSheetHelpHome()

    // --- Help ---

    fun openHelpFaq()

    fun openHelpContactUs()

    /**
     * The message defaults to null, so callers may open the chat without one.
     */
    fun openHelpChat(initialMessage: String? = null)

}
