/*
 * Builds the reducer applied when bag drop-off status arrives. It merges each bag's isDroppedOff
 * into taskBags. It derives each card's validate, meal-voucher and scan buttons from whether all
 * of that task's bags are dropped and whether the canteen card is visible. It also toggles the
 * canteen scan button.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.interactor.model.GetBagsDroppedOffStatusResultModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class HandleBagsDroppedOffStatusSuccessStateUpdate(
        private val result: GetBagsDroppedOffStatusResultModel.Success
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        val canteenVisibility = previousState.isCanteenVisible
        val updatedTaskBags = previousState.taskBags.mapValues { taskBagsEntry ->
            taskBagsEntry.value.map { bag ->
                val taskName = bag.taskName
                // A bag is matched by its task name and by a bagPosition equal to its id. If
                // either lookup fails, the old isDroppedOff is kept.
                val isDroppedOff = result.bags.entries.find { bagsEntry -> bagsEntry.key == taskName }?.value?.find { parseBag -> parseBag.bagPosition == bag.id }?.isDroppedOff
                bag.copy(isDroppedOff = isDroppedOff ?: bag.isDroppedOff)
            }
        }
        val updatedTaskCards = previousState.taskCardStates.map { taskCardState ->
            val taskBags = result.bags.entries.find { bagsEntry -> bagsEntry.key == taskCardState.taskName }?.value
            // A task missing from the result counts as not dropped, while a present but empty list
            // counts as dropped. Example: with the voucher message hidden, bags dropped and the
            // canteen hidden, validate is visible and enabled, and scan is hidden and disabled.
            val isTaskBagDropped = taskBags?.all { bag -> bag.isDroppedOff } ?: false
            taskCardState.copy(
                    validateButtonIsVisible = !taskCardState.isPaymentMealVoucherMessageVisible && (isTaskBagDropped || canteenVisibility),
                    validateButtonIsEnabled = !taskCardState.isPaymentMealVoucherMessageVisible && isTaskBagDropped,
                    mealVouchersButtonIsVisible = taskCardState.isPaymentMealVoucherMessageVisible && (isTaskBagDropped || canteenVisibility),
                    isPaymentMealVoucherMessageVisible = taskCardState.isPaymentMealVoucherMessageVisible && isTaskBagDropped,
                    scanButtonIsVisible = !isTaskBagDropped && !canteenVisibility,
                    scanButtonIsEnabled = !isTaskBagDropped && !canteenVisibility
            )
        }
        val canteenState = if (canteenVisibility) {
            // An empty result also counts as all dropped, which disables the canteen scan button.
            val areAllBagsDropped = result.bags.values.flatten().all { bag -> bag.isDroppedOff }
            previousState.canteenCardState.copy(isScanButtonEnabled = !areAllBagsDropped)
        } else {
            previousState.canteenCardState
        }
        return previousState.copy(
                taskCardStates = updatedTaskCards,
                taskBags = updatedTaskBags,
                canteenCardState = canteenState
        )
    }
}
