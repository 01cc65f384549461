/*
 * Checks the interactors behind the driver's day in isolation, each built with a hand-made
 * repository or Router and, where time matters, a fixed clock. The tests cover state mapping, the
 * shift countdown, duty status, and the navigation mode chosen from the vehicle. The test runs on
 * a plain Application, so the app's own startup is left out.
 */
package com.obtador.delivery.driver

import android.app.Application
import android.os.Looper
import com.obtador.delivery.features.common.schedulers.TestSchedulerProvider
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractorImpl
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.DutyStatusModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusError
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.GetDutyStatusResultModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.GetDutyStatusRepository
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.AddressDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.GetDutyStatusDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.LocationDataModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model.ShiftDataModel
import com.obtador.delivery.features.driver.hubpresence.core.RouteToHubNavigationInteractorImpl
import com.obtador.delivery.features.driver.state.core.interactor.GetStateInteractorImpl
import com.obtador.delivery.features.driver.state.core.interactor.model.StateModel
import com.obtador.delivery.features.driver.state.core.interactor.model.StateResultModel
import com.obtador.delivery.features.driver.state.core.repository.GetStateException
import com.obtador.delivery.features.driver.state.core.repository.GetStateRepository
import com.obtador.delivery.features.driver.state.core.repository.StateDataModel
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.CountdownShiftStarterInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.RouteNavigationInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterError
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterResultModel.Failure
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.model.CountdownShiftStarterResultModel.Success
import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetHubAddressRepository
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.AddressDataModel as HubAddress
import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.LocationDataModel as HubLocation
import com.obtador.delivery.features.router.NavigationMode
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the driver's day rests on: state mapping, countdown, duty status, vehicle -> navigation mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverDayRulesTest {
    // 10:00 UTC is 11:00 in Paris; the server's times are UTC
    private val clock = Clock.fixed(Instant.parse("2024-03-04T10:00:00Z"), ZoneId.of("Europe/Paris"))
    /**
     * The same instant as the clock, in UTC, for building the server-side shift times.
     */
    private val utcNow = LocalDateTime.of(2024, 3, 4, 10, 0)

    @Test
    fun serverStatesMapToTheStateModelAndUnknownOnesFail() {
        // Wraps a repository answer in a fresh interactor and blocks for its mapped result.
        fun map(answer: Single<StateDataModel>) = GetStateInteractorImpl(object : GetStateRepository {
            override fun invoke() = answer
        })().blockingGet()
        // A known state name maps to its enum value, and the 30 is scaled by 1000 to 30_000.
        assertEquals(StateResultModel.Success(StateModel.WAITING_FOR_TOUR, 30_000), map(Single.just(StateDataModel("WAITING_FOR_TOUR", 30))))
        // An unknown state name and a repository error both end in a plain Failure value, not an
        // Rx error.
        assertEquals(StateResultModel.Failure(), map(Single.just(StateDataModel("ON_BREAK", 5))))
        assertEquals(StateResultModel.Failure(), map(Single.error(GetStateException("offline"))))
    }

    @Test
    fun countdownEnablesSwitchingOnDutyFromThePreStartWindowAndFailsOnceStarted() {
        val ticks = TestScheduler()
        // The TestScheduler lets time pass only when it is advanced by hand, so the countdown
        // ticks are under the test's control.
        val countdown = CountdownShiftStarterInteractorImpl(clock = clock, schedulerProvider = TestSchedulerProvider(ticks))
        // Wall time in Paris from the fixed clock, 11:00; both targets are set from it.
        val paris = LocalDateTime.now(clock)
        // A target 3725 s away is 1 h 2 min 5 s off, and its values carry 1, 2 and 5, then 4
        // seconds after one tick. It is outside the 900-second window, so the first flag is false.
        val far = countdown(paris.plusSeconds(3725), 900).test()
        // A target 900 s away is exactly at the window's edge; it counts as inside (true) and
        // reads 15 min 0 s, then 14 min 59 s.
        val near = countdown(paris.plusSeconds(900), 900).test()
        // After two seconds each countdown has emitted exactly the two values asserted.
        ticks.advanceTimeBy(2, TimeUnit.SECONDS)
        far.assertValues(Success(false, 1, true, 2, 5), Success(false, 1, true, 2, 4))
        near.assertValues(Success(true, 0, false, 15, 0), Success(true, 0, false, 14, 59))
        // A start equal to now is already too late.
        countdown(paris, 900).test().assertValue(Failure(CountdownShiftStarterError.DATE_TOO_LATE))
    }

    @Test
    fun dutyStatusTellsWhenTheShiftEndsAndWhetherTheNextOneIsNear() {
        // A hub address with only coordinates; the duty status reads its location.
        val hub = AddressDataModel(null, null, null, null, LocationDataModel(48.8649, 2.3708))
        // Offsets are minutes from 10:00 UTC; both flags are set true.
        fun shift(from: Long, to: Long) = ShiftDataModel(1, utcNow.plusMinutes(from), utcNow.plusMinutes(to), true, true, hub)
        fun status(previous: ShiftDataModel?, current: ShiftDataModel?, upcoming: ShiftDataModel?, fails: Boolean = false) =
            GetDutyStatusInteractorImpl(object : GetDutyStatusRepository {
                override fun invoke() = if (fails) Observable.error(RuntimeException())
                else Observable.just(GetDutyStatusDataModel(previous, current, upcoming, 900_000))
            }, clock)().blockingFirst()
        // A shift from -60 to 120 ends at 12:00 UTC, which is 13:00 in Paris. The 900_000 is
        // carried over from the data model.
        val onDuty = DutyStatusModel(false, LocalDateTime.of(2024, 3, 4, 13, 0), true, LocationModel(48.8649, 2.3708), false, 900_000)
        // With a current shift the status is not ended, and a next shift only 10 minutes away does
        // not set hasUpcomingShift.
        assertEquals(GetDutyStatusResultModel.Success(onDuty), status(null, shift(-60, 120), shift(10, 250)))
        val ended = onDuty.copy(isShiftEnded = true, shiftEndedAt = LocalDateTime.of(2024, 3, 4, 10, 55), hasUpcomingShift = true)
        // The previous shift ended 5 minutes ago, at 09:55 UTC (10:55 in Paris). The next starts
        // in 10 minutes, within 900_000 ms (15 minutes), so hasUpcomingShift is true.
        assertEquals(GetDutyStatusResultModel.Success(ended), status(shift(-240, -5), null, shift(10, 250)))
        // Moving the next shift from 10 to 20 minutes away, with everything else equal, turns
        // hasUpcomingShift false.
        assertEquals(GetDutyStatusResultModel.Success(ended.copy(hasUpcomingShift = false)), status(shift(-240, -5), null, shift(20, 250)))
        assertEquals(GetDutyStatusResultModel.Failure(GetDutyStatusError.DEFAULT), status(null, null, null, fails = true))
    }

    @Test
    fun twoWheelersNavigateAsBicycleOthersAsCar() {
        val modes = mutableListOf<Any?>()
        // Records the third argument of each openNavigationAppSelector call; every call, that one
        // included, returns null.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Router::class.java)) { _, method, args ->
            if (method.name == "openNavigationAppSelector") modes += args[2]
            null
        } as Router
        listOf("bicycle", "cargobike", "car", "scooter").forEach { vehicle ->
            RouteNavigationInteractorImpl(object : GetHubAddressRepository {
                override fun invoke() = Single.just(HubAddress(null, null, null, null, HubLocation(48.8649, 2.3708), vehicle))
            }, router)().test().also { shadowOf(Looper.getMainLooper()).idle() }.assertComplete()
            // The hub-navigation interactor reads the vehicle from the local driver that the
            // lambda supplies.
            RouteToHubNavigationInteractorImpl(router) { Observable.just(DriverLocalModel(101, "", "", "", vehicle)) }(48.8649, 2.3708).test().assertComplete()
        }
        // Each vehicle goes through both interactors, giving two modes in order. Bicycle and
        // cargobike give BICYCLE twice each; car and scooter give CAR twice each.
        assertEquals(List(4) { NavigationMode.BICYCLE } + List(4) { NavigationMode.CAR }, modes)
    }
}
