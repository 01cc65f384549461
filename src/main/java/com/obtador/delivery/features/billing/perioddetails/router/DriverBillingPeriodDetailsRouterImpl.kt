/*
 * Shows the billing period details screen by building a fragment for the given year and period and
 * replacing the container's content with it.
 */
package com.obtador.delivery.features.billing.perioddetails.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.billing.perioddetails.view.DriverBillingPeriodDetailsFragment

internal class DriverBillingPeriodDetailsRouterImpl : DriverBillingPeriodRouter {

    override fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?,
        year: Int,
        period: Int
    ) {
        val fragment = DriverBillingPeriodDetailsFragment.newInstance(year, period)
        // The back stack entry lets Back restore the prior screen, and allowing state loss lets
        // the commit run after state is saved.
        fragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
