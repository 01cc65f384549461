/*
 * Drives the driver's bag-collection screen by turning incoming actions into reactive pipelines
 * whose results are merged into an immutable screen state through transform. A load first applies
 * the collected status from one interactor, then polls the bag list every five seconds, rebuilding
 * the rows while keeping checks the driver already made. The first successful poll starts a single
 * picking-time subscription, while validation, validation-enable checks and scan requests run as
 * separate one-shot streams. Every subscription is added to one CompositeDisposable that onCleared
 * clears, and results are observed on the UI scheduler before state changes.
 */
package com.obtador.delivery.features.driver.bagcollection.presentation

import com.obtador.delivery.features.driver.bagcollection.core.BagState
import com.obtador.delivery.features.driver.bagcollection.core.BagToScan
import com.obtador.delivery.features.driver.bagcollection.core.CheckValidationEnableInteractor
import com.obtador.delivery.features.driver.bagcollection.core.CheckValidationEnableResultModel
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionAction
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionLogResources
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionResources
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionViewModel
import com.obtador.delivery.features.driver.bagcollection.core.GetBagCollectionInteractor
import com.obtador.delivery.features.driver.bagcollection.core.GetBagsCollectedStatusInteractor
import com.obtador.delivery.features.driver.bagcollection.core.GetPeriodicPickingTimeInteractor
import com.obtador.delivery.features.driver.bagcollection.core.OpenScanEvent
import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedInteractor
import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedResultModel
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.bagcollection.core.model.BagModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagCollectionErrorModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagCollectionResultModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagsCollectedStatusResultModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetPeriodicPickingTimeResultModel
import com.obtador.thot.core.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Holds no bag data of its own beyond what transform keeps in the shared state; the resources
 * objects supply texts, icons and log messages built from that state.
 */
