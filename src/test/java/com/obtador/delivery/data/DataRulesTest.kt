/*
 * Checks the billing and booking rules directly, without any screen. Each test builds the class
 * under test from hand-written repositories, a fixed clock or trampoline schedulers, then blocks
 * on its Rx result. The periods test checks how the interactor sorts the server's periods around a
 * fixed now. The view model test checks how remuneration and worked time are formatted. The
 * booking test checks placeholder filling and which error kind each failure maps to.
 */
package com.obtador.delivery.data

import com.obtador.delivery.features.billing.periods.core.interactor.GetPeriodsInteractor
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodModel
import com.obtador.delivery.features.billing.periods.core.interactor.model.BillingPeriodsResultModel
import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodItem.CurrentPeriodState
import com.obtador.delivery.features.billing.periods.core.repository.GetBillingPeriodsRepository
import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodDataModel
import com.obtador.delivery.features.billing.periods.core.repository.model.BillingPeriodsDataModel
import com.obtador.delivery.features.billing.periods.interactor.GetBillingPeriodsInteractorImpl
import com.obtador.delivery.features.billing.periods.presentation.DriverBillingPeriodsResourcesImpl
import com.obtador.delivery.features.billing.periods.presentation.DriverBillingPeriodsViewModelImpl
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.statistics.core.interactor.RouteOpenShiftsBookingInteractorImpl
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingError
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingException
import com.obtador.delivery.features.statistics.core.repository.GetShiftBookingInfosRepository
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingGetFormUrlException
import com.obtador.delivery.features.statistics.core.repository.model.GetShiftBookingInfosDataModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.obtador.delivery.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale

/** The rules under statistics and billing: which periods are current or past, amounts in euros, the booking link's placeholders. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    @After fun tearDown() = AppHost.finish() // the app's Application started Koin

    /**
     * A fixed reference time. The periods below are placed relative to it, and the same instant
     * read as UTC feeds the interactor's clock.
     */
    private val now = LocalDateTime.of(2021, 3, 10, 12, 0)

    /**
     * Leaves every field between the number and the dates null; the first test relies on this to
     * check that missing amounts count as zero.
     */
    private fun period(n: Int, from: LocalDateTime, to: LocalDateTime) =
        BillingPeriodDataModel(2021, n, null, null, null, null, null, null, from, to)

    @Test
    fun periodsAreCurrentWhenTheyHoldNowPastWhenEndedAndFutureOnesAreLeftOut() {
        val periods = listOf(
            period(6, now.plusDays(5), now.plusDays(20)), // not begun
            period(5, now.minusDays(9), now.plusDays(5)),
            period(4, now.minusDays(24), now.minusDays(9))
        )
        val repository = object : GetBillingPeriodsRepository {
            override fun getPeriods() = Single.just(BillingPeriodsDataModel(3, periods))
        }
        // The clock is fixed at now in UTC, matching the zone-less LocalDateTimes. Period 5 (from
        // 9 days back to 5 days ahead) therefore holds now, period 4 ended 9 days ago, and period
        // 6 starts in 5 days.
        val result = GetBillingPeriodsInteractorImpl(repository, Clock.fixed(now.toInstant(ZoneOffset.UTC), ZoneOffset.UTC))()
            .blockingGet() as BillingPeriodsResultModel.Success
        assertEquals(5, result.currentPeriod!!.period)
        // Period 6 has not begun, so it shows up neither as current nor as past.
        assertEquals(listOf(4), result.pastPeriods.map { it.period })
        assertEquals(0F, result.pastPeriods[0].globalRemuneration) // missing amounts count as zero
    }

    @Test
    fun amountsInEurosAreShownAsTheyAreAndWorkedTimeDropsZeroParts() {
        val model = BillingPeriodModel(2021, 5, 1, 2, 0, 3, 4.5F, 12.5F, now.minusDays(9), now.plusDays(5))
        val interactor = object : GetPeriodsInteractor {
            override fun invoke() = Single.just<BillingPeriodsResultModel>(BillingPeriodsResultModel.Success(model, emptyList()))
        }
        // Trampoline schedulers run every stage on the calling thread, so loadPeriods has finished
        // before blockingFirst reads the state.
        val trampoline = object : SchedulerProvider {
            override fun computation() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val context = RuntimeEnvironment.getApplication()
        // Locale.US pins the decimal separator, so 12.5 is written with a dot as 12.50 €.
        val viewModel = DriverBillingPeriodsViewModelImpl(interactor,
            DriverBillingPeriodsResourcesImpl(context.resources, context.theme), trampoline, Locale.US)
        viewModel.loadPeriods()
        // single() fails if the items hold no current-period state, or more than one.
        val current = viewModel.getStateChanges().blockingFirst().items.filterIsInstance<CurrentPeriodState>().single()
        assertEquals("12.50 €", current.remuneration)
        assertEquals("2h", current.detailsState.workedTime)
        // with(viewModel) brings getWorkedTime into scope; it is an extension on
        // BillingPeriodModel declared inside the view model.
        with(viewModel) {
            // Zero hours drop the hour part entirely, while 1 h 5 min pads the minutes to two
            // digits after the h.
            assertEquals("45 min", model.copy(workedHours = 0, workedMinutes = 45).getWorkedTime())
            assertEquals("1h05", model.copy(workedHours = 1, workedMinutes = 5).getWorkedTime())
        }
    }

    @Test
    fun bookingLinkFillsThePlaceholdersInAnyCaseAndNamesWhatFailed() {
        val opened = mutableListOf<String>()
        var routerFails = false
        // A dynamic proxy answers every Router call with null, so the delegating object below only
        // has to override openWebPage.
        val noRoutes = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router
        val router = object : Router by noRoutes {
            // Records the url, or, once routerFails is set, throws the router's own exception for
            // the interactor to map.
            override fun openWebPage(url: String) = if (routerFails) throw RouteOpeningException() else opened += url
        }
        // Each call builds a fresh interactor around a repository that returns the given Single,
        // then blocks for its result: null when the page opened, an exception otherwise.
        fun open(infos: Single<GetShiftBookingInfosDataModel>) = RouteOpenShiftsBookingInteractorImpl(
            object : GetShiftBookingInfosRepository { override fun invoke() = infos }, router)().blockingGet()
        // The two placeholders are written in different cases, WORKER_ID and Worker_Phone_Number,
        // and both must be replaced, by 7 and by the phone.
        val infos = Single.just(GetShiftBookingInfosDataModel("https://book.test/?id={WORKER_ID}&tel={Worker_Phone_Number}", 7, "+33611"))

        assertEquals(null, open(infos))
        assertEquals(listOf("https://book.test/?id=7&tel=+33611"), opened)
        // A failure to get the form url maps to GET_FORM_URL.
        assertEquals(RouteOpenShiftsBookingError.GET_FORM_URL,
            (open(Single.error(GetShiftsBookingGetFormUrlException())) as RouteOpenShiftsBookingException).error)
        // From here on openWebPage throws, so the same good infos now yield OPEN_WEB_APP.
        routerFails = true
        assertEquals(RouteOpenShiftsBookingError.OPEN_WEB_APP, (open(infos) as RouteOpenShiftsBookingException).error)
    }
}
