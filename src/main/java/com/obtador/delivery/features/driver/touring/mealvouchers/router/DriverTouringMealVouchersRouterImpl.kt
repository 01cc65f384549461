/*
 * Shows the meal-voucher fragment for a task by replacing the container's content in a single
 * transaction that is added to the back stack.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.touring.mealvouchers.view.DriverTouringMealVouchersFragment

internal class DriverTouringMealVouchersRouterImpl : DriverTouringMealVouchersRouter {

    override fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?,
        taskId: Int
    ) {

        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, though the change may then be lost on restore; the tag names the back-stack
        // entry.
        fragmentManager
            .beginTransaction()
            .addToBackStack(tag)
            .replace(containerId, DriverTouringMealVouchersFragment.newInstance(taskId))
            .commitAllowingStateLoss()
    }
}
