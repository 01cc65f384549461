/*
 * Abstract base for the meal vouchers view model, fixing BaseViewModel's state and action types to
 * MealVouchersState and MealVouchersAction and passing the starting state up.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersAction
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model.MealVouchersState

abstract class DriverTouringMealVouchersViewModel(
    initialState: MealVouchersState
) : BaseViewModel<MealVouchersState, MealVouchersAction>(initialState)
