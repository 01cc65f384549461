/*
 * Contract for showing the meal-voucher screen for a task id inside a given fragment container.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.router

import androidx.fragment.app.FragmentManager

interface DriverTouringMealVouchersRouter {

    operator fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?,
        taskId: Int
    )
}
