/*
 * Tests the rules under the tour screens directly on their interactors and the meal voucher view
 * model, without the app's start or a server. Sticker checks run against fixed status lists. The
 * next address comes from an inline repository that returns one address, read through a clock
 * fixed at now in Europe/Paris. The view model is wired with inline interactors and trampoline
 * schedulers, so each action's state can be read right after it is handled.
 */
package com.obtador.delivery.driver

import android.app.Application
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerQrCodeInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerVerificationCodeInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerQrCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerVerificationCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerQrCodeResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerVerificationCodeResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.DeliverTaskInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.FormatAmountInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.GetNextAddressInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingCustomerPhoneNumberException
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.UnsupportedTaskStateException
import com.obtador.delivery.features.driver.touring.core.repository.GetNextAddressRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.CustomerDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDetailDataModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.GetTaskMealVouchersInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.RouteHelpChatInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetTaskMealVouchersResultModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersAction
import com.obtador.delivery.features.driver.touring.mealvouchers.interactor.UpdateMealVoucherQuantityInteractorImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.presentation.DriverTouringMealVouchersResourcesImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.presentation.DriverTouringMealVouchersViewModelImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersCancellationInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersValidationInteractor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/** The rules the tour jobs rest on: sticker matching, the next address's tasks and lateness, meal voucher sums. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the rules alone, without the app's start
class TourRulesTest {

    @Test
    fun aStickerChecksOnlyItsOwnBagAndOnlyOnce() {
        val scanned = CheckBagStickerQrCodeInteractorImpl()
        val stickers = listOf(BagStickerQrCodeStatus(true, "OBT-BAG-1"), BagStickerQrCodeStatus(false, "OBT-BAG-2"))
        // Each scan is checked against the same list: a listed sticker whose flag is false gives
        // Success, a listed one whose flag is true gives AlreadyChecked, and an unlisted one gives
        // Failure.
        assertEquals(
            listOf(CheckBagStickerQrCodeResultModel.Success, CheckBagStickerQrCodeResultModel.AlreadyChecked, CheckBagStickerQrCodeResultModel.Failure),
            listOf("OBT-BAG-2", "OBT-BAG-1", "OBT-BAG-3").map { scanned(it, stickers).blockingFirst() })
        val typed = CheckBagStickerVerificationCodeInteractorImpl()
        val codes = listOf(BagStickerVerificationCodeStatus(true, "KLM"), BagStickerVerificationCodeStatus(false, "PRT"))
        // Typed codes follow the same three outcomes; the lower-case prt gives Failure although
        // PRT is listed, so the match is case sensitive.
        assertEquals(
            listOf(CheckBagStickerVerificationCodeResultModel.Success, CheckBagStickerVerificationCodeResultModel.AlreadyChecked, CheckBagStickerVerificationCodeResultModel.Failure),
            listOf("PRT", "KLM", "prt").map { typed(it, codes).blockingFirst() })
    }

    /**
     * Both the tasks' due times and the interactor's clock derive from this instant, so each
     * task's flags depend only on its dueInMinutes.
     */
    private val now = Instant.parse("2024-05-02T10:00:00Z")

    /**
     * The due time is the UTC wall time of now, 10:00, plus dueInMinutes, as a LocalDateTime;
     * phones fills the customer's two phone fields in order, and payments may stay null.
     */
    private fun task(id: Int, state: String = "TOURING", dueInMinutes: Long = 60, tags: List<String> = emptyList(),
                     phones: Pair<String?, String?> = "+33611223344" to null, payments: List<TaskPaymentDataModel>? = null) =
        NextAddressTaskDataModel(id, "CMD-$id", state, CustomerDataModel("Julie", "Moreau", phones.first, phones.second), 1, null,
            payments, emptyList(), false, false, null, LocalDateTime.ofInstant(now, ZoneOffset.UTC).plusMinutes(dueInMinutes), null, tags)

    /** The next address with [tasks], read at [now] by a driver in Paris (UTC+2). */
    private fun nextAddress(vararg tasks: NextAddressTaskDataModel) = GetNextAddressInteractorImpl(object : GetNextAddressRepository {
        // The repository returns this one address whenever it is asked; the interactor is invoked
        // once, and its first emission is the result each test casts.
        override fun getNextAddress() = Maybe.just(
            NextAddressDataModel(AddressDataModel("Les Lilas", "8 rue des Lilas", "75019", "Paris", null), tasks.toList(), "bicycle"))
    }, Clock.fixed(now, ZoneId.of("Europe/Paris")))().blockingFirst()

    @Test
    fun theNextAddressFlagsLateFarExpressAndCanteenTasksAndRejectsUnknownStatesOrUncallableClients() {
        val address = (nextAddress(
            task(1, dueInMinutes = -5, tags = listOf("CANTINE")), task(2, "READY", 20, listOf("EXPRESS")),
            task(3, "DONE", 25, phones = "+33622334455" to "ask at reception"),
            task(4, "FAILED", payments = listOf(TaskPaymentDataModel("ticket_resto", 10.5f, listOf(TaskPaymentDetailDataModel(10.5f, 1))),
                TaskPaymentDataModel("ticket_resto", 4.5f, null), TaskPaymentDataModel("card", 6.4f, null)))
        ) as NextAddressResultModel.Success).nextAddress
        // One task tagged CANTINE is enough for the whole address to count as a canteen, and the
        // vehicle "bicycle" sets isBicycle.
        assertTrue(address.isCanteen && address.isBicycle)
        assertEquals(listOf(true, false, false, false), address.tasks.map { it.isLate })
        // Tasks due in 20 minutes or less are not far away, while those due in 25 and 60 minutes
        // are, so the cut lies between 20 and 25; only task 1, due 5 minutes ago, is late.
        assertEquals(listOf(false, false, true, true), address.tasks.map { it.isDeliverBeforeFarAway })
        assertEquals(listOf(false, true, false, false), address.tasks.map { it.isExpress })
        // The deliver-before time is given in the driver's zone: 10:00 UTC minus 5 minutes is
        // 09:55 UTC, which is 11:55 in Paris at UTC+2.
        assertEquals(LocalDateTime.of(2024, 5, 2, 11, 55), address.tasks[0].deliverBefore)
        // The first phone field is the one exposed; the second field's text is not taken as the
        // number.
        assertEquals("+33622334455", address.tasks[2].phoneNumber)
        // Only the two ticket_resto payments add up, 10.5 + 4.5 = 15, and the card's 6.4 is left
        // out; the voucher list comes from payment details alone, so the 4.5 payment without
        // details adds no entry.
        assertEquals(15f to listOf(MealVoucherModel(10.5f, 1)), address.tasks[3].let { it.paymentMealVoucherAmount to it.paymentMealVouchers })

        // A task in a state outside those used above turns the whole result into a Failure.
        assertTrue((nextAddress(task(5, "LOST")) as NextAddressResultModel.Failure).throwable is UnsupportedTaskStateException)
        // A null first phone fails the address even when the second phone field holds text.
        assertTrue((nextAddress(task(6, phones = null to "n/a")) as NextAddressResultModel.Failure).throwable is MissingCustomerPhoneNumberException)
    }

    @Test
    fun mealVoucherTotalsChooseBetweenDeliveringAndAskingSupport() {
        // Both tracker interfaces share this invoke signature, so one object that records nothing
        // serves for both.
        val untracked = object : TrackMealVouchersValidationInteractor, TrackMealVouchersCancellationInteractor {
            override fun invoke(taskName: String, expectedAmount: Float, validatedAmount: Float, mealVouchers: Map<Float, Int>) = Unit
        }
        // Trampoline schedulers run every step on the test's thread, so a handled action has
        // finished updating the state before it is read.
        val sameThread = object : SchedulerProvider {
            override fun computation() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        // The task's vouchers are 2 × 9.25 + 1 × 5 = 23.5, the expected amount; delivery never
        // emits and the help chat never completes, so only state changes are checked.
        val viewModel = DriverTouringMealVouchersViewModelImpl(
            object : GetTaskMealVouchersInteractor {
                override fun invoke(taskId: Int) = Single.just<GetTaskMealVouchersResultModel>(
                    GetTaskMealVouchersResultModel.Success("CMD-48219", "Marc", "Dubois", listOf(MealVoucherModel(9.25f, 2), MealVoucherModel(5f, 1))))
            },
            UpdateMealVoucherQuantityInteractorImpl(),
            object : DeliverTaskInteractor { override fun invoke(taskId: Int) = Observable.never<DeliverTaskResultModel>() },
            object : RouteHelpChatInteractor { override fun invoke(orderName: String, expectedAmount: String, validatedAmount: String) = Completable.never() },
            FormatAmountInteractorImpl(), untracked, untracked, sameThread,
            DriverTouringMealVouchersResourcesImpl(RuntimeEnvironment.getApplication().resources)
        )
        // Each read subscribes anew and takes the first emission, which the assertions rely on
        // being the latest state.
        val state = { viewModel.getStateChanges().blockingFirst().run { listOf(validatedAmount, isDeliverButtonVisible, isFailureButtonVisible) } }

        viewModel.handle(MealVouchersAction.Init(9002))
        assertEquals(listOf(23.5f, true, false), state())
        viewModel.handle(MealVouchersAction.DecrementQuantity(0))
        // Decrementing the first voucher leaves 9.25 + 5 = 14.25, short of 23.5, so delivering is
        // hidden and failing is offered.
        assertEquals(listOf(14.25f, false, true), state())
        // a typed amount, currency included, that makes the total exactly the expected one
        viewModel.handle(MealVouchersAction.ChangeAmount(1, "14.25 €", hasFocus = false))
        // The second voucher set to 14.25 gives 9.25 + 14.25 = 23.5 again, so the amount is read
        // despite its currency suffix and delivering is offered once more.
        assertEquals(listOf(23.5f, true, false), state())
    }
}