class DriverBagCollectionViewModelImpl(
    private val getBagCollectionInteractor: GetBagCollectionInteractor,
    private val getBagsCollectedStatusInteractor: GetBagsCollectedStatusInteractor,
    private val checkValidationEnableInteractor: CheckValidationEnableInteractor,
    private val validateBagsCollectedInteractor: ValidateBagsCollectedInteractor,
    private val getPeriodicPickingTimeInteractor: GetPeriodicPickingTimeInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val driverBagCollectionResources: DriverBagCollectionResources,
    private val driverBagCollectionLogResources: DriverBagCollectionLogResources,
    private val thot: Logger
) : DriverBagCollectionViewModel() {

    /**
     * Kept apart from the composite so a new load can cancel the previous polling chain before
     * starting another; the same subscription is also added to compositeDisposable.
     */
    private var getBagCollectionDisposable: Disposable? = null
    /**
     * Works as a run-once guard, because periodicPickingTime only subscribes while this is null.
     */
    private var getPeriodicPickingTimeDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Nulling the timer reference lets periodicPickingTime subscribe again if it is called
        // after clearing.
        getBagCollectionDisposable = null
        getPeriodicPickingTimeDisposable = null
        // clear disposes every subscription added so far, which stops the polling loop and the
        // timer, yet leaves the container usable, unlike dispose.
        compositeDisposable.clear()
    }

    /**
     * Routes each action to the method of the same purpose, passing on only the fields that method
     * needs.
     */
    override fun handle(action: DriverBagCollectionAction) {
        when (action) {
            is DriverBagCollectionAction.GetListOfBag -> getListOfBag(
                isRetry = action.isRetry
            )
            is DriverBagCollectionAction.CheckBag -> checkBag(
                bagPosition = action.bagPosition,
                taskName = action.taskName,
                isChecked = action.isChecked
            )
            is DriverBagCollectionAction.CheckValidationEnable -> checkValidation(
                bags = action.bags
            )
            is DriverBagCollectionAction.Validate -> validate()
            is DriverBagCollectionAction.ScanBags -> scanBags()
        }
    }

    fun getListOfBag(
        isRetry: Boolean
    ) {
        // Cancels any running poll so two loops never write the same state; an already disposed
        // subscription is skipped.
        getBagCollectionDisposable?.takeIf { !it.isDisposed }?.dispose()

        getBagCollectionDisposable = getBagsCollectedStatusInteractor()
            .doOnSubscribe {
                // A retry keeps the full-screen loader off and shows the retry button instead, so
                // isRetry=false gives isLoading=true and isRetryButtonVisible=false, and
                // isRetry=true gives the reverse; any earlier error text is cleared.
                transform { oldState ->
                    oldState.copy(
                        isLoading = !isRetry,
                        isScanButtonAnimated = false,
                        isValidationButtonAnimated = false,
                        isRetryButtonVisible = isRetry,
                        isLoadingBagsErrorVisible = false,
                        error = ""
                    )
                }
            }
            .doOnSuccess { getBagsCollectedStatusResult ->
                when (getBagsCollectedStatusResult) {
                    is GetBagsCollectedStatusResultModel.Success -> handleBagsCollectedStatusSuccess(
                        result = getBagsCollectedStatusResult
                    )
                    else -> {}
                }
            }
            .flatMapObservable {
                // start loading list of bags with polling
                getBagCollectionInteractor()
                    .toObservable()
                    .repeatWhen { handler ->
                        handler.delay(REPEAT_TIME_IN_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                    }
            }
            .doOnNext { result ->
                when (result) {
                    is GetBagCollectionResultModel.Success ->
                        handleBagCollectionSuccess(
                            result = result
                        )
                    is GetBagCollectionResultModel.Failure ->
                        handleBagCollectionFailure(
                            result = result
                        )
                }
            }
            .distinctUntilChanged()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe()
            .also {
                // Tracking it in the composite as well means onCleared stops the polling even if
                // no new load replaces it.
                compositeDisposable.add(it)
            }
    }

    fun checkBag(
        bagPosition: Int,
        taskName: String,
        isChecked: Boolean
    ) {
        // Only the row matching both position and task name changes, since the same position
        // number can occur in several tasks; isLoading is forced to false.
        transform { oldState ->
            oldState.copy(
                bags = oldState.bags.map { bag ->
                    if (bag.bagPosition == bagPosition && bag.taskName == taskName) {
                        bag.copy(isChecked = isChecked)
                    } else {
                        bag
                    }
                },
                isLoading = false
            )
        }
    }

    fun checkValidation(bags: List<BagState>) {
        // The interactor receives only the checked flags in list order; a Success result swaps the
        // scan button for an enabled validation button, and any other result brings the scan
        // button back and hides validation.
        checkValidationEnableInteractor(bags.map { it.isChecked })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                transform { oldState ->
                    val isSuccess = result is CheckValidationEnableResultModel.Success

                    // isSuccess drives three flags together, so the scan and validation buttons
                    // are never both shown by this path.
                    oldState.copy(
                        isScanButtonVisible = !isSuccess,
                        isValidationButtonVisible = isSuccess,
                        isValidationButtonEnabled = isSuccess
                    )
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Copies the server's isCollected onto rows already in state, matched by task name and
     * position; rows without a match keep their current check, and an empty row list stays empty.
     */
    private fun handleBagsCollectedStatusSuccess(result: GetBagsCollectedStatusResultModel.Success) {
        transform { oldState ->
            oldState.copy(
                bags = oldState.bags.map { bag ->
                    val isChecked = result.bags.firstOrNull {
                        // Both keys must match, because a position alone repeats across tasks.
                        bag.taskName == it.taskName && bag.bagPosition == it.bagPosition
                    }?.isCollected

                    if (isChecked != null) {
                        bag.copy(isChecked = isChecked)
                    } else {
                        bag
                    }
                }
            )
        }
    }

    /**
     * Runs on every poll result, but periodicPickingTime subscribes only on the first call.
     */
    private fun handleBagCollectionSuccess(result: GetBagCollectionResultModel.Success) {
        periodicPickingTime(result.assignationDate)

        // allBagsChecked is true only if every bag is collected on the server or checked locally;
        // for bags 1/2 collected and 2/2 checked by the driver it is true, and an empty task list
        // also gives true.
        transform { oldState ->
            val allBagsChecked = result.tasks.all { task ->
                task.bags.all { bag ->
                    bag.isCollected || oldState.bags.any {
                        it.bagPosition == bag.bagPosition && it.taskName == task.taskName && it.isChecked
                    }
                }
            }
            // While validation is in flight the buttons stay in loading mode, whatever the bag
            // checks say.
            val isValidating = oldState.isValidationButtonLoading
            // Uses isNullOrBlank, while isRackVisible below tests only for null, so a blank field
            // is logged as missing yet still shows the rack.
            val hasEmptyLocationData = result.tasks.any { task ->
                task.bags.any { it.aisle.isNullOrBlank() || it.level.isNullOrBlank() || it.position.isNullOrBlank() }
            }

            // Logged on every poll, so the log shows each five-second refresh with its outcome.
            thot.info(driverBagCollectionLogResources.gettingBagsStateSuccess(allBagsChecked, hasEmptyLocationData))

            // Rows are rebuilt from server data on each poll; positionInTask reads like "2/3", and
            // a separator follows the last bag of each task except the final task.
            oldState.copy(
                isBagsContainerVisible = true,
                headerIconRes = if (result.isExpress) {
                    driverBagCollectionResources.iconExpress
                } else {
                    driverBagCollectionResources.iconDefault
                },
                headerTitle = if (result.isExpress) {
                    driverBagCollectionResources.headerTitleExpress
                } else {
                    driverBagCollectionResources.headerTitleDefault
                },
                headerDescription = if (result.isExpress) {
                    driverBagCollectionResources.headerDescriptionExpress(result.deliverBefore)
                } else {
                    driverBagCollectionResources.headerDescriptionDefault
                },
                textBagCount = driverBagCollectionResources.bagCountText(
                    count = result.tasks.sumOf { it.bagCount }
                ),
                bags = result.tasks.flatMapIndexed { taskIndex, task ->
                    task.bags.map { bag ->
                        BagState(
                            bagPosition = bag.bagPosition,
                            taskName = task.taskName,
                            positionInTask = "${bag.bagPosition}/${task.bagCount}",
                            isChecked =
                                bag.isCollected ||
                                    oldState.bags.firstOrNull {
                                        // Keeps a driver's local check across polls when the
                                        // server has not yet marked the bag collected.
                                        it.bagPosition == bag.bagPosition &&
                                            it.taskName == task.taskName
                                    }?.isChecked == true,
                            isRackVisible = bag.aisle != null &&
                                bag.level != null &&
                                bag.position != null,
                            aisle = bag.aisle,
                            level = bag.level,
                            position = bag.position,
                            qrCode = bag.qrCode,
                            verificationCode = bag.verificationCode,
                            isSeparatorVisible = isLastBagOfTask(bag, task.bagCount) && !isLastTask(taskIndex, result.tasks.size)
                        )
                    }
                },
                isScanButtonVisible = !allBagsChecked && !isValidating,
                isScanButtonAnimated = !allBagsChecked && !isValidating,
                isValidationButtonAnimated = allBagsChecked && !isValidating,
                isValidationButtonVisible = allBagsChecked || isValidating,
                isValidationButtonEnabled = allBagsChecked && !isValidating,
                isHeaderVisible = true,
                isLoading = false,
                isLoadingBagsErrorVisible = false,
                isRetryButtonVisible = false
            )
        }
    }

    /**
     * Compares the position with the task's bag count, so bagPosition 3 with bagCount 3 is the
     * last bag.
     */
    private fun isLastBagOfTask(bagModel: BagModel, bagCount: Int): Boolean {
        return bagModel.bagPosition == bagCount
    }

    /**
     * The last task is at index size minus one, e.g. index 1 of 2 tasks.
     */
    private fun isLastTask(taskIndex: Int, tasksCount: Int): Boolean {
        return taskIndex == tasksCount - 1
    }

    /**
     * A failure keeps already loaded rows and their button state; with no rows yet it shows the
     * loading error and hides every button.
     */
    private fun handleBagCollectionFailure(result: GetBagCollectionResultModel.Failure) {
        transform { oldState ->
            val listOfBagsEmpty = oldState.bags.isEmpty()

            // Default errors log their message or "unknown"; other error kinds log their toString
            // text.
            thot.error(
                driverBagCollectionLogResources.gettingBagsStateFailure(
                    error = when (val error = result.error) {
                        is GetBagCollectionErrorModel.Default ->
                            error.message ?: "unknown"
                        else -> error.toString()
                    },
                    hasLoadedBags = !listOfBagsEmpty
                )
            )

            // Each button flag keeps its old value only while rows exist, so with an empty list
            // every flag becomes false and only the error view remains.
            oldState.copy(
                isLoading = false,
                isRetryButtonVisible = false,
                isLoadingBagsErrorVisible = listOfBagsEmpty,
                isScanButtonAnimated = !listOfBagsEmpty && oldState.isScanButtonAnimated,
                isScanButtonVisible = !listOfBagsEmpty && oldState.isScanButtonVisible,
                isValidationButtonAnimated = !listOfBagsEmpty && oldState.isValidationButtonAnimated,
                isValidationButtonVisible = !listOfBagsEmpty && oldState.isValidationButtonVisible,
                isValidationButtonEnabled = !listOfBagsEmpty && oldState.isValidationButtonEnabled
            )
        }
    }

    /**
     * The date comes from each bag list result, but only the first call's date is used, because of
     * the guard below.
     */
    fun periodicPickingTime(date: LocalDateTime) {
        // Returns early once a subscription exists, so repeated polls never stack timers.
        if (getPeriodicPickingTimeDisposable != null) return

        // Non-Success results are ignored; the time turns bold from PICKING_TIME_MINUTES_LIMIT
        // minutes, so 3:00 is bold and 2:59 is not.
        getPeriodicPickingTimeDisposable = getPeriodicPickingTimeInteractor(date)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is GetPeriodicPickingTimeResultModel.Success -> transform { oldState ->
                        oldState.copy(
                            pickingTime = driverBagCollectionResources.pickingTime(
                                minutes = result.minutes,
                                seconds = result.seconds
                            ),
                            isPickingTimeBold = result.minutes >= PICKING_TIME_MINUTES_LIMIT
                        )
                    }
                    else -> {}
                }
            }
            .also {
                compositeDisposable.add(it)
            }
    }

    // logging when bags validated
    fun validate() {
        // doOnSubscribe runs when validate subscribes, before the interactor's work starts,
        // putting the validation button into its disabled loading state at once.
        validateBagsCollectedInteractor()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                transform { oldState ->
                    oldState.copy(
                        isScanButtonVisible = false,
                        isValidationButtonVisible = true,
                        isValidationButtonEnabled = false,
                        isValidationButtonAnimated = false,
                        isValidationButtonLoading = true
                    )
                }
            }
            .subscribe { result ->
                when (result) {
                    is ValidateBagsCollectedResultModel.Success -> {
                        // Success leaves the button loading and disabled and sets isValidated, so
                        // it cannot be pressed again.
                        thot.info(driverBagCollectionLogResources.validatingBagsSuccess)

                        transform { oldState ->
                            oldState.copy(
                                isValidationButtonAnimated = false,
                                isValidationButtonVisible = true,
                                isValidationButtonEnabled = false,
                                isValidationButtonLoading = true,
                                isScanButtonVisible = false,
                                isValidated = true
                            )
                        }
                    }
                    is ValidateBagsCollectedResultModel.Failure -> {
                        // A null failure message is logged as "unknown" and shown as an empty
                        // error.
                        thot.error(
                            driverBagCollectionLogResources.validatingBagsFailure(
                                result.message ?: "unknown"
                            )
                        )

                        // Failure re-enables and animates the validation button so the driver can
                        // retry, and the scan button stays hidden.
                        transform { oldState ->
                            oldState.copy(
                                isValidationButtonAnimated = true,
                                isValidationButtonVisible = true,
                                isValidationButtonEnabled = true,
                                isValidationButtonLoading = false,
                                isScanButtonVisible = false,
                                isValidated = false,
                                error = result.message ?: ""
                            )
                        }
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Takes the first bags list the state stream emits, converts each row and posts them in one
     * OpenScanEvent; firstElement ends the subscription after that one value.
     */
    fun scanBags() {
        getStateChanges()
            .map { it.bags }
            .firstElement()
            .subscribe {
                post(
                    OpenScanEvent(
                        it.map { bag -> bag.toBagToScan() }
                    )
                )
            }
            .addTo(compositeDisposable)
    }

    /**
     * Copies the location, codes and check flag into the scan model, leaving out display-only
     * fields such as positionInTask and the visibility flags.
     */
    private fun BagState.toBagToScan() = BagToScan(
        bagPosition = this.bagPosition,
        taskName = this.taskName,
        aisle = this.aisle,
        level = this.level,
        position = this.position,
        qrCode = this.qrCode,
        verificationCode = this.verificationCode,
        isChecked = this.isChecked
    )

    companion object {
        // Minutes at or above this make the picking time bold.
        private const val PICKING_TIME_MINUTES_LIMIT = 3
        // Delay between the end of one bag-list fetch and the start of the next.
        private const val REPEAT_TIME_IN_MILLIS = 5000L
    }
}
