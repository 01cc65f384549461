package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.design.widget.canteen.CanteenCardState
import com.obtador.delivery.design.widget.task.TaskCardMealVoucherState
import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.touring.core.interactor.CallClientInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.CallStandardDeliveryInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.DeliverTaskInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.FormatAmountInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.GetBagsDroppedOffStatusInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.GetDeliveryStandardPhoneNumberInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.GetNextAddressInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.NotifyClientNotReachedInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.RouteNavigationInteractor
import com.obtador.delivery.features.driver.touring.core.interactor.model.CallClientResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.CallStandardDeliveryResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.GetBagsDroppedOffStatusResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.GetDeliveryStandardPhoneNumberResult
import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingAddressException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingCustomerNamesTasksException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingCustomerPhoneNumberException
import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingTasksException
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressBagModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NextAddressTaskModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.NotifyClientNotReachedResultModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.TaskModelState
import com.obtador.delivery.features.driver.touring.core.interactor.model.UnsupportedTaskStateException
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringLogResources
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringResources
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.BagToScan
import com.obtador.delivery.features.driver.touring.core.presentation.model.ClientMarker
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringEvent
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState
import com.obtador.delivery.features.driver.touring.core.presentation.model.MarkerLocation
import com.obtador.delivery.features.driver.touring.core.presentation.model.TaskBag
import com.obtador.delivery.features.driver.touring.tracker.TrackCallClientInteractor
import com.obtador.delivery.features.driver.touring.tracker.TrackClientNotReachedInteractor
import com.obtador.delivery.features.driver.touring.tracker.TrackValidationInteractor
import com.obtador.thot.core.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class DriverTouringViewModelImpl(
    private val getNextAddressInteractor: GetNextAddressInteractor,
    private val getBagsDroppedOffStatusInteractor: GetBagsDroppedOffStatusInteractor,
    private val deliverTaskInteractor: DeliverTaskInteractor,
    private val callClientInteractor: CallClientInteractor,
    private val callStandardDeliveryInteractor: CallStandardDeliveryInteractor,
    private val notifyClientNotReachedInteractor: NotifyClientNotReachedInteractor,
    private val getDeliveryStandardPhoneNumberInteractor: GetDeliveryStandardPhoneNumberInteractor,
    private val formatAmountInteractor: FormatAmountInteractor,
    internal val trackValidationInteractor: TrackValidationInteractor,
    private val trackCallClientInteractor: TrackCallClientInteractor,
    private val trackClientNotReachedInteractor: TrackClientNotReachedInteractor,
    private val routeNavigationInteractor: RouteNavigationInteractor,
    internal val driverTouringResources: DriverTouringResources,
    private val driverTouringLogResources: DriverTouringLogResources,
    private val schedulerProvider: SchedulerProvider,
    private val thot: Logger,
    private val clock: Clock,
    private val locale: Locale,
    initialState: DriverTouringState = DriverTouringState(),
) : DriverTouringViewModel(initialState) {
    // Disposables
    private var getNextAddressDisposable: Disposable? = null
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val notifyClientNotReachedDisposables: HashMap<Int, Disposable> = hashMapOf()

    private val timeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter
            .ofPattern(driverTouringResources.taskTimeFormat)
            .withLocale(locale)
    }
    private val shortHourFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter
            .ofPattern(driverTouringResources.localizedHourFormat)
            .withLocale(locale)
    }

    override fun handle(action: DriverTouringAction) {
        when (action) {
            is DriverTouringAction.GetNextAddress -> {
                getNextAddress(action.isRetry)
            }

            is DriverTouringAction.DeliverTask -> deliverTask(action.taskId, action.isForced)

            is DriverTouringAction.FailTask -> failTask(action.taskId)

            is DriverTouringAction.ScanTask -> scan(action.taskId)

            is DriverTouringAction.ScanCanteen -> scanCanteen()

            is DriverTouringAction.CallTaskClient -> {
                callTaskClient(action.taskId, action.isForced)
            }

            is DriverTouringAction.NotifyClientNotReached -> {
                notifyClientNotReached(action.taskId, COUNTDOWN_START_IN_SECONDS)
            }

            is DriverTouringAction.CallDeliveryStandard -> {
                callDeliveryStandard(action.taskId)
            }

            is DriverTouringAction.OpenMealVouchers -> {
                openMealVouchers(action.taskId)
            }

            is DriverTouringAction.RouteNavigation -> {
                routeNavigation()
            }

            is DriverTouringAction.ExpandCollapseCanteenNote -> {
                expandCollapseCanteenNote()
            }

            is DriverTouringAction.ExpandBottomSheet -> {
                expandBottomSheet(true)
            }

            is DriverTouringAction.CollapseBottomSheet -> {
                expandBottomSheet(false)
            }
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /** Actions handling */

    fun getNextAddress(isRetry: Boolean) {
        // Dispose previous getNextAddressDisposable if it is still running
        getNextAddressDisposable
            .takeIf { it?.isDisposed == false }
            ?.dispose()

        getNextAddressDisposable = getBagsDroppedOffStatusInteractor()
            // First refresh status of dropped off bags
            .doOnSubscribe {
                transform { state ->
                    state.copy(
                        isLoading = !isRetry,
                        isLoadingErrorVisible = isRetry,
                        isRetryLoadingButtonVisible = isRetry,
                        isRetryLoadingButtonLoading = isRetry,
                        isRetryLoadingButtonEnabled = false,
                    )
                }
            }
            .doOnSuccess { resultModel ->
                if (resultModel is GetBagsDroppedOffStatusResultModel.Success)
                    handleBagsDroppedOffStatusSuccess(resultModel)
            }
            .toObservable()
            .flatMap {
                // Then get next address repeating it every minute
                getNextAddressInteractor()
                    .repeatWhen { observable ->
                        observable.delay(
                            REPEAT_TIME_IN_MILLIS,
                            TimeUnit.MILLISECONDS,
                            schedulerProvider.computation(),
                        )
                    }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { throwable -> handleNextAddressError(throwable) },
                onNext = { resultModel ->
                    when (resultModel) {
                        is NextAddressResultModel.Success -> {
                            handleNextAddressSuccessResult(resultModel)
                        }

                        is NextAddressResultModel.SuccessWithoutNextAddress -> {
                            handleNextAddressSuccessWithoutNextAddressResult()
                        }

                        is NextAddressResultModel.Failure -> {
                            handleNextAddressError(resultModel.throwable)
                        }
                    }
                },
            ).addTo(compositeDisposable)
    }

    fun deliverTask(
        taskId: Int,
        isForced: Boolean,
    ) {
        transform { it.copy(error = "") }

        getStateChanges()
            .firstElement()
            .flatMapObservable { state ->
                // Canteen deliveries skip the confirmation once it is no longer required
                if (isForced || (state.isCanteen && !state.isCanteenDeliverTaskConfirmationRequired)) {
                    deliverTaskInteractor(taskId)
                        .doOnSubscribe {
                            transform { previousState ->
                                previousState.copy(
                                    taskCardStates =
                                        previousState.taskCardStates.replace(
                                            taskId = taskId,
                                            newValue =
                                                previousState.taskCardStates.first { it.taskId == taskId }.copy(
                                                    validateButtonIsLoading = true,
                                                    validateButtonIsEnabled = false,
                                                    cancelButtonIsEnabled = false,
                                                    callButtonIsEnabled = false,
                                                    scanButtonIsEnabled = false,
                                                ),
                                        ),
                                )
                            }
                        }
                } else {
                    post(
                        DriverTouringEvent.ConfirmDeliverTask(
                            taskId = taskId,
                            message =
                                driverTouringResources.confirmDeliverTaskMessage(
                                    state.taskCardStates.first { it.taskId == taskId }.bagCount,
                                ),
                        ),
                    )
                    Observable.never()
                }
            }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { throwable ->
                    thot.error(driverTouringLogResources.deliveringTaskFailure(taskId, throwable.message.toString()))
                    transform { previousState ->
                        previousState.copy(
                            taskCardStates =
                                previousState.taskCardStates.replace(
                                    taskId = taskId,
                                    newValue =
                                        previousState.first(taskId).copy(
                                            validateButtonIsLoading = false,
                                            validateButtonIsEnabled = true,
                                            cancelButtonIsEnabled = true,
                                            callButtonIsEnabled = true,
                                            scanButtonIsEnabled = true,
                                        ),
                                ),
                            error = throwable.message ?: "",
                        )
                    }
                },
                onNext = { resultModel ->
                    when (resultModel) {
                        is DeliverTaskResultModel.Success -> {
                            thot.info(driverTouringLogResources.deliveringTaskSuccessfully(taskId))
                            // dispose task timer
                            notifyClientNotReachedDisposables[taskId]?.dispose()
                            // refresh next address once no task is left touring
                            var shouldGetNextAddress = false
                            transform { previousState ->
                                previousState.first(taskId).let { trackValidationInteractor(it.taskName, it.eta) }
                                val taskCardStates =
                                    previousState.taskCardStates.replace(
                                        taskId = taskId,
                                        newValue =
                                            previousState.first(taskId).copy(
                                                isExpanded = false,
                                                statusDrawableId = driverTouringResources.checkedIconRes,
                                                validateButtonIsLoading = false,
                                                validateButtonIsEnabled = false,
                                            ),
                                    )
                                shouldGetNextAddress = taskCardStates.none { it.isExpanded }
                                previousState.copy(
                                    taskCardStates = taskCardStates,
                                    isCanteenDeliverTaskConfirmationRequired = false,
                                )
                            }
                            if (shouldGetNextAddress) getNextAddress(isRetry = false)
                        }

                        is DeliverTaskResultModel.Failure -> {
                            thot.error(driverTouringLogResources.deliveringTaskFailure(taskId, resultModel.message.toString()))
                            transform { previousState ->
                                previousState.copy(
                                    taskCardStates =
                                        previousState.taskCardStates.replace(
                                            taskId = taskId,
                                            newValue =
                                                previousState.first(taskId).copy(
                                                    validateButtonIsLoading = false,
                                                    validateButtonIsEnabled = true,
                                                    cancelButtonIsEnabled = true,
                                                    callButtonIsEnabled = true,
                                                    scanButtonIsEnabled = true,
                                                ),
                                        ),
                                    error = resultModel.message ?: "",
                                )
                            }
                        }
                    }
                },
            ).addTo(compositeDisposable)
    }

    fun failTask(taskId: Int) {
        getStateChanges()
            .firstElement()
            .subscribe {
                it.taskCardStates
                    .firstOrNull { task -> task.taskId == taskId }
                    ?.let { taskFound ->
                        post(
                            DriverTouringEvent.OpenTaskFailureReason(
                                taskId = taskFound.taskId,
                                taskName = taskFound.taskName,
                            ),
                        )
                    }
            }.addTo(compositeDisposable)
    }

    fun scan(taskId: Int) {
        getStateChanges()
            .map { it.taskBags[taskId] }
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { taskBags ->
                if (taskBags != null) {
                    transform {
                        it.copy(isBottomSheetCollapsed = false)
                    }
                    post(
                        event =
                            DriverTouringEvent.OpenScan(
                                bagsToScan = taskBags.map { taskBag -> taskBag.toBagToScan() },
                            ),
                    )
                }
            }.addTo(compositeDisposable)
    }

    fun scanCanteen() {
        getStateChanges()
            .map { driverTouringState ->
                driverTouringState.taskBags.values.flatten()
            }.firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { taskBags ->
                transform {
                    it.copy(isBottomSheetCollapsed = false)
                }
                post(
                    DriverTouringEvent.OpenScan(
                        bagsToScan = taskBags.map { taskBag -> taskBag.toBagToScan() },
                    ),
                )
            }.addTo(compositeDisposable)
    }

    fun callTaskClient(
        taskId: Int,
        isForced: Boolean,
    ) {
        transform { it.copy(error = "") }
        getStateChanges()
            .map { driverTouringState ->
                driverTouringState.taskCardStates.first { it.taskId == taskId }
            }.firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { taskCardState ->
                if (isForced || (taskCardState.isNoteWarned || taskCardState.note.isBlank())) {
                    callClient(taskCardState)
                } else {
                    warnNoteNotEmpty(taskCardState)
                }
            }.addTo(compositeDisposable)
    }

    fun notifyClientNotReached(
        taskId: Int,
        defaultCountdownInSeconds: Long,
        time: LocalDateTime? = null,
    ) {
        notifyClientNotReachedDisposables[taskId]
            ?.takeIf { !it.isDisposed }
            ?.dispose()

        val notifiedAt = time ?: LocalDateTime.now(clock)
        thot.info(driverTouringLogResources.notifyingClientNotReachedCountingDown(taskId, notifiedAt.toString()))
        notifyClientNotReachedInteractor(
            taskId = taskId,
            notifiedAt = notifiedAt,
        ).toObservable()
            .flatMap { resultModel ->
                when (resultModel) {
                    is NotifyClientNotReachedResultModel.Success -> {
                        getStateChanges()
                            .map { driverTouringState ->
                                driverTouringState.taskCardStates.first { it.taskId == taskId }
                            }.firstElement()
                            .toObservable()
                    }

                    is NotifyClientNotReachedResultModel.Failure -> {
                        Observable.error(Throwable(message = resultModel.message))
                    }
                }
            }.doOnNext { taskCardState ->
                trackClientNotReachedInteractor(taskCardState.taskName)
                transform {
                    it.copy(
                        taskCardStates =
                            it.taskCardStates.replace(
                                taskId = taskId,
                                newValue =
                                    it.first(taskId).copy(
                                        clientNotReachedNotifiedAt = notifiedAt,
                                    ),
                            ),
                    )
                }
            }.flatMap { taskCardState ->
                // Seconds left in the countdown since the client was notified as not reached
                val leftSeconds =
                    notifiedAt.let { diffInSeconds ->
                        val elapsedSeconds = notifiedAt.secondsUntilNow()
                        if (elapsedSeconds < defaultCountdownInSeconds) defaultCountdownInSeconds - elapsedSeconds else DEFAULT_START_IN_SECONDS
                    }
                Observable.zip(
                    Observable.rangeLong(DEFAULT_START_IN_SECONDS, leftSeconds),
                    Observable.interval(
                        DELAY_IN_SECONDS,
                        TimeUnit.SECONDS,
                        schedulerProvider.computation(),
                    ),
                    { value: Long, _ -> taskCardState to leftSeconds - value },
                )
            }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { throwable ->
                    transform { it.copy(error = throwable.message ?: "") }
                },
                onComplete = {
                    handleCountdownFinished(taskId)
                },
                onNext = {
                    handleCountdownPending(it.first.taskId, it.first.clientNotReachedNotifiedAt ?: LocalDateTime.now(clock), it.second)
                },
            ).also {
                notifyClientNotReachedDisposables[taskId] = it
            }.addTo(compositeDisposable)
    }

    fun callDeliveryStandard(taskId: Int) {
        callStandardDeliveryInteractor(taskId = taskId)
            .flatMap { resultModel -> getDeliveryStandardPhoneNumberInteractor().map { resultModel to it }
            }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { (resultModel, phoneNumberResultModel) ->
                when (resultModel) {
                    is CallStandardDeliveryResultModel.Success -> {
                        thot.info(driverTouringLogResources.callingDeliveryStandardSuccessfully(taskId))
                        transform {
                            it.copy(
                                taskCardStates =
                                    it.taskCardStates.replace(
                                        taskId = taskId,
                                        newValue =
                                            it.first(taskId).copy(
                                                isStandardDeliveryCalled = true,
                                                clientNotReachedButtonIsVisible = false,
                                                clientNotReachedButtonIsEnabled = false,
                                                cancelButtonIsLoading = false,
                                                cancelButtonIsVisible = true,
                                                cancelButtonIsEnabled = true,
                                            ),
                                    ),
                                error =
                                    if (phoneNumberResultModel is GetDeliveryStandardPhoneNumberResult.Failure) {
                                        driverTouringResources.getDeliveryStandardPhoneNumberError
                                    } else {
                                        ""
                                    },
                            )
                        }
                        if (phoneNumberResultModel is GetDeliveryStandardPhoneNumberResult.Success) {
                            post(
                                DriverTouringEvent.Call(
                                    phoneNumber = phoneNumberResultModel.phoneNumber,
                                ),
                            )
                        }
                    }

                    is CallStandardDeliveryResultModel.Failure -> {
                        thot.error(
                            driverTouringLogResources.callingDeliveryStandardFailure(
                                taskId = taskId, message = resultModel.message.toString(),
                            ),
                        )
                        transform {
                            it.copy(error = resultModel.message ?: "")
                        }
                    }
                }
            }.addTo(compositeDisposable)
    }

    internal fun openMealVouchers(taskId: Int) {
        transform { it.copy(isBottomSheetCollapsed = false) }

        getStateChanges()
            .firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { state ->
                state.taskCardStates
                    .firstOrNull { it.taskId == taskId }
                    ?.let {
                        post(DriverTouringEvent.OpenMealVouchers(taskId = taskId))
                    }
            }.addTo(compositeDisposable)
    }

    fun routeNavigation() {
        transform { it.copy(error = "") }
        getStateChanges()
            .firstElement()
            .map { it.clientMarker to it.isVehicleBicycle }
            .flatMapCompletable { (clientMarker, isVehicleBicycle) ->
                with(clientMarker.location) {
                    routeNavigationInteractor(
                        latitude = latitude,
                        longitude = longitude,
                        isBicycle = isVehicleBicycle,
                    ).doOnComplete {
                        thot.info(
                            driverTouringLogResources.routingNavigationSuccessfully(
                                latitude = clientMarker.location.latitude,
                                longitude = clientMarker.location.longitude,
                            ),
                        )
                    }
                }
            }.observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { throwable ->
                    thot.error(
                        driverTouringLogResources.routingNavigationFailure(
                            message = throwable.message ?: "Unknown error",
                        ),
                    )
                    transform { it.copy(error = driverTouringResources.routeNavigationError) }
                },
            ).addTo(compositeDisposable)
    }

    fun expandCollapseCanteenNote() {
        transform { state ->
            state.copy(
                canteenCardState =
                    state.canteenCardState.copy(
                        isNoteVisible = !state.canteenCardState.isNoteVisible,
                        expandCollapseNoteImageRes =
                            if (state.canteenCardState.isNoteVisible) {
                                driverTouringResources.expandIconRes
                            } else {
                                driverTouringResources.collapseIconRes
                            },
                    ),
            )
        }
    }

    fun expandBottomSheet(isExpanded: Boolean) {
        transform { it.copy(isBottomSheetCollapsed = !isExpanded) }
    }

    /** Handlers */

    private fun handleCountdownFinished(taskId: Int) {
        thot.info(driverTouringLogResources.notifyingClientNotReachedCountdownFinished(taskId))
        transform {
            it.copy(
                taskCardStates =
                    it.taskCardStates.replace(
                        taskId = taskId,
                        newValue =
                            it.first(taskId).copy(
                                clientNotReachedButtonIsVisible = false,
                                clientNotReachedButtonIsEnabled = false,
                                callDeliveryStandardButtonIsVisible = true,
                                callDeliveryStandardButtonIsEnabled = true,
                                callDeliveryStandardButtonText = driverTouringResources.callDeliveryStandard,
                            ),
                    ),
            )
        }

        getStateChanges()
            .map { driverTouringState ->
                driverTouringState.taskCardStates.first { it.taskId == taskId }
            }.firstElement()
            .observeOn(schedulerProvider.ui())
            .subscribe { taskCardState ->
                post(
                    DriverTouringEvent.PushNotification(
                        notificationId = taskId,
                        title = driverTouringResources.notificationTitle(taskCardState.taskName),
                        content = driverTouringResources.notificationContent(taskCardState.taskName),
                    ),
                )
            }.addTo(compositeDisposable)
    }

    private fun handleCountdownPending(
        taskId: Int,
        notifiedAt: LocalDateTime,
        seconds: Long,
    ) {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val remainingSeconds = seconds % 60
        transform {
            it.copy(
                taskCardStates =
                    it.taskCardStates.replace(
                        taskId = taskId,
                        newValue =
                            it.first(taskId).copy(
                                clientNotReachedNotifiedAt = notifiedAt,
                                clientNotReachedButtonIsVisible = false,
                                clientNotReachedButtonIsEnabled = false,
                                callDeliveryStandardButtonIsVisible = true,
                                callDeliveryStandardButtonIsEnabled = false,
                                callDeliveryStandardButtonText =
                                    driverTouringResources.waitingClientMessage(
                                        minutes = minutes.toInt(),
                                        seconds = remainingSeconds.toInt(),
                                    ),
                            ),
                    ),
            )
        }
    }

    private fun callClient(taskCardState: TaskCardState) {
        trackCallClientInteractor(taskCardState.taskName)
        callClientInteractor(taskId = taskCardState.taskId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { resultModel ->
                when (resultModel) {
                    is CallClientResultModel.Success -> {
                        thot.info(driverTouringLogResources.callingClientSuccessfully(taskId = taskCardState.taskId))
                        transform {
                            it.copy(
                                taskCardStates =
                                    it.taskCardStates.replace(
                                        taskId = taskCardState.taskId,
                                        newValue =
                                            it.first(taskCardState.taskId).copy(
                                                isClientCalled = true,
                                                cancelButtonIsVisible = false,
                                                cancelButtonIsEnabled = false,
                                                callButtonIsVisible = true,
                                                callButtonIsEnabled = false,
                                                clientNotReachedButtonIsVisible = true,
                                                clientNotReachedButtonIsEnabled = true,
                                            ),
                                    ),
                            )
                        }
                        post(
                            DriverTouringEvent.Call(
                                phoneNumber = taskCardState.phoneNumber,
                            ),
                        )
                    }

                    is CallClientResultModel.Failure -> {
                        thot.error(
                            driverTouringLogResources.callingClientFailure(
                                taskId = taskCardState.taskId,
                                message = resultModel.message.toString(),
                            ),
                        )
                        transform { it.copy(error = resultModel.message ?: "") }
                    }
                }
            }.addTo(compositeDisposable)
    }

    private fun warnNoteNotEmpty(taskCardState: TaskCardState) {
        transform { previousState ->
            previousState.copy(
                taskCardStates =
                    previousState.taskCardStates.replace(
                        taskId = taskCardState.taskId,
                        newValue = previousState.first(taskCardState.taskId).copy(isNoteWarned = true),
                    ),
            )
        }
        post(DriverTouringEvent.DisplayNoteWarning(taskCardState.taskId, taskCardState.note))
    }

    private fun handleBagsDroppedOffStatusSuccess(resultModel: GetBagsDroppedOffStatusResultModel.Success) {
        transform { previousState ->
            previousState.copy(
                taskBags =
                    previousState.taskBags.mapValues { (_, taskBags) ->
                        taskBags.map { taskBag ->
                            taskBag.copy(
                                isDroppedOff = taskBag.isDroppedOff || resultModel.bags[taskBag.taskName].orEmpty().any { it.bagPosition == taskBag.id && it.isDroppedOff },
                            )
                        }
                    },
            )
        }
    }

    private fun handleNextAddressSuccessResult(result: NextAddressResultModel.Success) {
        thot.info(
            driverTouringLogResources.gettingNextAddressSuccessfully(
                addressType = if (result.nextAddress.isCanteen) THOT_ADDRESS_TYPE_CANTEEN else THOT_ADDRESS_TYPE_NORMAL,
                addressLatitude = result.nextAddress.address.location?.latitude,
                addressLongitude = result.nextAddress.address.location?.longitude,
                taskIds = result.nextAddress.tasks.joinToString { task -> "${task.name}: ${task.state}" },
            ),
        )
        transform { state ->
            val clientMarker = result.nextAddress.toClientMarker()
            val isChangeOfDestination = state.clientMarker != clientMarker

            val isAlreadyLate =
                if (result.nextAddress.isCanteen) {
                    result.nextAddress.tasks.firstOrNull()?.isLate ?: false
                } else {
                    false
                }

            val isDelivering = result.nextAddress.tasks.all { task -> task.bags.all { it.isDroppedOff } }
            if (!state.isAddressLoaded) {
                result.nextAddress.tasks
                    .getFirstTouringTaskEta()
                    ?.let { eta ->
                        post(DriverTouringEvent.EtaPopup(driverTouringResources.etaPopupMessage(eta.format(shortHourFormatter))))
                    }
            }

            state.copy(
                title = driverTouringResources.getTitle(result.nextAddress.tasks.size),
                isMapVisible = true,
                isAddressChipVisible = true,
                isBottomSheetVisible = true,
                address =
                    driverTouringResources.formattedAddress(
                        street = result.nextAddress.address.street,
                        zipCode = result.nextAddress.address.zipCode,
                        city = result.nextAddress.address.city,
                    ),
                clientMarker = clientMarker,
                taskCardStates =
                    result.nextAddress.tasks.map { task ->
                        val isNoteWarned = state.taskCardStates.firstOrNull { it.taskId == task.id }?.isNoteWarned ?: false
                        task.toTaskCardState(
                            isCanteen = result.nextAddress.isCanteen,
                            isNoteWarned = isNoteWarned,
                        ).also {
                            if (task.isTouring()) {
                                task.clientNotReachedNotifiedAt?.takeIf {
                                    it.secondsUntilNow() < COUNTDOWN_START_IN_SECONDS
                                }?.let {
                                    notifyClientNotReached(
                                        taskId = task.id,
                                        defaultCountdownInSeconds = COUNTDOWN_START_IN_SECONDS,
                                        time = task.clientNotReachedNotifiedAt,
                                    )
                                }
                            }
                        }
                    },
                isAddressLoaded = true,
                isBottomSheetCollapsed = if (isChangeOfDestination) true else state.isBottomSheetCollapsed,
                isNavigationButtonVisible = true,
                isVehicleBicycle = result.nextAddress.isBicycle,
                taskBags =
                    result.nextAddress.tasks.associate {
                        it.id to it.bags.map { bagModel -> bagModel.toTaskBag(it.name) }
                    },
                isLoading = false,
                isCanteen = result.nextAddress.isCanteen,
                isCanteenDeliverTaskConfirmationRequired = result.nextAddress.isCanteen,
                isCanteenVisible = result.nextAddress.isCanteen && !hasAtLeastOneTaskDone(result.nextAddress),
                canteenCardState =
                    if (result.nextAddress.isCanteen) {
                        CanteenCardState(
                            name = result.nextAddress.address.name ?: "",
                            note = result.nextAddress.note ?: "",
                            isNoteVisible =
                                !result.nextAddress.note.isNullOrEmpty() &&
                                    !isDelivering,
                            isNoteExpandCollapseVisible = !result.nextAddress.note.isNullOrEmpty(),
                            isScanButtonEnabled = !isDelivering,
                            expandCollapseNoteImageRes =
                                if (!result.nextAddress.note.isNullOrEmpty() && !isDelivering) {
                                    driverTouringResources.collapseIconRes
                                } else {
                                    driverTouringResources.expandIconRes
                                },
                        )
                    } else {
                        CanteenCardState()
                    },
                isLateWarningVisible = isAlreadyLate,
                lateWarningAsHtml = if (isAlreadyLate) driverTouringResources.lateWarning else "",
                isLoadingErrorVisible = false,
                loadingErrorMessage = "",
                isRetryLoadingButtonVisible = false,
                isRetryLoadingButtonLoading = false,
                isRetryLoadingButtonEnabled = false,
            )
        }
    }

    private fun handleNextAddressSuccessWithoutNextAddressResult() {
        notifyClientNotReachedDisposables.forEach { (_, disposable) ->
            if (!disposable.isDisposed) disposable.dispose()
        }
        transform {
            DriverTouringState(
                title = driverTouringResources.touringDone,
                isLoading = true,
            )
        }
    }

    private fun handleNextAddressError(throwable: Throwable) {
        thot.error(
            driverTouringLogResources.gettingNextAddressFailure(
                when (throwable) {
                    is MissingAddressException -> "Missing address"

                    is MissingTasksException -> "Missing tasks"

                    is MissingCustomerPhoneNumberException -> "Missing phone number"

                    is MissingCustomerNamesTasksException -> "Missing customer names"

                    is UnsupportedTaskStateException -> "Unsupported task state exception"

                    else -> throwable.localizedMessage ?: "unknown"
                },
            ),
        )
        transform { previousState ->
            previousState.copy(
                isLoading = false,
                isLoadingErrorVisible = true,
                isRetryLoadingButtonVisible = true,
                isRetryLoadingButtonLoading = false,
                isRetryLoadingButtonEnabled = true,
            )
        }
    }

    /** Mappers */

    private fun NextAddressTaskModel.toTaskCardState(
        isCanteen: Boolean,
        isNoteWarned: Boolean,
    ): TaskCardState {
        val allBagsDroppedOff = bags.all { it.isDroppedOff }
        val hasNotReachedNotifiedAt = clientNotReachedNotifiedAt != null
        // Elapsed seconds since the notification, only while the countdown is still running
        val elapsedSecondsSinceNotReachedNotified =
            clientNotReachedNotifiedAt?.let { time ->
                time
                    .secondsUntilNow()
                    .takeIf { diff -> diff < COUNTDOWN_START_IN_SECONDS }
            }
        val shouldShowLateWarning =
            !isCanteen &&
                isLate && (
                    state == TaskModelState.READY ||
                        state == TaskModelState.TOURING
                )
        return TaskCardState(
            taskId = id,
            taskName = name,
            userName =
                driverTouringResources.formattedUsername(
                    firstname = customerFirstName,
                    lastname = customerLastName,
                ),
            bagCount = bags.size,
            bagCountText = bags.size.toString(),
            note = note?.trim() ?: "",
            isNoteVisible =
                !note.isNullOrEmpty() &&
                    !isCanteen,
            phoneNumber = phoneNumber,
            isPaymentMealVoucherMessageVisible = hasMealVouchers(),
            paymentMealVouchers = paymentMealVouchers.map { mealVoucherModel -> mealVoucherModel.toTaskCardMealVoucherState() },
            paymentMealVoucherMessage =
                this.paymentMealVoucherAmount?.let { amount ->
                    driverTouringResources.paymentMealVoucherAmountMessage(amount.toFormattedAmount())
                } ?: "",
            isExpanded = isTouring(),
            isClientCalled = isClientCalled,
            isStandardDeliveryCalled = isStandardDeliveryCalled,
            isNoteWarned = isNoteWarned,
            clientNotReachedNotifiedAt = this.clientNotReachedNotifiedAt,
            eta = eta,
            deliverTimeText = (this.eta ?: deliverBefore).format(timeFormatter),
            deliverTimeVisible = eta != null || !isDeliverBeforeFarAway || isExpress,
            cancelButtonIsVisible = isStandardDeliveryCalled,
            cancelButtonIsEnabled = isStandardDeliveryCalled,
            validateButtonIsVisible = !hasMealVouchers() && (allBagsDroppedOff || isCanteen),
            validateButtonIsEnabled = !hasMealVouchers() && allBagsDroppedOff,
            scanButtonIsVisible = !allBagsDroppedOff && !isCanteen,
            scanButtonIsEnabled = !allBagsDroppedOff && !isCanteen,
            scanButtonText = driverTouringResources.scanButtonText(bags.size),
            mealVouchersButtonIsVisible = hasMealVouchers() && (allBagsDroppedOff || isCanteen),
            mealVouchersButtonIsEnabled = hasMealVouchers() && allBagsDroppedOff,
            callButtonIsVisible = true,
            callButtonIsEnabled = true,
            clientNotReachedButtonIsVisible =
                isClientCalled &&
                    !hasNotReachedNotifiedAt,
            clientNotReachedButtonIsEnabled =
                isClientCalled &&
                    !hasNotReachedNotifiedAt,
            callDeliveryStandardButtonIsVisible =
                isClientCalled &&
                    hasNotReachedNotifiedAt &&
                    !isStandardDeliveryCalled,
            callDeliveryStandardButtonIsEnabled =
                isClientCalled &&
                    hasNotReachedNotifiedAt &&
                    !isStandardDeliveryCalled,
            callDeliveryStandardButtonText =
                if (elapsedSecondsSinceNotReachedNotified != null) {
                    val timeLeft = COUNTDOWN_START_IN_SECONDS - elapsedSecondsSinceNotReachedNotified
                    driverTouringResources.waitingClientMessage(
                        minutes = TimeUnit.SECONDS.toMinutes(timeLeft).toInt(),
                        seconds = timeLeft.rem(60).toInt(),
                    )
                } else {
                    driverTouringResources.callDeliveryStandard
                },
            isExpressVisible =
                isExpress &&
                    isTouring(),
            statusDrawableId =
                when (state) {
                    TaskModelState.DONE -> driverTouringResources.checkedIconRes

                    TaskModelState.FAILED,
                    TaskModelState.CANCELLED,
                    -> driverTouringResources.failedIconRes

                    else -> driverTouringResources.uncheckedIconRes
                },
            lateWarningAsHtml =
                if (shouldShowLateWarning) {
                    driverTouringResources.lateWarning
                } else {
                    ""
                },
            isLateWarningVisible = shouldShowLateWarning,
        )
    }

    private fun NextAddressTaskModel.isTouring() =
        state == TaskModelState.TOURING || state == TaskModelState.READY

    private fun hasAtLeastOneTaskDone(nextAddress: NextAddressModel) = nextAddress.tasks.any { it.state == TaskModelState.DONE }

    private fun NextAddressModel.toClientMarker() =
        ClientMarker(
            location =
                address.location?.let {
                    MarkerLocation(latitude = it.latitude, longitude = it.longitude)
                } ?: MarkerLocation(),
            title = address.name,
        )

    private fun LocalDateTime.secondsUntilNow() = ChronoUnit.SECONDS.between(this, LocalDateTime.now(clock))

    private fun NextAddressTaskModel.hasMealVouchers() = this.paymentMealVoucherAmount != null && this.paymentMealVoucherAmount > 0f

    private fun NextAddressBagModel.toTaskBag(taskName: String) =
        TaskBag(
            id = bagPosition,
            qrCode = qrCode,
            verificationCode = verificationCode,
            isDroppedOff = isDroppedOff,
            taskName = taskName,
        )

    private fun TaskBag.toBagToScan() =
        BagToScan(
            id,
            taskName,
            null,
            null,
            null,
            qrCode,
            verificationCode,
            isDroppedOff,
        )

    private fun MealVoucherModel.toTaskCardMealVoucherState() = TaskCardMealVoucherState(amount = amount, quantity = quantity)

    private fun List<TaskCardState>.replace(
        newValue: TaskCardState,
        taskId: Int,
    ) = map { if (it.taskId == taskId) newValue else it }

    private fun Float.toFormattedAmount() = formatAmountInteractor(amount = this)

    private fun List<NextAddressTaskModel>.getFirstTouringTaskEta() =
        firstOrNull { it.state == TaskModelState.TOURING }
            ?.eta

    private fun DriverTouringState.first(taskId: Int) = taskCardStates.first { it.taskId == taskId }

    internal fun first(state: DriverTouringState, taskId: Int) = state.first(taskId)

    internal fun replace(list: List<TaskCardState>, newValue: TaskCardState, taskId: Int) = list.replace(newValue, taskId)

    companion object {
        const val COUNTDOWN_START_IN_SECONDS = 300L
        private const val DEFAULT_START_IN_SECONDS = 0L
        private const val REPEAT_TIME_IN_MILLIS = 60000L
        private const val DELAY_IN_SECONDS = 1L
        private const val THOT_ADDRESS_TYPE_CANTEEN = "CANTINE"
        private const val THOT_ADDRESS_TYPE_NORMAL = "NORMAL"
    }
}
