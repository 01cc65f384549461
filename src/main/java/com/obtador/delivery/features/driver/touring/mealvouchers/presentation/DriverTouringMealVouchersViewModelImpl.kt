/*
 * Drives the meal-voucher screen, where a driver checks a task's vouchers against an expected
 * total before delivering. handle sends each view action to a method. Each method either rewrites
 * the state through transform with a copy, or runs an Rx interactor chain whose result is folded
 * back into the state or posted as a one-off event. Loading a task fixes expectedAmount to the
 * total of the loaded vouchers. Every later amount or quantity edit recomputes the validated total
 * and shows the deliver button when it reaches that amount, and the failure (help chat) button
 * otherwise. Deliver and help chat both post a confirmation event first and do the work only when
 * called again with confirmed set.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.presentation

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.touring.core.interactor.DeliverTaskInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.FormatAmountInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.GetTaskMealVouchersInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.RouteHelpChatInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.UpdateMealVoucherQuantityInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetMealVouchersError
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetTaskMealVouchersResultModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.RouteHelpChatException
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.RouteOpenHelpChatError
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityOperatorModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityResultModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.DriverTouringMealVouchersResources
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.DriverTouringMealVouchersViewModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVoucherState
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersAction
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersEvent
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersState
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersCancellationInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersValidationInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

/**
 * State holder for the meal-voucher screen. It owns one CompositeDisposable that collects every
 * subscription the methods below start, so all of them end together in onCleared.
 */
