/*
 * Fetches the next delivery stop from the repository and maps the repository data into the
 * interactor's models. An empty source becomes SuccessWithoutNextAddress, and any error becomes a
 * Failure. The errors include the validation exceptions thrown while mapping a missing address,
 * missing tasks, missing customer names or phone, or an unknown task state. invoke drives the
 * mapping, and toNextAddressModel fans out to the address, task, bag and payment mappers.
 * Repository times are read as UTC and shifted to the injected clock's zone, and lateness is
 * judged against that same clock.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.AddressModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingAddressException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingCustomerNamesTasksException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingCustomerPhoneNumberException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingTasksException
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressBagModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressTaskModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.TaskModelState
import com.obtador.delivery.features.driver.touring.core.interactor.model.UnsupportedTaskStateException
import com.obtador.delivery.features.driver.touring.core.repository.GetNextAddressRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.CustomerDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressBagDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDataModel

import io.reactivex.Observable

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

internal class GetNextAddressInteractorImpl(
    private val repository: GetNextAddressRepository,
    private val clock: Clock
) : GetNextAddressInteractor {

    companion object {
        private const val TAG_EXPRESS = "EXPRESS"
        private const val TAG_CANTINE = "CANTINE"

        private const val TASK_PAYMENT_TYPE_MEAL_VOUCHER = "ticket_resto"

        /**
         * A deliverBefore more than this many minutes after now counts as far away.
         */
        private const val DELAY_LIMIT_IN_MINUTES = 20L

        /**
         * Matched exactly against the vehicle string, so a value of a different case counts as not
         * two-wheeled.
         */
        private val VEHICLES_TWO_WHEELS = listOf("bicycle", "cargobike")
    }

    override fun invoke(): Observable<NextAddressResultModel> {
        // The cast widens Success to the result supertype, so that defaultIfEmpty and
        // onErrorReturn can emit the other result subtypes.
        return repository.getNextAddress()
            .map { NextAddressResultModel.Success(it.toNextAddressModel()) }
            .cast(NextAddressResultModel::class.java)
            .defaultIfEmpty(NextAddressResultModel.SuccessWithoutNextAddress)
            .onErrorReturn { NextAddressResultModel.Failure(it) }
            .toObservable()
    }

    /**
     * The address is checked before the tasks, so data missing both throws
     * MissingAddressException. isCanteen and note are taken from the first task only.
     */
    private fun NextAddressDataModel.toNextAddressModel(): NextAddressModel {
        if (this.address == null) {
            throw MissingAddressException()
        }

        if (this.tasks.isEmpty()) {
            throw MissingTasksException()
        }

        return NextAddressModel(
            address = this.address.toAddressModel(),
            tasks = this.tasks.map { it.toNextAddressTaskModel() },
            isCanteen = this.tasks.first().tags.contains(TAG_CANTINE),
            note = this.tasks.first().note,
            isBicycle = this.vehicle in VEHICLES_TWO_WHEELS
        )
    }

    private fun AddressDataModel.toAddressModel(): AddressModel {
        // Street, city and zip code are required, while name and location may be absent.
        if (this.street == null || this.city == null || this.zipCode == null) {
            throw MissingAddressException()
        }

        return AddressModel(
            name = this.name,
            street = this.street,
            zipCode = this.zipCode,
            city = this.city,
            location = this.location?.toLocationModel()
        )
    }

    private fun LocationDataModel.toLocationModel(): LocationModel {
        return LocationModel(
            latitude = this.latitude,
            longitude = this.longitude
        )
    }

    private fun NextAddressTaskDataModel.toNextAddressTaskModel(): NextAddressTaskModel {
        // The null check also lets the compiler treat customer and both names as non-null below.
        if (this.customer?.firstName == null || this.customer.lastName == null) {
            throw MissingCustomerNamesTasksException()
        }

        // lateness is judged against the converted deadline. With now at 12:00 in the clock's
        // zone, a deadline of 11:55 is late, 12:15 is neither late nor far away, and 12:25 is far
        // away.
        return NextAddressTaskModel(
            id = this.id,
            state = getTaskModelState(this.state),
            name = this.name,
            totalBagsNumber = this.totalBagsNumber,
            note = this.note,
            customerFirstName = this.customer.firstName,
            customerLastName = this.customer.lastName,
            phoneNumber = this.customer.getPhoneNumber(),
            paymentMealVoucherAmount = this.payments?.getPaymentMealVoucherTotalAmount(),
            paymentMealVouchers = this.payments?.getPaymentMealVouchers().orEmpty(),
            bags = this.bags.map { it.toNextAddressBagModel() },
            isClientCalled = this.isClientCalled,
            isStandardDeliveryCalled = this.isStandardDeliveryCalled,
            clientNotReachedNotifiedAt = this.clientNotReachedNotifiedAt,
            deliverBefore = this.deliverBefore.toZone(),
            eta = this.eta?.toZone(),
            isExpress = tags.contains(TAG_EXPRESS),
            isLate = this.deliverBefore.toZone().isLate(),
            isDeliverBeforeFarAway = this.deliverBefore.toZone().isFarAway()
        )
    }

    private fun NextAddressBagDataModel.toNextAddressBagModel(): NextAddressBagModel {
        return NextAddressBagModel(
            bagPosition = this.bagPosition,
            qrCode = this.qrCode,
            verificationCode = this.verificationCode,
            isDroppedOff = this.isDroppedOff
        )
    }

    // Prefers the contact number, falls back to the customer's own number.
    private fun CustomerDataModel.getPhoneNumber(): String {
        return when {
            // A number is used only if it is non-blank and contains no letters. A contact number
            // of "N/A" therefore falls through to the customer's own number, and if that also
            // fails the task cannot be mapped.
            contactPhoneNumber.isNullOrBlank().not() && contactPhoneNumber.hasNoLetters() -> contactPhoneNumber
            phoneNumber.isNullOrBlank().not() && phoneNumber.hasNoLetters() -> phoneNumber
            else -> throw MissingCustomerPhoneNumberException()
        }
    }

    private fun String.hasNoLetters(): Boolean {
        // Digits, spaces, plus signs and punctuation all pass. Only letters, checked with
        // Char.isLetter, reject the string.
        return any { it.isLetter() }.not()
    }

    private fun getTaskModelState(
        state: String
    ): TaskModelState {
        // Matching is exact and case-sensitive. Any other value throws, which turns the whole
        // result into a Failure.
        return when (state) {
            "CANCELLED" -> TaskModelState.CANCELLED
            "TOURING" -> TaskModelState.TOURING
            "DONE" -> TaskModelState.DONE
            "READY" -> TaskModelState.READY
            "FAILED" -> TaskModelState.FAILED
            else -> throw UnsupportedTaskStateException()
        }
    }

    private fun List<TaskPaymentDataModel>.getPaymentMealVouchers(): List<MealVoucherModel> {
        // Only meal-voucher payments are kept. A payment with null details adds nothing, and each
        // detail entry becomes one voucher.
        return this.filter { it.type == TASK_PAYMENT_TYPE_MEAL_VOUCHER }
            .mapNotNull {
                it.details?.map { details ->
                    MealVoucherModel(
                        amount = details.voucherAmount,
                        quantity = details.voucherQuantity
                    )
                }
            }
            .flatten()
    }

    // Returns null when there is no positive meal voucher amount.
    private fun List<TaskPaymentDataModel>.getPaymentMealVoucherTotalAmount(): Float? {
        // Amounts are summed as doubles and narrowed to a float. For example, meal-voucher amounts
        // 5.5 and 4.5 give 10.0, while no meal-voucher payments give 0 and so null.
        return this.filter { it.type == TASK_PAYMENT_TYPE_MEAL_VOUCHER }
            .sumByDouble { it.amount.toDouble() }
            .toFloat()
            .let { total -> if (total > 0f) total else null }
    }

    // Converts a UTC date-time to the clock's zone.
    private fun LocalDateTime.toZone(): LocalDateTime {
        // For example, with the clock's zone at UTC+2, a value of 10:00 becomes 12:00.
        return this.atZone(ZoneOffset.UTC)
            .withZoneSameInstant(clock.zone)
            .toLocalDateTime()
    }

    private fun LocalDateTime.isLate(): Boolean {
        // The comparison is strict, so a deadline equal to now is not late.
        return this.isBefore(LocalDateTime.now(clock))
    }

    private fun LocalDateTime.isFarAway(): Boolean {
        // The comparison is strict, so a deadline exactly 20 minutes after now is not far away.
        return isAfter(LocalDateTime.now(clock).plusMinutes(DELAY_LIMIT_IN_MINUTES))
    }
}
