/*
 * Shows a new DriverBillingPeriodsFragment in the given container as a back-stack entry.
 */
package com.obtador.delivery.features.billing.periods.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.billing.periods.view.DriverBillingPeriodsFragment

internal class DriverBillingPeriodsRouterImpl : DriverBillingPeriodsRouter {

    override fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?) {
        // Back navigation returns to the replaced content. A commit that lands after state is
        // saved can be lost on restore.
        fragmentManager
            .beginTransaction()
            .replace(containerId, DriverBillingPeriodsFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