internal class DriverTouringMealVouchersViewModelImpl(
    private val getTaskMealVouchersInteractor: GetTaskMealVouchersInteractor,
    private val updateMealVoucherQuantityInteractor: UpdateMealVoucherQuantityInteractor,
    private val deliverTaskInteractor: DeliverTaskInteractor,
    private val routeHelpChatInteractor: RouteHelpChatInteractor,
    private val formatAmountInteractor: FormatAmountInteractor,
    private val trackMealVouchersValidationInteractor: TrackMealVouchersValidationInteractor,
    private val trackMealVouchersCancellationInteractor: TrackMealVouchersCancellationInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val resources: DriverTouringMealVouchersResources,
    initialState: MealVouchersState = MealVouchersState()
) : DriverTouringMealVouchersViewModel(initialState) {

    /**
     * Lazy, so the container is only created once the first subscription is added.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Locale.ROOT makes parsing independent of the device locale, so '.' is the decimal separator
     * whatever the phone's language.
     */
    private val numberFormat: NumberFormat by lazy { NumberFormat.getInstance(Locale.ROOT) }

    init {
        transform { state -> state }
    }

    /**
     * Single entry point from the view; the when covers every action type, and each branch only
     * forwards the action's fields.
     */
    override fun handle(action: MealVouchersAction) {
        when (action) {
            is MealVouchersAction.Init -> init(action.taskId)
            is MealVouchersAction.DecrementQuantity -> decrementQuantity(action.index)
            is MealVouchersAction.IncrementQuantity -> incrementQuantity(action.index)
            is MealVouchersAction.AddMealVoucher -> addMealVoucher()
            is MealVouchersAction.ChangeAmount -> changeAmount(action.index, action.text, action.hasFocus)
            is MealVouchersAction.DeliverTask -> deliverTask(action.confirmed)
            is MealVouchersAction.OpenHelpChat -> openHelpChat(action.confirmed)
        }
    }

    /**
     * Disposing before super stops pending interactor results from calling transform or post on a
     * cleared view model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Loads the vouchers of taskId. A Success fills the whole screen state through
     * handleTaskGetMealVouchersSuccess; a Failure only hides the loader and sets an error text.
     */
    internal fun init(taskId: Int) {
        getTaskMealVouchersInteractor(taskId)
            .doOnSubscribe {
                // Runs at subscription, before the request starts, so the loader shows for the
                // whole call.
                transform { state -> state.copy(isLoadingVisible = true) }
            }
            .subscribeOn(schedulerProvider.io())
            .subscribe { model ->
                when (model) {
                    is GetTaskMealVouchersResultModel.Success -> {
                        handleTaskGetMealVouchersSuccess(
                            taskId = taskId,
                            taskName = model.taskName,
                            customerFirstname = model.customerFirstname,
                            customerLastname = model.customerLastname,
                            mealVouchers = model.mealVouchers
                        )
                    }
                    is GetTaskMealVouchersResultModel.Failure -> handleGetTaskMealVouchersFailure(missingInfo = model.error)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Appends a blank voucher with quantity 1. Its index is the current list size, so with three
     * vouchers (indices 0 to 2) the new one gets index 3 and stays unique as long as nothing is
     * removed.
     */
    internal fun addMealVoucher() {
        transform { state ->
            val mealVouchers = state.mealVouchers.toMutableList()
            mealVouchers.add(
                MealVoucherState(
                    index = mealVouchers.size,
                    amountText = "",
                    quantity = DEFAULT_MEAL_VOUCHER_QUANTITY,
                    quantityText = "$DEFAULT_MEAL_VOUCHER_QUANTITY",
                    isDecrementButtonEnable = true
                )
            )

            // The new entry always has a blank amountText, so the add button is always disabled
            // here until an amount is typed into it.
            state.copy(
                isAddMealVoucherButtonEnable = !hasEmptyMealVoucher(mealVouchers),
                mealVouchers = mealVouchers
            )
        }
    }

    internal fun incrementQuantity(index: Int) {
        editQuantity(index, UpdateMealVoucherQuantityOperatorModel.Increment)
    }

    internal fun decrementQuantity(index: Int) {
        editQuantity(index, UpdateMealVoucherQuantityOperatorModel.Decrement)
    }

    /**
     * Shared by increment and decrement. The interactor decides the new quantity from the current
     * one and the operator. A Failure means the quantity stays as it is, so the state is left
     * untouched.
     */
    internal fun editQuantity(index: Int, operator: UpdateMealVoucherQuantityOperatorModel) {
        // Takes a single state from the stream and completes, so this reads the state once instead
        // of reacting to later changes.
        getStateChanges()
            .firstElement()
            .map { state -> state.mealVouchers.firstOrNull { index == it.index } }
            .flatMapObservable { meal ->
                updateMealVoucherQuantityInteractor(quantity = meal!!.quantity, operator = operator).toObservable()
            }
            .subscribe { model ->
                when (model) {
                    is UpdateMealVoucherQuantityResultModel.Success -> {
                        // The list is searched again inside transform rather than reusing the
                        // voucher read above, so any edit made to the state in between is kept.
                        transform { state ->
                            val mealVouchers = state.mealVouchers.map { meal ->
                                if (index == meal.index) {
                                    // The decrement button turns off at quantity 0, e.g.
                                    // decrementing from 1 to 0 disables it.
                                    meal.copy(
                                        quantity = model.newQuantity,
                                        quantityText = model.newQuantity.toString(),
                                        isDecrementButtonEnable = model.newQuantity > 0
                                    )
                                } else {
                                    meal
                                }
                            }
                            // Exactly one of the two flags is true, because isGreaterThanOrEqual
                            // is the negation of isLowerThan. For example, with expected 27.0,
                            // vouchers 8.5×2 and 10×1 total 27.0, which shows deliver;
                            // decrementing the first to 1 gives 18.5, which shows failure instead.
                            val isValidationVisible = isGreaterThanOrEqual(mealVouchers, state.expectedAmount)
                            val isFailureVisible = isLowerThan(mealVouchers, state.expectedAmount)
                            state.copy(
                                mealVouchers = mealVouchers,
                                validatedAmount = getTotalAmount(mealVouchers),
                                validatedAmountText = getValidatedTotalAmount(mealVouchers),
                                isAddMealVoucherButtonEnable = !hasEmptyMealVoucher(mealVouchers),
                                isDeliverButtonVisible = isValidationVisible,
                                isDeliverButtonEnabled = isValidationVisible,
                                isFailureButtonVisible = isFailureVisible,
                                isFailureButtonEnabled = isFailureVisible
                            )
                        }
                    }
                    // The quantity did not change (already at the minimum).
                    UpdateMealVoucherQuantityResultModel.Failure -> Unit
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Applies text typed in the amount field at index. It parses the number, rewrites the field
     * text in its display form, then recomputes totals and button flags the same way editQuantity
     * does.
     */
    internal fun changeAmount(index: Int, text: String, hasFocus: Boolean) {
        transform { state ->
            val mealVouchers = state.mealVouchers.map { meal ->
                if (meal.index == index) {
                    val amount = try {
                        // The currency symbol is stripped first so "8.5€" parses as 8.5. parse
                        // reads the longest leading number, so "8.5x" also gives 8.5. A null
                        // result or a ParseException, as for an empty field, falls back to 0.
                        numberFormat.parse(text.replace(resources.currency, ""))?.toFloat() ?: DEFAULT_AMOUNT
                    } catch (e: ParseException) {
                        DEFAULT_AMOUNT
                    }

                    // The currency is only shown once the field has lost focus
                    val amountText = when {
                        // A parsed 0 is treated as no amount: the field is emptied, which also
                        // disables the add button through hasEmptyMealVoucher.
                        amount == DEFAULT_AMOUNT -> ""
                        // While focused the field shows the bare formatted number so typing is not
                        // disturbed; e.g. 12.5 becomes the formatted number alone, and after focus
                        // is lost the same value gets the currency.
                        hasFocus -> toFormattedAmount(amount)
                        else -> toFormattedAmountWithCurrency(amount)
                    }

                    meal.copy(amount = amount, amountText = amountText)
                } else {
                    meal
                }
            }

            val isValidationVisible = isGreaterThanOrEqual(mealVouchers, state.expectedAmount)
            val isFailureVisible = isLowerThan(mealVouchers, state.expectedAmount)
            state.copy(
                mealVouchers = mealVouchers,
                validatedAmount = getTotalAmount(mealVouchers),
                validatedAmountText = getValidatedTotalAmount(mealVouchers),
                isDeliverButtonVisible = isValidationVisible,
                isDeliverButtonEnabled = isValidationVisible,
                isFailureButtonVisible = isFailureVisible,
                isFailureButtonEnabled = isFailureVisible,
                isAddMealVoucherButtonEnable = !hasEmptyMealVoucher(mealVouchers)
            )
        }
    }

    /**
     * Two-step delivery. Without confirmation it only posts a dialog event quoting the current
     * total; with confirmation it delivers the task stored in the state.
     */
    internal fun deliverTask(confirmed: Boolean) {
        if (confirmed) {
            // The state is read once before the call. taskId and the voucher data sent to tracking
            // come from this snapshot, so edits made during the request are not reported.
            getStateChanges()
                .firstElement()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // Sets the loading state and clears any previous error before the request, and
                    // disables the button so it cannot be pressed twice during the call.
                    transform { state ->
                        state.copy(
                            isDeliverButtonLoading = true,
                            isDeliverButtonEnabled = false,
                            error = ""
                        )
                    }
                }
                .flatMapObservable { previousState ->
                    deliverTaskInteractor(previousState.taskId).doOnNext { model ->
                        if (model is DeliverTaskResultModel.Success) {
                            // Tracking runs only on a successful delivery. The voucher map uses
                            // amount as key, so two vouchers of 8.5 with quantities 2 and 3
                            // collapse into one entry, 8.5 to 3, because toMap keeps the last
                            // value.
                            trackMealVouchersValidationInteractor(
                                taskName = previousState.taskName,
                                validatedAmount = previousState.validatedAmount,
                                expectedAmount = previousState.expectedAmount,
                                mealVouchers = previousState.mealVouchers.map {
                                    Pair(it.amount, it.quantity)
                                }.toMap()
                            )
                        }
                    }
                }
                .subscribe { model ->
                    when (model) {
                        is DeliverTaskResultModel.Success -> {
                            // The button is re-enabled even on success, right before Close is
                            // posted.
                            transform { state ->
                                state.copy(
                                    isDeliverButtonLoading = false,
                                    isDeliverButtonEnabled = true,
                                    error = ""
                                )
                            }
                            post(MealVouchersEvent.Close)
                        }
                        is DeliverTaskResultModel.Failure -> {
                            // On failure the user stays on the screen with the button usable again
                            // and resources.deliverTaskError shown.
                            transform { state ->
                                state.copy(
                                    isDeliverButtonLoading = false,
                                    isDeliverButtonEnabled = true,
                                    error = resources.deliverTaskError
                                )
                            }
                        }
                    }
                }
                .addTo(compositeDisposable)
        } else {
            // Unconfirmed path: computes the total from the current vouchers and puts it,
            // formatted with currency, into the confirmation message.
            getStateChanges()
                .firstElement()
                .map { state -> getTotalAmount(state.mealVouchers) }
                .subscribe { total ->
                    post(
                        MealVouchersEvent.DeliverTaskConfirmation(
                            title = resources.deliverTaskConfirmationTitle,
                            message = resources.deliverTaskConfirmationMessage(toFormattedAmountWithCurrency(total))
                        )
                    )
                }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Same two-step pattern as deliverTask, for the failure button. Confirmed, it routes to the
     * help chat with the task name and both amounts formatted with currency; on completion it
     * tracks a cancellation and posts Close.
     */
    internal fun openHelpChat(confirmed: Boolean) {
        if (confirmed) {
            getStateChanges()
                .firstElement()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    transform { state ->
                        state.copy(
                            isFailureButtonLoading = true,
                            isFailureButtonEnabled = false,
                            error = ""
                        )
                    }
                }
                .flatMapCompletable { state ->
                    routeHelpChatInteractor(
                        state.taskName,
                        toFormattedAmountWithCurrency(state.expectedAmount),
                        toFormattedAmountWithCurrency(state.validatedAmount)
                    ).doOnComplete {
                        // Cancellation tracking runs inside doOnComplete, so it happens only once
                        // routing completes and before the onComplete handler closes the screen.
                        trackMealVouchersCancellationInteractor(
                            taskName = state.taskName,
                            validatedAmount = state.validatedAmount,
                            expectedAmount = state.expectedAmount,
                            mealVouchers = state.mealVouchers.map {
                                Pair(it.amount, it.quantity)
                            }.toMap()
                        )
                    }
                }.subscribeBy(
                    onError = { error ->
                        transform { state ->
                            state.copy(
                                isFailureButtonLoading = false,
                                isFailureButtonEnabled = true,
                                error = if (error is RouteHelpChatException &&
                                    error.error == RouteOpenHelpChatError.DEFAULT
                                ) {
                                    // Any error ends with the failure button usable again and
                                    // resources.openHelpChatError shown.
                                    resources.openHelpChatError
                                } else {
                                    resources.openHelpChatError
                                }
                            )
                        }
                    },
                    onComplete = {
                        transform { state ->
                            state.copy(
                                isFailureButtonLoading = false,
                                isFailureButtonEnabled = true,
                                error = ""
                            )
                        }
                        post(MealVouchersEvent.Close)
                    }
                )
                .addTo(compositeDisposable)
        } else {
            // Unconfirmed: no state is read or changed; only the confirmation dialog event is
            // posted.
            post(
                MealVouchersEvent.OpenHelpChatConfirmation(
                    resources.chatConfirmationTitle,
                    resources.chatConfirmationMessage
                )
            )
        }
    }

    /**
     * Builds the full screen state from a loaded task: a title from the customer's names, one
     * MealVoucherState per voucher numbered by list position, and both totals.
     */
    private fun handleTaskGetMealVouchersSuccess(
        taskId: Int,
        taskName: String,
        customerFirstname: String,
        customerLastname: String,
        mealVouchers: List<MealVoucherModel>
    ) {
        transform { state ->
            val mealsState = mealVouchers.mapIndexed { index, model ->
                toMealVoucherState(model, index)
            }
            // These two flags are computed against state.expectedAmount from before this copy,
            // since the new expectedAmount is only assigned in the copy below.
            val isValidationVisible = isGreaterThanOrEqual(mealsState, state.expectedAmount)
            val isFailureVisible = isLowerThan(mealsState, state.expectedAmount)

            // expectedAmount and validatedAmount both start as the total of the loaded vouchers;
            // later edits change only validatedAmount, so expectedAmount stays the reference for
            // the deliver and failure buttons.
            state.copy(
                taskId = taskId,
                taskName = taskName,
                title = resources.formattedUsername(customerFirstname, customerLastname),
                isLoadingVisible = false,
                isMealVouchersVisible = true,
                isDeliverButtonVisible = isValidationVisible,
                isDeliverButtonEnabled = isValidationVisible,
                isFailureButtonVisible = isFailureVisible,
                isFailureButtonEnabled = isFailureVisible,
                isAddMealVoucherButtonEnable = !hasEmptyMealVoucher(mealsState),
                isExpectedAmountVisible = true,
                isValidatedAmountVisible = true,
                isAddMealVoucherButtonVisible = true,
                validatedAmount = getTotalAmount(mealsState),
                expectedAmount = getTotalAmount(mealsState),
                validatedAmountText = getValidatedTotalAmount(mealsState),
                expectedAmountText = getExpectedTotalAmount(mealsState),
                mealVouchers = mealsState
            )
        }
    }

    /**
     * Maps each of the three load errors to its own text. The when is exhaustive over
     * GetMealVouchersError, so adding a value requires a new branch here.
     */
    private fun handleGetTaskMealVouchersFailure(missingInfo: GetMealVouchersError) {
        transform { state ->
            val textId = when (missingInfo) {
                GetMealVouchersError.DEFAULT -> resources.getTaskMealVouchersError
                GetMealVouchersError.MISSING_CUSTOMER_INFOS -> resources.getTaskMealVouchersMissingCustomerInfosError
                GetMealVouchersError.MISSING_MEAL_VOUCHERS -> resources.getTaskMealVouchersMissingMealVouchersError
            }
            state.copy(
                isLoadingVisible = false,
                error = textId
            )
        }
    }

    private fun toFormattedAmount(amount: Float): String {
        return formatAmountInteractor(amount)
    }

    /**
     * The number is formatted first, then wrapped in the currency resource, so the currency never
     * goes through NumberFormat.
     */
    private fun toFormattedAmountWithCurrency(amount: Float): String {
        return resources.formattedAmountWithCurrency(toFormattedAmount(amount))
    }

    /**
     * An amount field counts as empty when its text is blank; changeAmount empties the text
     * whenever the parsed amount is 0.
     */
    private fun hasEmptyMealVoucher(list: List<MealVoucherState>): Boolean {
        return list.any { it.amountText.isBlank() }
    }

    /**
     * Sums amount times quantity in Double and converts once at the end. For example 8.5×2 + 10×1
     * gives 27.0; an empty list gives 0.
     */
    private fun getTotalAmount(list: List<MealVoucherState>): Float {
        val total = list.fold(0.0) { acc, meal ->
            acc + meal.amount.toDouble() * meal.quantity
        }
        return total.toFloat()
    }

    /**
     * Formats the total without currency and lets the resource string build the validated-amount
     * label.
     */
    private fun getValidatedTotalAmount(list: List<MealVoucherState>): String {
        val total = getTotalAmount(list)
        return resources.validatedAmount(toFormattedAmount(total))
    }

    private fun getExpectedTotalAmount(list: List<MealVoucherState>): String {
        val total = getTotalAmount(list)
        return resources.expectedAmount(toFormattedAmount(total))
    }

    /**
     * Defined as the negation of isLowerThan, so a total exactly equal to the expected amount
     * counts as enough: 27.0 against 27.0 shows deliver.
     */
    private fun isGreaterThanOrEqual(list: List<MealVoucherState>, expectedAmount: Float): Boolean {
        return !isLowerThan(list, expectedAmount)
    }

    private fun isLowerThan(list: List<MealVoucherState>, expectedAmount: Float): Boolean {
        val total = getTotalAmount(list)
        return total < expectedAmount
    }

    /**
     * Loaded amounts are shown with currency, as an unfocused field is in changeAmount. The
     * decrement button is enabled only when the quantity is above 0.
     */
    private fun toMealVoucherState(model: MealVoucherModel, index: Int): MealVoucherState {
        return MealVoucherState(
            index = index,
            amount = model.amount,
            amountText = toFormattedAmountWithCurrency(model.amount),
            quantity = model.quantity,
            quantityText = model.quantity.toString(),
            isDecrementButtonEnable = model.quantity > 0
        )
    }

    /**
     * DEFAULT_AMOUNT 0 marks an amount that is missing or could not be parsed;
     * DEFAULT_MEAL_VOUCHER_QUANTITY is the starting quantity for vouchers added by addMealVoucher.
     */
    companion object {
        private const val DEFAULT_AMOUNT = 0f
        private const val DEFAULT_MEAL_VOUCHER_QUANTITY = 1
    }
}
